package unnamed;

/** A node that forwards to a chain of delegate nodes (linked through sibling). */
public class ForwardingNode extends Node {
    public Node delegate;
}
