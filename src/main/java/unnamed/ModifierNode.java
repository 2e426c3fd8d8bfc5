package unnamed;

import androidx.compose.ui.Modifier;

/** A node of a modifier chain, as the copied Compose code names Compose's Modifier.Node. */
public abstract class ModifierNode extends Modifier.Node {
}
