package unnamed;

/** The log tag of WorkManager's constraint tracking. */
public final class NetworkConstraints {
    public static final String TAG = ConnectivityHelper.tag;

    private NetworkConstraints() {
    }
}
