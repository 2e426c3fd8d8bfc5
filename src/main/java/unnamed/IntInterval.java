/*
 * Immutable pair of int indices whose constructor requires 0 <= start <= end; instances are
 * compared and hashed by both values.
 */
package unnamed;

public final class IntInterval {
    public final int end;
    public final int start;

    public IntInterval(int start, int end) {
        this.start = start;
        this.end = end;
        boolean valid;
        // Zero is a valid start; only negative values reach the first Checks.fail.
        if (start >= 0) {
            valid = true;
        } else {
            valid = false;
        }

        if (!valid) {
            Checks.fail("negative start index");
        }

        // Equal start and end is allowed, so an empty interval such as (3, 3) passes; only an end
        // below start reaches the second check.
        if (end < start) {
            valid = false;
        } else {
            valid = true;
        }

        if (!valid) {
            Checks.fail("end index greater than start");
        }

    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof IntInterval)) {
            return false;
        } else {
            IntInterval intInterval = (IntInterval)object;
            if (this.start != intInterval.start) {
                return false;
            } else {
                return this.end == intInterval.end;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.start;
        // Integer.hashCode returns its argument, so (2, 5) hashes to 2 * 31 + 5 = 67.
        hash = Integer.hashCode(hash) * 31 + Integer.hashCode(this.end);
        return hash;
    }

    @Override
    public final String toString() {
        int startValue = this.start;
        int endValue = this.end;
        return IntFormat.format("Interval(start=", startValue, ", end=", endValue, ")");
    }
}
