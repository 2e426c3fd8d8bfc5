package unnamed;

/** The items an ItemController starts from. */
public interface ControllerItems {
}
