/*
 * Registers or clears a device's push token over HTTP. It sends a PUT with a JSON body when
 * pushToken is set, or a DELETE with no body when it is null, to v1/devices/{deviceId}/push-token
 * under baseUrl with a Bearer token. Only 204 counts as success, and other codes raise
 * MessagingRequestException carrying the status. requireToken turns each provider result into a
 * token or an exception.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class PushTokenRegistrar(
    private val client: PushApiClient,
    private val deviceId: String,
    private val pushToken: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val token = requireToken((client.tokenProvider as TokenProvider).getToken())
        var authToken = token
        var attempt = 0
        val maxAttempts = 2
        while (attempt < maxAttempts) {
            val urlBuilder = (client.baseUrl as HttpUrl).newBuilder()
            urlBuilder.addPathSegments("v1/devices")
            urlBuilder.addPathSegment(deviceId)
            urlBuilder.addPathSegment("push-token")
            val url = urlBuilder.build()
            val requestBuilder = Request.Builder()
            requestBuilder.url(url)
            requestBuilder.header("Authorization", "Bearer " + authToken)
            val method = if (pushToken == null) "DELETE" else "PUT"
            val body: RequestBody? = if (pushToken != null) {
                vi5.g(pushToken, tj6.a("application/json"))
            } else {
                null
            }
            requestBuilder.method(method, body)
            val request = requestBuilder.build()
            val httpClient = client.httpClient as OkHttpClient
            // use closes the response as soon as the status code is read, and the body is never
            // consumed.
            val code = httpClient.newCall(request).execute().use { response -> response.code }
            if (code == 204) {
                return
            }
            // Only a first 401 leads to a token refresh and one retry.
            if (code != 401 || attempt != 0) {
                throw MessagingRequestException(code)
            }
            // refreshToken receives the first token; it is called at most once, so that token is
            // the one just rejected.
            authToken = requireToken((client.tokenProvider as TokenProvider).refreshToken(token))
            attempt++
        }
    }

    companion object {
        @JvmStatic
        @Throws(MessagingRequestException::class)
        fun requireToken(result: ResolveResult): String {
            if (result is Found) {
                return result.token
            }
            // Empty maps to a 401 failure and Missing to 503, so token problems reach callers as
            // HTTP-style status codes.
            if (result == Empty) {
                throw MessagingRequestException(401)
            }
            if (result == Missing) {
                throw MessagingRequestException(503)
            }
            throw NoWhenBranchMatchedException()
        }
    }
}
