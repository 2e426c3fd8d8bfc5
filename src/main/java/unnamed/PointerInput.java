package unnamed;

/** A modifier node that takes pointer input; it reports whether it is solid and whether it clips. */
public abstract class PointerInput extends Node {
    public abstract boolean isSolid();

    public abstract boolean isClip();

    public abstract void onPointerInput(PointerOutput output);
}
