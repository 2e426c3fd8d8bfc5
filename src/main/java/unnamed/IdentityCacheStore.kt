package unnamed

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * The public-identity cache of the signed-in account: public ids and display names of
 * contacts, kept in the preferences "public_identity_<owner>" ([prefsFor]); [snapshot] tells
 * whose cache is loaded; [codeState] and [nameState] hold the public ids and names. IdentityResolver
 * is this store.
 */
interface IdentityCacheStore {
    val subscriptions: ConcurrentHashMap<*, *>
    val identityProvider: IdentityProvider
    var snapshot: StoreSnapshot
    val lock: SuspendLock
    val entryCache: MutableCollection<*>
    val lookupCache: MutableCollection<*>
    val codeState: StateCell
    val nameState: StateCell

    fun prefsFor(ownerKey: String): SharedPreferences
}
