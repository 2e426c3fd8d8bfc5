/*
 * Abstract filter node holding a raw children list; subclasses define accepts, matchesAll and
 * copy.
 */
package unnamed;

import java.util.ArrayList;

public abstract class FilterNode {
    public ArrayList children;

    public abstract boolean accepts(FilterTarget target);

    public abstract FilterNode copy();

    public abstract boolean matchesAll(FilterTarget target);
}
