/*
 * Turns connectivity callbacks into a true/false signal, passed to the invokable given at
 * construction.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** WorkManager's per-controller network callback: reports whether the network satisfies a request. */
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Invokable onConstraintState;

    public NetworkStateCallback(Invokable onConstraintState) {
        this.onConstraintState = onConstraintState;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // Reports true on every capabilities change, whatever the capabilities hold.
        onConstraintState.invoke(Boolean.TRUE);
    }

    @Override
    public void onLost(Network network) {
        // A lost network reports false, and the signal stays false until capabilities change
        // again.
        onConstraintState.invoke(Boolean.FALSE);
    }
}
