/*
 * Single-method callback that receives each StateUpdate passed to onEvent.
 */
package unnamed;

public interface EventListener {
    void onEvent(StateUpdate update);
}
