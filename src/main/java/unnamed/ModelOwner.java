package unnamed;

/** What owns a view model: the scope whose end clears it. */
public interface ModelOwner {
}
