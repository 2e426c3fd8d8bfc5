package unnamed

import android.net.ConnectivityManager

/**
 * Drops a constraint from the shared network callback; the last one dropped unregisters it.
 */
class SharedUnregisterLambda(
    private val kind: Int,
    private val onConstraintState: CallbackLambda,
    private val connectivityManager: ConnectivityManager,
) : ng1 {
    override fun a(): Any? {
        synchronized(w54.b) {
            w54.c.remove(onConstraintState)
            if (w54.c.isEmpty()) {
                xf2.d().a(f15.a, "NetworkRequestConstraintController unregister shared callback")
                connectivityManager.unregisterNetworkCallback(w54.a)
                w54.e = false
                w54.d = null
            }
        }
        return Unit
    }
}
