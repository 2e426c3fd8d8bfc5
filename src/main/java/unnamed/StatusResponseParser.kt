package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * Accepts any JSON object reply for DeviceKeysApi.request when only the status counts; kind 1
 * (one-time-key uploads) gives the reply back as the value.
 */
class StatusResponseParser(private val kind: Int) : (JsonObject) -> Any? {
    override fun invoke(json: JsonObject): Any? = json
}
