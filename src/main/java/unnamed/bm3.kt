package unnamed

import java.util.concurrent.TimeUnit

/**
 * A pool built from its runner, time unit, policy and configuration.
 */
class bm3(
    @JvmField val runner: Any?,
    @JvmField val unit: TimeUnit,
    @JvmField val policy: Any?,
    @JvmField val config: cd0,
)
