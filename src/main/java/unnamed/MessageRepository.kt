package unnamed

import app.telnoro.messages.Delivery
import app.telnoro.messages.Envelope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * The messages API of one device: send envelopes, read the device's inbox and acknowledge what
 * was handled. The account passed in is the local device id the server knows the keys of. Each
 * call goes through uploadMessages (Bearer token, one refresh after a 401) and throws
 * MessagingRequestException for an unexpected status.
 */
class MessageRepository(
    @JvmField val baseUrl: HttpUrl,
    @JvmField val client: OkHttpClient,
    @JvmField val tokenWriter: TokenProvider,
) {
    @JvmField val jsonHolder: Json = Json { ignoreUnknownKeys = true }

    /** POST v1/messages: one envelope per recipient device; returns the server's delivery ids. */
    suspend fun send(account: String, envelopes: List<Envelope>): List<String> {
        val body = JsonObject(
            mapOf(
                "sender_device_id" to JsonPrimitive(account),
                "envelopes" to jsonHolder.encodeToJsonElement(ListSerializer(Envelope.Companion.serializer()), envelopes),
            )
        )
        val reply = call("POST", body.toString(), 201, emptyList())
        val ids = jsonHolder.parseToJsonElement(reply.orEmpty()).jsonObject["ids"] ?: return emptyList()
        return ids.jsonArray.map { (it as JsonPrimitive).content }
    }

    /** GET v1/messages/inbox/{device}: the oldest page of deliveries waiting for this device. */
    suspend fun fetchInbox(account: String): List<Delivery> {
        val reply = call("GET", null, 200, listOf("inbox", account))
        val deliveries = jsonHolder.parseToJsonElement(reply.orEmpty()).jsonObject["deliveries"] ?: return emptyList()
        return jsonHolder.decodeFromJsonElement(ListSerializer(Delivery.Companion.serializer()), deliveries)
    }

    /** The messages waiting for the device [key]: its inbox (SuspendState is this call's frame). */
    suspend fun loadMessages(key: String): List<Delivery> = fetchInbox(key)

    /** DELETE v1/messages/inbox/{device}/{delivery}: the delivery was handled and may go. */
    suspend fun acknowledge(account: String, deliveryId: String) {
        call("DELETE", null, 204, listOf("inbox", account, deliveryId))
    }

    private suspend fun call(method: String, body: String?, expectedCode: Int, segments: List<String>): String? =
        withContext(Dispatchers.IO) { uploadMessages(this@MessageRepository, method, body, expectedCode, segments) }
}
