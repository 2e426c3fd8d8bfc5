package unnamed

/** A block that does nothing (kind 16: the default per-frame block of an animation run). */
class rw3(private val kind: Int) : yg1 {
    override fun h(p: Any?): Any? = Unit
}
