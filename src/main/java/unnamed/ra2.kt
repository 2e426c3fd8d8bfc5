/*
 * A draw callback that stretches a drawable over the current draw scope and paints it onto the
 * Android canvas behind Compose's canvas.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import kotlin.math.roundToInt

/** Kind 25: draws a drawable over the whole draw scope, on its native canvas. */
class ra2(@JvmField val kind: Int, @JvmField val target: Any?) : Invokable {
    override fun invoke(argument: Any?): Any? {
        val scope = argument as DrawScope
        val drawable = target as Drawable
        // Float sizes are rounded to whole pixels, e.g. 100.6 by 50.4 gives bounds 0, 0, 101, 50;
        // setting bounds on each call follows size changes.
        drawable.setBounds(0, 0, scope.size.width.roundToInt(), scope.size.height.roundToInt())
        scope.drawIntoCanvas { canvas -> drawable.draw(canvas.nativeCanvas) }
        return Unit
    }
}
