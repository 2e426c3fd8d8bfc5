/*
 * Acts as a no-argument callback that returns Unit. Only when registration's c flag is true does
 * it log the step and hand the callback back to the ConnectivityManager; otherwise it does
 * nothing.
 */
package unnamed

import android.net.ConnectivityManager

/**
 * Unregisters a constraint's own network callback, if registering it succeeded.
 */
class UnregisterLambda(
    private val registration: in3,
    private val connectivityManager: ConnectivityManager,
    private val callback: ConnectivityManager.NetworkCallback,
    private val kind: Int,
) : ng1 {
    override fun a(): Any? {
        if (registration.c) {
            xf2.d().a(f15.a, "NetworkRequestConstraintController unregister callback")
            connectivityManager.unregisterNetworkCallback(callback)
        }
        return Unit
    }
}
