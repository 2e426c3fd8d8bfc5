package unnamed;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.node.DelegatableNode;

/**
 * Adds the single onFocusChanged callback to NodeBehavior for nodes that need it.
 */
public interface FocusStateListener extends DelegatableNode {

  /** Called with the updated focus state when a component's focused state changes. */
  void onFocusChanged(FocusState focusState);
}
