package unnamed

/** A packed two-float value (Compose's Offset or Velocity bits) boxed for a drag callback. */
class Delay(@JvmField val value: Long)
