package unnamed;

/** Node stack helpers. */
public final class NodeUtils {
    private NodeUtils() {
    }

    /** Removes and returns the last node of the stack, or null when it is null or empty. */
    public static Node pop(ItemVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        return (Node) stack.removeAt(stack.size - 1);
    }
}
