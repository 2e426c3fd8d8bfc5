package unnamed

/**
 * Something told when its owner changes ([L]).
 */
interface XeTarget {
    fun L()
}
