/*
 * Gives a child a string layout id. modifyParentData returns the node itself as parent data, and
 * because the node implements LayoutIdParentData, a parent reads value as the id.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutIdParentData;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class StringModifierNode extends Modifier.Node implements ParentDataModifierNode, LayoutIdParentData {
    public String value;

    @Override
    public final Object modifyParentData(Density density, Object obj) {
        return this;
    }

    /** The layout id a parent layout finds this child by. */
    @Override
    public Object getLayoutId() {
        return this.value;
    }
}
