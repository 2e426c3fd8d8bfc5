package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** The scope a drawing node draws in (Compose's ContentDrawScope): [drawContent] draws what lies below. */
class ContentCanvas(private val content: ContentDrawScope) : zx0(content) {
    @JvmField val scope: zx0 = this

    fun drawContent() = content.drawContent()
}
