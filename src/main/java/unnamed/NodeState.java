package unnamed;

/** The graphics-layer state a block fills in: shape, clip, size, layout direction, density, and the outline made from them. */
public final class NodeState {
    public ShapeSource shape = ShapeSource.RECTANGLE;
    public boolean clip;
    public long size;
    public Object layoutDirection;
    public Object density;
    public OutlineHolder outline;
}
