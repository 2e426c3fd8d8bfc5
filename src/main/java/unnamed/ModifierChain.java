package unnamed;

/** The chain of modifier nodes of a layout element, from head to tail. */
public final class ModifierChain {
    public Node head;
    public Node tail;

    public ModifierChain(Node head, Node tail) {
        this.head = head;
        this.tail = tail;
    }
}
