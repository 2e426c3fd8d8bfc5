package unnamed;

/** The home screen's state while a menu is open. */
public final class MenuState {
    public final Object anchor;

    public MenuState(Object anchor) {
        this.anchor = anchor;
    }
}
