package unnamed

import android.net.ConnectivityManager

/**
 * WorkManager's network-request constraint controller: [a] is the connectivity manager.
 */
interface ex2 {
    val a: ConnectivityManager

    /** How long to wait for the first network callback before counting the constraint as not met. */
    val timeoutMs: Long
}
