package unnamed;

/**
 * The retry information of a rate-limited reply: target is the rate-limit reason (null when the
 * server gave none or an unknown one), index the seconds to wait (null when unknown).
 */
public final class RangeInfo {
    public final RateLimitReason target;
    public final Integer index;

    public RangeInfo(RateLimitReason target, Integer index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RangeInfo)) {
            return false;
        }
        RangeInfo that = (RangeInfo) other;
        return target == that.target && Equality.areEqual(index, that.index);
    }

    @Override
    public int hashCode() {
        return (target == null ? 0 : target.hashCode()) * 31 + (index == null ? 0 : index.hashCode());
    }

    @Override
    public String toString() {
        return "RangeInfo(reason=" + target + ", retryAfterSeconds=" + index + ")";
    }
}
