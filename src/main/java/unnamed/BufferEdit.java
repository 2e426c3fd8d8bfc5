package unnamed;

/** One edit an input method asks for, applied to an edit buffer. */
public interface BufferEdit {
    void applyTo(EditBuffer buffer);
}
