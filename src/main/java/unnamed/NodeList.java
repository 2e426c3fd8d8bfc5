package unnamed;

/** The modifier-node chain of one layout node, from head (outermost) to tail (innermost). */
public final class NodeList {
    public UiNode head;
    public UiNode tail;
}
