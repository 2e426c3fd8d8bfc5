package unnamed;

/** The hit-test state gathered from pointer-input nodes: solid (blocks those below) and clipped. */
public final class PointerState implements PointerOutput {
    public boolean solid;
    public boolean clipped;
}
