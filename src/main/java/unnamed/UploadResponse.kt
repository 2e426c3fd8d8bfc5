package unnamed

/** The reply to a pre-key upload: how many one-time keys were accepted, and whether only part of them. */
data class UploadResponse(val keyCount: Int, val partial: Boolean)
