/*
 * Applies one identity change to the resolver's in-memory maps under its mutex, then persists them
 * to that identity's preferences after unlocking. The change applies only if the resolver still
 * holds the same identity, the store's normalized user id matches it, a given version equals the
 * resolver's sequence, and a forced write finds zero attempts; otherwise nothing changes.
 */
package unnamed

import java.util.Collections

internal suspend fun writeIdentity(
    change: IdentityChange,
    resolver: IdentityResolver,
    identity: Identity,
    version: Long?,
    force: Boolean
) {
    // The primary map is user id -> public id (IdentityResolver.primary): the value written is
    // the change's public id, keyed by its user id.
    val userId = change.publicId

    val store = resolver.store
    val storeName = store.currentUserId()?.let { normalizeUserId(it) }
    val mutex = resolver.mutex
    mutex.lock()
    // Null when the change no longer applies to the current identity; the lock is released either way.
    val savedPrimary = try {
        val currentIdentity = resolver.currentIdentity
        val attempts = resolver.attempts
        if (currentIdentity == identity) {
            val name = identity.userId
            if (name != null && storeName == name) {
                if (version == null || resolver.sequence == version) {
                    if (!force || attempts == 0) {
                        val primaryState = resolver.primaryState
                        if (userId != null) {
                            val current = primaryState.value
                            // Any other key that pointed at this user id is dropped.
                            val remaining = LinkedHashMap<String, String>()
                            for (entry in current.entries) {
                                if (entry.value != userId) {
                                    remaining.put(entry.key, entry.value)
                                }
                            }

                            val key = change.userId
                            val map = if (remaining.isEmpty()) {
                                Collections.singletonMap<String, String>(key, userId)
                            } else {
                                val linkedHashMap = LinkedHashMap(remaining)
                                linkedHashMap.put(key, userId)
                                linkedHashMap
                            }
                            primaryState.value = map
                        }

                        val secondaryState = resolver.secondaryState
                        // The old display name is always removed, so a null displayName leaves the
                        // user with no entry here.
                        val withoutKey = MapUtils.withoutKey(change.userId, secondaryState.value)
                        secondaryState.value = withoutKey

                        val value = change.displayName
                        if (value != null) {
                            val current = secondaryState.value
                            val map = if (current.isEmpty()) {
                                Collections.singletonMap(change.userId, value)
                            } else {
                                val linkedHashMap = LinkedHashMap(current)
                                linkedHashMap.put(change.userId, value)
                                linkedHashMap
                            }
                            secondaryState.value = map
                        }

                        // These set updates, like the name update, run even when publicId is null
                        // and the primary map is untouched.
                        val reservedNames = resolver.reservedNames
                        val key = change.userId
                        reservedNames.remove(key)
                        val blockedNames = resolver.blockedNames
                        blockedNames.add(key)
                        // This snapshot is non-null on every applied path and is the primary data
                        // written below.
                        primaryState.value
                    } else null
                } else null
            } else null
        } else null
    } catch (e: Throwable) {
        mutex.unlock()
        throw e
    }
    mutex.unlock()
    if (savedPrimary == null) {
        return
    }
    // The non-null assertion holds because the applied path required a user id. Clearing first
    // leaves the file with exactly the primary entries plus each display name under a name:
    // prefix.
    val prefsFor = resolver.prefsFor(identity.userId!!)
    val edit = prefsFor.edit()
    val editor = edit.clear()
    for (entry in savedPrimary.entries) {
        editor.putString(entry.key, entry.value)
    }
    // Unlike the primary snapshot, the secondary map is read after unlocking.
    val secondaryRead = resolver.secondaryState
    val names = secondaryRead.value
    for (entry in names.entries) {
        val k = entry.key
        val v = entry.value
        editor.putString("name:" + k, v)
    }
    editor.commit()
}
