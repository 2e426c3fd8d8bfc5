package unnamed

/** A mutable boolean shared by an operator's collectors (kotlin Ref.BooleanRef). */
class FlagRef {
    @JvmField var value: Boolean = false
}
