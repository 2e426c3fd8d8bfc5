package unnamed;

/** An action node; its header names the action by id. */
public final class ActionNode {
    public final Header header;

    public ActionNode(Object id) {
        this.header = new Header(id);
    }

    /** The identifying part of an action node. */
    public static final class Header {
        public final Object id;

        public Header(Object id) {
            this.id = id;
        }
    }
}
