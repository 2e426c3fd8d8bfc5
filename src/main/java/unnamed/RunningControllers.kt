package unnamed

/**
 * The set of running recomposers.
 */
object RunningControllers {
    @JvmField
    val list = ControllerList()
}
