package unnamed

/**
 * Orders layout nodes by depth (shallow first) for dispatching ([x]).
 */
object yc1 {
    @JvmField
    val x: Comparator<Any?> = Comparator { first, second -> uc5.a.compare(first as l82, second as l82) }
}
