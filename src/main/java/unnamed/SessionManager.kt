package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The signed-in session as the user directory sees it: whose it is, and authorized calls to the
 * user endpoints. A call is made only while the session still belongs to the identity the caller
 * asked for, sends the access token and, after a first 401, refreshes it once. Failures are
 * RecognitionExceptions: 400 is Invalid, 404 Unknown, anything else Unavailable.
 */
class SessionManager internal constructor(
    private val refresher: TokenRefresher,
    client: OkHttpClient,
) : IdentityProvider {
    private val http: OkHttpClient = client.newBuilder().followRedirects(false).followSslRedirects(false).build()
    private val json = Json { ignoreUnknownKeys = true }

    /** The stored session's user id, null when signed out or not yet known. */
    fun currentUserId(): String? = refresher.getCachedToken()

    override fun currentId(): String? = currentUserId()

    fun getCachedToken(): String? = refresher.getCachedToken()

    /** The identity of the signed-in user. */
    fun identity(): Identity = Identity.of(currentUserId())

    /** The identity of the stored session, or null when none is stored. */
    fun currentIdentity(): Identity? = if (refresher.readCachedEntry() != null) identity() else null

    /** Fetches the settings once when a session is stored but its user id is not known yet. */
    suspend fun ensureLoaded() {
        if (refresher.readCachedEntry() != null && currentUserId() == null) {
            refresher.fetchSession(false)
        }
    }

    suspend fun getAccessToken(): String? = refresher.getAccessToken()

    suspend fun refreshAccessToken(token: String): String? = refresher.checkToken(token)

    /** GET v1/me. */
    suspend fun fetchOwnUser(base: HttpUrl, identity: Identity): JsonObject? =
        call(base, identity, listOf("v1", "me"), null)

    /** GET v1/users/{id}/public-id; null when there is no such user. */
    suspend fun fetchUserById(base: HttpUrl, identity: Identity, userId: String): JsonObject? =
        try {
            call(base, identity, listOf("v1", "users", userId, "public-id"), null)
        } catch (e: RecognitionException) {
            if (e.reason == AuthErrorKind.Unknown) null else throw e
        }

    /** GET v1/users/by-public-id/{id}. */
    suspend fun fetchUserByPublicId(base: HttpUrl, identity: Identity, publicId: String): JsonObject? =
        call(base, identity, listOf("v1", "users", "by-public-id", publicId), null)

    /** POST of a JSON body to [path]; the reply's JSON object. */
    suspend fun postJson(base: HttpUrl, identity: Identity, path: List<String>, payload: JsonObject): JsonObject =
        call(base, identity, path, payload)

    private suspend fun call(base: HttpUrl, identity: Identity, path: List<String>, body: JsonObject?): JsonObject {
        val unavailable = RecognitionException(AuthErrorKind.Unavailable)
        if (identity.userId == null || Identity.of(currentUserId()) != identity) throw unavailable
        val first = getAccessToken() ?: throw unavailable
        var token: String = first
        for (attempt in 0 until 2) {
            val url = base.newBuilder().apply { path.forEach { addPathSegment(it) } }.build()
            val builder = Request.Builder().url(url)
                .header("Accept", "application/json")
                .header("Authorization", "Bearer $token")
            if (body != null) builder.post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
            val (code, text) = try {
                withContext(Dispatchers.IO) {
                    http.newCall(builder.build()).execute().use { it.code to it.body!!.string() }
                }
            } catch (e: IOException) {
                throw unavailable
            }
            if (code == 401 && attempt == 0) {
                token = refreshAccessToken(token) ?: throw unavailable
                continue
            }
            when {
                code == 400 -> throw RecognitionException(AuthErrorKind.Invalid)
                code == 404 -> throw RecognitionException(AuthErrorKind.Unknown)
                code !in 200..299 -> throw unavailable
            }
            // The session may have changed hands while the request ran.
            if (Identity.of(currentUserId()) != identity) throw unavailable
            return runCatching { json.parseToJsonElement(text).jsonObject }.getOrNull() ?: throw unavailable
        }
        throw unavailable
    }

    private companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
