package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.impl.constraints.ConstraintsState

/**
 * A network callback for one constraint (before API 30): matching capabilities meet it, a lost
 * network does not.
 */
class tt1(private val onConstraintState: CallbackLambda) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        onConstraintState.h(ConstraintsState.ConstraintsMet)
    }

    override fun onLost(network: Network) {
        onConstraintState.h(ConstraintsState.ConstraintsNotMet(7))
    }
}
