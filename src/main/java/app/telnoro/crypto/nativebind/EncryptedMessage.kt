package app.telnoro.crypto.nativebind

/**
 * equals and hashCode compare body by array reference, not by content.
 */
public data class EncryptedMessage (
    @get:JvmName("getMessageType_pVg5ArA")
    var `messageType`: kotlin.UInt,
    var `body`: kotlin.ByteArray,
) {
    // Java sees the UInt constructor only as a synthetic one, so FfiConverterTypeEncryptedMessage
    // calls this one.
    constructor(messageType: Int, body: ByteArray, marker: Nothing?) : this(messageType.toUInt(), body)

    companion object
}
