package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.impl.constraints.ConstraintsState

/**
 * WorkManager's shared network callback (API 30+): one registration serves every network
 * constraint. [c] maps each constraint callback to its request (under the lock [b]); [d] is the
 * last capabilities seen once [e] is set. New capabilities go to each callback as met or not met.
 */
object w54 : ConnectivityManager.NetworkCallback() {
    @JvmField
    val a: ConnectivityManager.NetworkCallback = this

    @JvmField
    val b = Any()

    @JvmField
    val c: MutableMap<CallbackLambda, NetworkRequest> = LinkedHashMap()

    @JvmField
    var d: NetworkCapabilities? = null

    @JvmField
    var e: Boolean = false

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        val entries = synchronized(b) {
            d = networkCapabilities
            e = true
            c.entries.toList()
        }
        for ((callback, request) in entries) {
            callback.h(
                if (request.canBeSatisfiedBy(networkCapabilities)) ConstraintsState.ConstraintsMet
                else ConstraintsState.ConstraintsNotMet(7)
            )
        }
    }

    override fun onLost(network: Network) {
        val callbacks = synchronized(b) {
            d = null
            e = true
            c.keys.toList()
        }
        for (callback in callbacks) {
            callback.h(ConstraintsState.ConstraintsNotMet(7))
        }
    }
}
