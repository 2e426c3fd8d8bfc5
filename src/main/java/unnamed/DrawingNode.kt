package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

/** Compose's DrawModifierNode for Java nodes: [draw] gets the content scope as a [ContentCanvas]. */
interface DrawingNode : DrawModifierNode {
    fun draw(canvas: ContentCanvas)

    override fun ContentDrawScope.draw() = draw(ContentCanvas(this))
}
