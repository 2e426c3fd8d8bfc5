/*
 * Receives a Google Play services ConnectionResult through a single callback.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ValueCallback {
    void onResult(ConnectionResult connectionResult);
}
