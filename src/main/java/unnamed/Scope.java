package unnamed;

/** A scope whose values are refreshed before an update is applied. */
public interface Scope {
    void refresh();
}
