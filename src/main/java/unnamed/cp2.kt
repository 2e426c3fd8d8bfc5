package unnamed

import android.content.Context

/**
 * datatransport's backend registry: the application context and the factory of creation
 * contexts its backends are made with.
 */
class cp2(@JvmField val context: Context, @JvmField val factory: yl)
