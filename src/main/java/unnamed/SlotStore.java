package unnamed;

/**
 * A composition's slot table: groups as five-int records (key, flags, parent, size, data
 * anchor) and the slots holding the groups' data; a node group keeps its node in its first slot.
 */
public final class SlotStore {
    public int[] groups = new int[0];
    public int groupsSize;
    public Object[] slots = new Object[0];
    public int slotsSize;

    public SlotCursor openReader() {
        return new SlotCursor(this);
    }
}
