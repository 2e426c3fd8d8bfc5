package unnamed;

/** SPHINCS-256 leaf address: level (packed into the low 4 bits), subtree and leaf index. */
public final class AuthParams {
    public int index;
    public long level;
    public long type;

    public AuthParams() {
    }

    public AuthParams(int index, long level, long type) {
        this.index = index;
        this.level = level;
        this.type = type;
    }
}
