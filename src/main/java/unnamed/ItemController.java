package unnamed;

/** Starts an item of a list under a label, with a callback (ActionRunnable kind 0 hands its arguments on). */
public interface ItemController {
    void start(ActionCallback callback, ControllerItem item, String label, ControllerItems items);
}
