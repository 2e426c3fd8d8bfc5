package unnamed

/**
 * WorkManager's Logger: d gives the logger.
 */
object xf2 {
    @JvmStatic
    fun d(): WorkLog = WorkLog.DEFAULT
}
