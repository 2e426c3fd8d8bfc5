package unnamed

import androidx.datastore.core.DataMigration

/**
 * Runs DataStore's data migrations: each that wants to migrate the current data does so within
 * one update; afterwards every migration cleans up (all are tried; the first failure is thrown).
 */
class MigrationRunner {
    @Suppress("UNCHECKED_CAST")
    suspend fun runAll(migrations: List<*>, api: MigrationApi) {
        val all = migrations as List<DataMigration<Any?>>
        val cleanUps = ArrayList<suspend () -> Unit>()
        api.updateData { startingData ->
            var data: Any? = startingData
            for (migration in all) {
                if (migration.shouldMigrate(data)) {
                    cleanUps.add { migration.cleanUp() }
                    data = migration.migrate(data)
                }
            }
            data
        }
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (exception: Throwable) {
                if (failure == null) failure = exception else failure.addSuppressed(exception)
            }
        }
        failure?.let { throw it }
    }
}
