package unnamed;

/**
 * Adds the single onFocusChanged callback to NodeBehavior for nodes that need it.
 */
public interface FocusStateListener extends NodeBehavior {

  /** Called with the updated focus state when a component's focused state changes. */
  void onFocusChanged(FocusStatus focusState);
}
