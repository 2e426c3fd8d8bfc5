package app.telnoro.crypto.nativebind

/**
 * equals and hashCode compare body by array reference, not by content.
 */
public data class EncryptedMessage (
    var `messageType`: kotlin.UInt,
    var `body`: kotlin.ByteArray,
) {
    companion object
}
