package unnamed;

/** The owner of encoder segments: x holds its decoded input (an st1). */
public final class ja2 {
    public final Object x;

    public ja2(Object x) {
        this.x = x;
    }
}
