/*
 * Reads groups and slots of a SlotStore through SlotIndex. It captures the store's group array
 * reference and sizes when constructed, while slots are read from the store's slots field at each
 * call.
 */
package unnamed;

/** A reader over a slot table, closed when done. */
public final class SlotCursor {
    private final SlotStore table;
    public final int[] groups;
    public final int groupsSize;
    public final int slotsSize;
    private boolean closed;

    public SlotCursor(SlotStore table) {
        this.table = table;
        this.groups = table.groups;
        this.groupsSize = table.groupsSize;
        this.slotsSize = table.slotsSize;
    }

    public boolean isNode(int group) {
        return SlotIndex.isNode(groups, group);
    }

    public Object node(int group) {
        // A group that is not a node gives null. For a node group, the node is the group's first
        // data slot.
        return isNode(group) ? table.slots[SlotIndex.dataAnchor(groups, group)] : null;
    }

    /** The slot-th data slot of the group. */
    public Object slot(int group, int slot) {
        return table.slots[SlotIndex.dataAnchor(groups, group) + slot];
    }

    public int parent(int group) {
        return SlotIndex.parent(groups, group);
    }

    public void close() {
        closed = true;
    }
}
