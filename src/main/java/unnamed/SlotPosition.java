package unnamed;

/** Where content was found: a group, and the slot within it (null when the group's node matched). */
public final class SlotPosition {
    public final int group;
    public final Integer slot;

    public SlotPosition(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
