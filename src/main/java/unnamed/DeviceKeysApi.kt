/*
 * Talks to a key server's device-key endpoints: each public call builds a URL under the checked
 * serverUrl and goes through request, which gets an access token and runs the blocking execute on
 * Dispatchers.IO. execute sends the call and asks mapErrorResult to turn non-2xx codes and the
 * body's result string into an ErrorResult, so network failures come back as values rather than
 * exceptions. Companion helpers check keys and read device JSON, and a reply missing a required
 * field ends as SERVER.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import kotlin.text.Regex
import java.util.Base64

class DeviceKeysApi(
    serverUrl: String,
    val client: TokenProvider,
    okHttpClient: OkHttpClient,
) {
    val context = Dispatchers.IO

    /**
     * Whitespace and trailing slashes are removed before parsing, and a parse failure is rethrown
     * as IllegalArgumentException with this class's own message.
     */
    val serverUrl: HttpUrl = try {
        serverUrl.trim()
            .trimEnd('/')
            .toHttpUrl()
    } catch (_: IllegalArgumentException) {
        throw IllegalArgumentException("A szerver címe nem érvényes.")
    }.also {
        // Plain http is only accepted for loopback hosts.
        val isLocalHost = it.host in setOf("localhost", "127.0.0.1", "::1")
        // So http on any other host fails construction with its own message.
        if (it.scheme != "https" && !(isLocalHost && it.scheme == "http")) {
            throw IllegalArgumentException("A szerver címe csak https lehet.")
        }
    }

    /**
     * Derived from the given client with retries and redirects off, so a 3xx reply reaches
     * mapErrorResult unchanged, where it becomes SERVER, and OkHttp does not retry a failed
     * connection.
     */
    val okHttpClient: OkHttpClient = okHttpClient.newBuilder()
        .retryOnConnectionFailure(false)
        .followRedirects(false)
        .followSslRedirects(false)
        .build()

    val lazyService = Json { ignoreUnknownKeys = true }

    /**
     * Blocking, so request runs it on context. A null body is sent as an empty JSON object, and
     * jwt goes out as a bearer token. Any IOException yields code null with SERVER instead of
     * throwing.
     */
    fun execute(
        method: String,
        url: HttpUrl,
        body: JsonObject?,
        jwt: String,
        gzipJsonRequest: Boolean,
        allowNotFoundRetry: Boolean,
    ): HttpResponseHolder {
        val jsonBody = (body ?: JsonObject(emptyMap())).toString().toRequestBody(jsonMediaType)
        val bodyWithEncoding = if (gzipJsonRequest) GzipRequestBody(jsonBody) else jsonBody
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .header("User-Agent", "Telnoro-Android/0.1")
            .header("Authorization", "Bearer $jwt")
            .apply {
                when (method) {
                    "GET" -> get()
                    "POST" -> post(bodyWithEncoding)
                    "PUT" -> put(bodyWithEncoding)
                    "DELETE" -> delete("".toRequestBody())
                }
            }
            .build()
        return try {
            okHttpClient.newCall(request).execute().use { response ->
                val responseBody = response.body!!.string()
                // A call counts as the claim endpoint only when it is a POST whose URL equals the
                // one requestKeyClaim builds, which turns on mapErrorResult's claim throttling
                // rule.
                HttpResponseHolder(
                    code = response.code,
                    body = responseBody,
                    result = mapErrorResult(
                        code = response.code,
                        body = responseBody,
                        allowNotFoundRetry = allowNotFoundRetry,
                        isClaimEndpoint = method == "POST" &&
                            url == serverUrl.newBuilder().addPathSegments("v1/keys/claim").build(),
                    ),
                )
            }
        } catch (_: IOException) {
            HttpResponseHolder(
                code = null,
                body = "",
                result = ErrorResult.SERVER,
            )
        }
    }

    /**
     * A missing token gives AUTH without any network call. On 2xx the body must be a JSON object
     * and parse must return non-null, otherwise the result is SERVER, so an empty 2xx body also
     * ends as SERVER.
     */
    suspend fun <T> request(
        method: String,
        url: HttpUrl,
        body: JsonObject?,
        gzipJsonRequest: Boolean = false,
        allowNotFoundRetry: Boolean = false,
        parse: (JsonObject) -> T?,
    ): ApiResult<T> = withContext(context) {
        val response = execute(method, url, body, accessToken() ?: return@withContext ApiFailure(ErrorResult.AUTH), gzipJsonRequest, allowNotFoundRetry)
        val error = response.result
        if (error != null) {
            ApiFailure(error)
        } else {
            parseJsonBody(response.body)?.let(parse)?.let { ApiSuccess(it) } ?: ApiFailure(ErrorResult.SERVER)
        }
    }

    suspend fun claimKeys(userId: String) =
        when (val result = requestKeyClaim(userId)) {
            is ApiSuccess -> ApiSuccess(result.value.claims)
            is ApiFailure -> result
        }

    suspend fun requestKeyClaim(userId: String): ApiResult<KeyBundle> {
        val url = serverUrl.newBuilder().addPathSegments("v1/keys/claim").build()
        val body = buildJsonObject {
            put("user_id", userId)
        }
        return request("POST", url, body) { KeyBundle.fromJson(it) }
    }

    /**
     * Adds each non-null part as one encoded segment, in order: ("d1", "fallback-key") gives
     * v1/keys/devices/d1/fallback-key and (null, null) gives v1/keys/devices. A slash inside
     * deviceId stays within its own segment.
     */
    fun devicesUrl(deviceId: String?, segment: String?): HttpUrl {
        val builder = serverUrl.newBuilder().addPathSegments("v1/keys/devices")
        if (deviceId != null) {
            builder.addPathSegment(deviceId)
        }
        if (segment != null) {
            builder.addPathSegment(segment)
        }
        return builder.build()
    }

    /**
     * Returns null for any 2xx. Otherwise the first matching rule wins, so order matters, and the
     * claim rule beats everything, even a 5xx. After that, 3xx and each 5xx except 503 are SERVER
     * whatever the body says: 500 with result unavailable is SERVER, while 503 is UNAVAILABLE.
     */
    fun mapErrorResult(
        code: Int,
        body: String,
        allowNotFoundRetry: Boolean,
        isClaimEndpoint: Boolean,
    ): ErrorResult? {
        if (code in 200..299) {
            return null
        }
        val result = parseJsonBody(body)?.getString("result")
        // Throttled claim requests are always reported as retryable.
        if (isClaimEndpoint && (code == 429 || result?.startsWith("claim_limit_") == true)) {
            return ErrorResult.RETRY
        }
        return when {
            code in 300..399 -> ErrorResult.SERVER
            code >= 500 && code != 503 -> ErrorResult.SERVER
            // From here a known result can match under another status: 418 with rate_limited gives
            // RETRY, and 400 with forbidden gives FORBIDDEN because that rule comes before
            // BAD_REQUEST.
            code == 401 || result == "invalid_token" -> ErrorResult.AUTH
            code == 429 || result == "rate_limited" -> ErrorResult.RETRY
            code == 503 || result == "unavailable" -> ErrorResult.UNAVAILABLE
            code == 409 && result == "device_limit" -> ErrorResult.DEVICE_LIMIT
            code == 409 && result == "identity_retired" -> ErrorResult.IDENTITY_RETIRED
            code == 409 && result == "key_already_used" -> ErrorResult.KEY_ALREADY_USED
            code == 409 -> ErrorResult.CONFLICT
            // NOT_FOUND_RETRY needs the caller's opt-in, which uploadFallbackKey gives. A 404
            // whose result isn't not_found is MISSING.
            code == 404 && result == "not_found" && allowNotFoundRetry -> ErrorResult.NOT_FOUND_RETRY
            code == 404 && result == "not_found" -> ErrorResult.NOT_FOUND
            code == 404 -> ErrorResult.MISSING
            code == 403 && result == "cannot_message_self" -> ErrorResult.SELF_MESSAGE
            code == 403 || result == "forbidden" -> ErrorResult.FORBIDDEN
            code == 400 || result == "invalid_request" -> ErrorResult.BAD_REQUEST
            else -> ErrorResult.SERVER
        }
    }

    /**
     * Returns null for invalid JSON and for JSON that isn't an object, such as an array, since
     * both throw inside runCatching.
     */
    fun parseJsonBody(body: String): JsonObject? =
        runCatching { lazyService.parseToJsonElement(body).jsonObject }.getOrNull()

    suspend fun fetchDeviceKeys(): ApiResult<KeysStatusResult> =
        request("GET", devicesUrl(null, null), null) { it.toDomain() }

    /**
     * A key that fails isValid returns BAD_REQUEST with no request sent. The parse lambda yields
     * Unit, so any 2xx with a JSON-object body counts as success.
     */
    suspend fun uploadFallbackKey(deviceId: String, fallbackKey: KeyPairStrings): ApiResult<Unit> {
        if (!fallbackKey.isValid()) {
            return ApiFailure(ErrorResult.BAD_REQUEST)
        }
        return request(
            "PUT",
            devicesUrl(deviceId, "fallback-key"),
            fallbackKey.toJson(),
            allowNotFoundRetry = true,
        ) { }
    }

    /** The session's access token; null when signed out or when none can be had now. */
    private suspend fun accessToken(): String? = (client.getToken() as? Found)?.token

    /** GET v1/keys/devices: the account's registered devices. */
    suspend fun fetchDevices(): ApiResult<List<KeysStatusResult>> =
        request("GET", devicesUrl(null, null), null) { json ->
            val devices = json["devices"] as? kotlinx.serialization.json.JsonArray ?: return@request null
            devices.map { (it as? JsonObject)?.toDomain() ?: return@request null }
        }

    companion object {
        /** Whether a signed key may be sent: a valid key and a 64-byte signature. */
        fun isValidKey(key: KeyPairStrings): Boolean = key.isValid()

        /** The {key, signature} object of a signed key. */
        @JvmName("signedKeyJson")
        fun toJson(key: KeyPairStrings): JsonObject = key.toJson()

        val jsonMediaType = "application/json; charset=utf-8".toMediaType()

        val keyPattern = Regex("[A-Za-z0-9+/]{43}")

        /**
         * Only string primitives count: a number or a JSON null gives null.
         */
        fun JsonObject.getString(name: String): String? =
            (this[name] as? JsonPrimitive)
                ?.takeIf { it.isString }
                ?.contentOrNull

        fun JsonObject.getBoolean(name: String): Boolean? =
            (this[name] as? JsonPrimitive)?.booleanOrNull

        fun KeyPairStrings.toJson(): JsonObject = buildJsonObject {
            put("key", key)
            put("signature", signature)
        }

        /**
         * All six fields are required and checked. Any missing, mistyped or invalid one, or a
         * negative one_time_keys_remaining such as -1, makes the result null.
         */
        fun JsonObject.toDomain(): KeysStatusResult? {
            val deviceId = getString("device_id") ?: return null
            val curve = getString("curve25519")?.takeIf(String::isValidBase64EncodedKey) ?: return null
            val ed = getString("ed25519")?.takeIf(String::isValidBase64EncodedKey) ?: return null
            val remaining = (this["one_time_keys_remaining"] as? JsonPrimitive)
                ?.intOrNull
                ?.takeIf { it >= 0 }
                ?: return null
            val refillNeeded = getBoolean("refill_needed") ?: return null
            val hasFallbackKey = getBoolean("has_fallback_key") ?: return null
            return KeysStatusResult(
                deviceId = deviceId,
                curve25519PublicKey = curve,
                ed25519PublicKey = ed,
                oneTimeKeysRemaining = remaining,
                refillNeeded = refillNeeded,
                hasFallbackKey = hasFallbackKey,
            )
        }

        /**
         * The signature must decode as standard Base64 to exactly 64 bytes, for example 88
         * characters ending in ==. Text that can't be decoded throws inside runCatching and counts
         * as invalid.
         */
        fun KeyPairStrings.isValid(): Boolean =
            key.isValidBase64EncodedKey() && runCatching { Base64.getDecoder().decode(signature).size == 64 }.getOrDefault(false)
    }
}
