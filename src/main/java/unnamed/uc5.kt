package unnamed

/**
 * Orders layout nodes by depth (shallow first), then by identity.
 */
object uc5 {
    @JvmField
    val a: Comparator<l82> = Comparator { first, second ->
        val byDepth = first.depth.compareTo(second.depth)
        if (byDepth != 0) byDepth else System.identityHashCode(first).compareTo(System.identityHashCode(second))
    }
}
