package unnamed;

/**
 * Callback that receives a ConnectionResult.
 */
public interface ValueCallback {
    void onResult(ConnectionResult connectionResult);
}
