package unnamed

/**
 * Tells whether the on-device model for a language/voice code is downloaded.
 */
interface ModelDownloader {
    suspend fun statusOf(code: String): DownloadStatus
}
