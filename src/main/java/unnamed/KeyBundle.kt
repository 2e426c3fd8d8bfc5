package unnamed

import app.telnoro.keys.ClaimedDevice
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull

/** The answer to a key claim: one claimed pre-key per device of the peer, and the peer's language. */
data class KeyBundle(val claims: List<ClaimedDevice>, val language: String?) {
    companion object {
        /**
         * Reads the claim reply {user_id, language, keys: [{device_id, curve25519, ed25519, key,
         * signature, fallback}]}; null when the keys are missing or one of them is malformed.
         */
        fun fromJson(json: JsonObject): KeyBundle? {
            val keys = json["keys"] as? JsonArray ?: return null
            val claims = keys.map { item ->
                val device = item as? JsonObject ?: return null
                ClaimedDevice(
                    device.string("device_id") ?: return null,
                    device.string("curve25519") ?: return null,
                    device.string("ed25519") ?: return null,
                    device.string("key"),
                    device.string("signature"),
                    (device["fallback"] as? JsonPrimitive)?.booleanOrNull ?: false,
                )
            }
            return KeyBundle(claims, json.string("language"))
        }

        private fun JsonObject.string(name: String): String? =
            (this[name] as? JsonPrimitive)?.takeIf { it.isString }?.contentOrNull
    }
}
