package unnamed

/**
 * A pool's configuration: its runner, four limits, two switches and its settings.
 */
class cd0(
    @JvmField val runner: Any?,
    @JvmField val first: Int,
    @JvmField val second: Int,
    @JvmField val third: Int,
    @JvmField val fourth: Int,
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
    @JvmField val settings: m32,
)
