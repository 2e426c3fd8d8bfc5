package unnamed;

/** One item that an ItemController starts. */
public interface ControllerItem {
}
