package unnamed

import android.net.NetworkRequest

/**
 * Gives the network request a work constraint needs, or null when it needs none ([a]).
 */
interface ae0 {
    fun a(): NetworkRequest?
}
