/*
 * Sends the account's pending local display name to the server. When the store says migration is
 * needed, it first migrates the server profile name into the store. The account is read once at
 * the start and compared again after each suspend call, and the run stops if it has changed. The
 * store is written only after such a check passes. Failures are logged rather than thrown, except
 * cancellation.
 */
package unnamed

import android.util.Log
import app.telnoro.messages.HistoryAccount
import java.util.concurrent.CancellationException
import unnamed.IdentityResolver as DisplayNameUpdater

/** The server profile's display name as a suspend call ("" when the profile has none). */
typealias StorageResetContinuation = suspend () -> Any?

private suspend fun StorageResetContinuation.execute(): Any? = this()

/** Sends [name] as the account's display name (POST v1/me/display-name). */
private suspend fun DisplayNameUpdater.update(name: String) = registerName(name)

suspend fun syncDisplayName(
    holder: ProfileStore,
    sessions: AccountActions,
    migrateDisplayNameService: StorageResetContinuation?,
    updateDisplayNameService: DisplayNameUpdater
) {
    val account = sessions.get() as HistoryAccount?
    val name = account?.userId ?: run { // user UUID
        Log.d("Profile", "Display name sync skipped: no session or user UUID")
        return
    }


    // Migration runs only when a migration service is supplied. Without one, the run goes straight
    // to the pending-name step.
    if (holder.isMigrationNeeded(name) && migrateDisplayNameService != null) {
        try {
            // A result that is not a String throws ClassCastException here, and the generic catch
            // below turns that into a deferred migration.
            val migrated = migrateDisplayNameService.execute() as String
            if (sessions.get() != account) {
                Log.d("Profile", "Display name migration skipped: account changed")
                return
            }
            holder.migratePreference(name, migrated)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("Profile", "Display name migration deferred: server profile unavailable")
            return
        }
    }
    // A null pending value means there is nothing to upload for this user.
    val pending = holder.getPendingPreference(name)
    if (pending == null) {
        Log.d("Profile", "Display name sync skipped: no pending update")
        return
    }
    if (sessions.get() != account) {
        Log.d("Profile", "Display name sync skipped: account changed")
        return
    }
    try {
        updateDisplayNameService.update(pending)
        if (sessions.get() == account) {
            synchronized(holder) {
                holder.markMigrated(name, pending)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        when {
            // An invalid name is marked migrated, so it is not retried. Other failures leave the
            // pending name in place for a later call.
            e is IllegalArgumentException ||
                (e is RecognitionException && e.reason == AuthErrorKind.Invalid) -> {
                if (sessions.get() == account) {
                    holder.markMigrated(name, pending)
                }
                Log.w("Profile", "Display name sync rejected: invalid name")
            }
            else -> {
                Log.w("Profile", "Display name sync failed; local name retained for retry")
            }
        }
    }

}
