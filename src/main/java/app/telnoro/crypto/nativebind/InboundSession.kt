/*
 * Pairs an OlmSession with a plaintext byte array; destroy hands both together to
 * Disposable.COMPANION.destroy.
 */
package app.telnoro.crypto.nativebind

public data class InboundSession (
    var `session`: OlmSession,
    var `plaintext`: kotlin.ByteArray,
) : Disposable {
    override fun destroy() {
        Disposable.COMPANION.destroy(`session`, `plaintext`)
    }
    companion object
}
