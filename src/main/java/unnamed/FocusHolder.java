package unnamed;

/** The focus owner's reference to its root target (SwitchedTask opcode 8 reads its state). */
public final class FocusHolder {
    public final Object target;

    public FocusHolder(Object target) {
        this.target = target;
    }
}
