package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

/**
 * Reads a key-server reply for DeviceKeysApi.request: kind 1 the device of a registration, kind 2
 * the result of a pre-key upload. A reply lacking what is needed gives null (a SERVER failure).
 */
class ApiResponseParser(private val api: DeviceKeysApi, private val kind: Int) : (JsonObject) -> Any? {
    override fun invoke(json: JsonObject): Any? =
        when (kind) {
            1 -> with(DeviceKeysApi) { json.toDomain() }
            else -> {
                val accepted = (json["one_time_keys_accepted"] as? JsonPrimitive)?.intOrNull
                val partial = (json["partial"] as? JsonPrimitive)?.booleanOrNull
                if (accepted == null || partial == null) null else UploadResponse(accepted, partial)
            }
        }
}
