/*
 * Sends U1 a target of 1 or 0 by R1, or sends it a ratio unless a flag is set, or calls T0 or U0
 * by R1, as mode chooses.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ProgressAnimationContinuation(
    private val node: fj3,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val progress = node.U1
                val target = if (node.R1) 1.0f else 0.0f
                progress.a.e(target)
            }
            1 -> {
                if (!(node.U1.a.d.value as Boolean)) {
                    val progress = node.U1
                    // For example, g() of 30 over W0() of 120 gives a target of 0.25.
                    val target = node.X1.g() / node.W0()
                    progress.a.e(target)
                }
            }
            else -> {
                if (!node.R1) {
                    node.T0()
                } else {
                    node.U0()
                }
            }
        }
    }
}
