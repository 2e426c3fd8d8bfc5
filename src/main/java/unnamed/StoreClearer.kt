/*
 * Resets the identity resolver to an empty state and wipes its preference files; decrementAttempts
 * separately lowers the attempt counter. Both take the resolver's mutex.
 */
package unnamed

import java.io.File

internal suspend fun clearStore(resolver: IdentityResolver): Any? {
    val jobs = resolver.pending
    val context = resolver.appContext
    val mutex = resolver.mutex
    mutex.lock()
    val name = try {
        val current = resolver.currentIdentity
        val previousName = current.userId
        // The replacement has no user id and the next generation, 3 becoming 4, and writeIdentity
        // compares against it under this same mutex.
        resolver.currentIdentity = Identity(null, current.generation + 1L)
        resolver.primaryState.value = emptyMap()
        resolver.secondaryState.value = emptyMap()
        resolver.reservedNames.clear()
        resolver.blockedNames.clear()
        previousName
    } finally {
        mutex.unlock()
    }
    // Pending jobs are cancelled only after the lock is released.
    for (job in jobs.values) {
        job.cancel(null)
    }
    jobs.clear()
    if (name != null) {
        resolver.prefsFor(name).edit().clear().commit()
    }
    // Also wipes every per-identity preference file (public_identity_*.xml).
    val files = File(context.applicationInfo.dataDir, "shared_prefs").listFiles()
    if (files != null) {
        val matching = ArrayList<File>()
        for (file in files) {
            if (file.name.startsWith("public_identity_", false) && file.name.endsWith(".xml")) {
                matching.add(file)
            }
        }
        for (file in matching) {
            context.getSharedPreferences(file.name.removeSuffix(".xml"), 0).edit().clear().commit()
        }
    }
    return context.getSharedPreferences("public_identity", 0).edit().clear().commit()
}

// Returns the count as it was before the decrement.
internal suspend fun decrementAttempts(resolver: IdentityResolver): Int {
    val mutex = resolver.mutex
    mutex.lock()
    try {
        // Nothing bounds the count at zero: from 0 this returns 0 and leaves -1, while
        // writeIdentity's forced path needs exactly 0.
        return resolver.attempts--
    } finally {
        mutex.unlock()
    }
}
