package unnamed

/** The cancel action of an animation run: it marks the state [anim] as no longer running. */
class oe4(private val anim: bh, private val kind: Int) : () -> Unit {
    override fun invoke() {
        anim.X = false
    }
}
