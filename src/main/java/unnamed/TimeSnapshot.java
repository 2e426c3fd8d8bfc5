package unnamed;

/** Wall clock, elapsed realtime and uptime, read together at one moment. */
public final class TimeSnapshot {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public TimeSnapshot(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }
}
