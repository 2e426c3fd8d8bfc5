/*
 * Carries two identity key strings, named curve25519 and ed25519, as data.
 */
package app.telnoro.crypto.nativebind

public data class IdentityKeys (
    var `curve25519`: kotlin.String,
    var `ed25519`: kotlin.String,
) {
    companion object
}
