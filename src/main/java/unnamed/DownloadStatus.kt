package unnamed

/**
 * Whether an on-device model (translation model or voice data) is on the device.
 */
enum class DownloadStatus {
    NotDownloaded,
    Downloading,
    Downloaded,
}
