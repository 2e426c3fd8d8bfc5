/*
 * Provides shared helpers and a test of whether two element sets match regardless of order.
 * matches takes two MatchSets of equal size and looks for a partner for each element of the first
 * set. A partner is an equivalent element of the second set, judged by ElementMatcher.equivalent,
 * that has not been used yet. A matched slot in the second array is set to null so it cannot be
 * reused. copyTable and currentThreadId are static utilities that do not take part in matching.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class AbstractMatcher implements Matcher2
{
    /**
     * Builds a new table holding every key of the source mapped to the same value, so later puts
     * or removals on either table leave the other unchanged.
     */
    public static Hashtable copyTable(Hashtable source)
    {
        Hashtable target = new Hashtable();
        Enumeration e = source.keys();
        while (e.hasMoreElements())
        {
            Object key = e.nextElement();
            target.put(key, source.get(key));
        }
        return target;
    }

    /**
     * Returns the id of whichever thread calls it.
     */
    public static final long currentThreadId()
    {
        return Thread.currentThread().getId();
    }

    // Two sets match when they have the same size and every element of the first
    // set has an equivalent element in the second; each element of the second set
    // is used for one match only.
    @Override
    public boolean matches(MatchSet set1, MatchSet set2)
    {
        if (set1.items.length == set2.items.length)
        {
            Element[] elem1 = set1.getElements();
            Element[] elem2 = set2.getElements();
            AttributeValue identity1 = elem1[0].getFirst();
            AttributeValue identity3 = elem2[0].getFirst();

            // When the first identities differ in type, the second set is searched from its end.
            boolean reversed = (identity1 == null || identity3 == null) ? false : !identity1.type.isSame(identity3.type);
            // A null first attribute value on either side also selects the forward scan.
            if (!reversed)
            {
                for (int i = 0; i != elem1.length; i++)
                {
                    Element e1 = elem1[i];
                    boolean match = false;
                    for (int j = 0; j != elem2.length; j++)
                    {
                        Element e2 = elem2[j];
                        // First-fit: the first unused equivalent element is taken and the inner
                        // search stops there.
                        if(e2!=null && ElementMatcher.equivalent(e1, e2))
                        {
                            match = true;
                            elem2[j] = null;
                            break;
                        }
                    }
                    // Any element of the first set left without a partner ends the comparison with
                    // false.
                    if (!match)
                    {
                        return false;
                    }
                }
            }
            else
            {
                for (int i = 0; i != elem1.length; i++)
                {
                    Element e1 = elem1[i];
                    boolean match = false;
                    // Same matching as the forward branch but starting from the last element, so a
                    // different partner may be taken when several are equivalent.
                    for (int j = elem2.length - 1; j >= 0; j--)
                    {
                        Element e2 = elem2[j];
                        if(e2!=null && ElementMatcher.equivalent(e1, e2))
                        {
                            match = true;
                            elem2[j] = null;
                            break;
                        }
                    }
                    if (!match)
                    {
                        return false;
                    }
                }
            }
            return true;
        }
        // Sets whose item counts differ never match.
        return false;
    }

}
