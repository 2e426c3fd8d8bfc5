package unnamed;

/** Shared defaults of the scatter maps: the empty control-group array. */
public final class MapDefaults {
    public static final long[] EMPTY_GROUPS = {0x80808080808080FFL};

    private MapDefaults() {
    }
}
