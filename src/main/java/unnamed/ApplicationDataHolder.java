/*
 * Wraps one of two content forms, a ContentSequence or a ContentBuilder, as a single choice value
 * and pairs it with the digest object that getDigest returns. getInstance maps a general Asn1Value
 * onto one of the two constructors by runtime type. A ContentSequence gets a new TaggedDigest
 * built over itself, while a ContentBuilder supplies its own digest.
 */
package unnamed;

public final class ApplicationDataHolder
    extends Encodable
    implements ChoiceValue
{
    public final Encodable content;
    public final Asn1Object digest;

    /**
     * Null and existing holders come back unchanged. The TaggedValue test comes before the
     * TaggedObject test, so an object of both types is converted and read as a ContentSequence.
     * Any other type goes to Failures.fail.
     */
    public static ApplicationDataHolder getInstance(
        Asn1Value obj)
    {
        if (obj == null || obj instanceof ApplicationDataHolder)
        {
            return (ApplicationDataHolder)obj;
        }

        if (obj instanceof ContentSequence)
        {
            return new ApplicationDataHolder(ContentSequence.getInstance(obj));
        }
        if (obj instanceof ContentBuilder)
        {
            return new ApplicationDataHolder((ContentBuilder)obj);
        }
        if (obj instanceof TaggedValue)
        {
            return new ApplicationDataHolder(ContentSequence.getInstance(
                (TaggedObject)TaggedObject.TYPE.convert((TaggedValue) obj, false)));
        }
        if (obj instanceof TaggedObject)
        {
            return new ApplicationDataHolder(ContentBuilder.getInstance(obj));
        }

        Failures.fail("unknown object in factory: " + obj.getClass().getName());
        return null;
    }


    public ApplicationDataHolder(ContentSequence content)
    {
        this.content = content;
        this.digest = new TaggedDigest(2, 128, 0, content);
    }

    public ApplicationDataHolder(ContentBuilder content)
    {
        this.content = content;
        this.digest = content.getDigest();
    }


    @Override
    public final Asn1Object getDigest()
    {
        return this.digest;
    }
}
