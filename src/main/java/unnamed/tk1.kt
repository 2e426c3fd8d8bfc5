package unnamed

/**
 * A modifier node that takes an owner ([v]).
 */
interface tk1 : pq2 {
    fun v(owner: Any?)
}
