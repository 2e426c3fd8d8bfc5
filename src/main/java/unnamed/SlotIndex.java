package unnamed;

/** Reads the five-int group records of a slot table. */
public final class SlotIndex {
    private SlotIndex() {
    }

    /** The index of the group's first data slot (field 4 of its record). */
    public static int dataAnchor(int[] groups, int group) {
        return groups[group * 5 + 4];
    }

    /** The group's node flag (bit 30 of field 1). */
    public static boolean isNode(int[] groups, int group) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    /** The group's key (field 0). */
    public static int key(int[] groups, int group) {
        return groups[group * 5];
    }

    /** The group's parent anchor (field 2). */
    public static int parent(int[] groups, int group) {
        return groups[group * 5 + 2];
    }
}
