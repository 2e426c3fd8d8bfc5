package unnamed

/**
 * An owner whose target [x] is told of changes.
 */
interface xe1 {
    val x: XeTarget
}
