package unnamed

/**
 * Holds the runner of DataStore's data migrations.
 */
object MigrationSupport {
    @JvmField
    val runner = MigrationRunner()
}
