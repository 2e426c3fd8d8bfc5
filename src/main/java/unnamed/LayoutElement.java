package unnamed;

/** A layout element (Compose's LayoutNode as the copied code sees it): its modifier node chain. */
public final class LayoutElement {
    public final ModifierChain nodeChain;

    public LayoutElement(ModifierChain nodeChain) {
        this.nodeChain = nodeChain;
    }
}
