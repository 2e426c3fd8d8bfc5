/*
 * Immutable value wrapper around a list of log requests; equality, hashing and the printed form
 * all come from that one list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequests extends eu {

    public final ArrayList logRequests;

    public BatchedLogRequests(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; any other eu is compared list against list, and non-eu
        // objects are unequal.
        if (obj != this) {
            if (obj instanceof eu) {
                eu other = (eu) obj;
                return logRequests.equals(((BatchedLogRequests) other).logRequests);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + logRequests + "}";
    }
}
