package unnamed;

/** A rate limit with a known reason and the seconds to wait. */
public final class ResultReady extends ResultBase {
    public final RateLimitReason target;
    public final int index;

    public ResultReady(RateLimitReason target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultReady && ((ResultReady) other).target == target
                && ((ResultReady) other).index == index;
    }

    @Override
    public int hashCode() {
        return target.hashCode() * 31 + index;
    }
}
