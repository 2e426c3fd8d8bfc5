package unnamed

import kotlinx.coroutines.CoroutineScope

class PushTokenRegistrar(
    private val client: PushApiClient,
    private val deviceId: String,
    private val pushToken: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If no token can be obtained, this throws before any request: 401 when unauthorized, 503
        // when unavailable.
        val token = requireToken((client.tokenProvider as TokenProvider).getToken())
        var authToken = token
        var attempt = 0
        val maxAttempts = 2
        // The loop never ends through its condition, because the second pass either returns on 204
        // or throws.
        while (attempt < maxAttempts) {
            val urlBuilder = (client.baseUrl as wq1).f()
            urlBuilder.b("v1/devices")
            urlBuilder.a(deviceId)
            urlBuilder.a("push-token")
            val url = urlBuilder.c()
            val requestBuilder = vq(9)
            requestBuilder.c = url
            requestBuilder.t("Authorization", "Bearer " + authToken)
            // A null pushToken sends DELETE with no body; otherwise the token is sent by PUT as a
            // JSON body.
            val method = if (pushToken == null) "DELETE" else "PUT"
            val body: po3? = if (pushToken != null) {
                vi5.g(pushToken, tj6.a("application/json"))
            } else {
                null
            }
            requestBuilder.v(method, body)
            val request = oj(requestBuilder)
            val httpClient = client.httpClient as q03
            val code = yl3(httpClient, request).c().use { response -> response.x }
            // Only 204 counts as success, so every other code, 200 included, throws.
            if (code == 204) {
                return
            }
            // Only a first 401 leads to a token refresh and one retry.
            if (code != 401 || attempt != 0) {
                throw MessagingRequestException(code)
            }
            // The refresh is passed the first token, not authToken.
            authToken = requireToken((client.tokenProvider as TokenProvider).refreshToken(token))
            attempt++
        }
    }

    companion object {
        @JvmStatic
        @Throws(MessagingRequestException::class)
        fun requireToken(result: TokenResult): String {
            if (result is TokenReceived) {
                return result.token
            }
            if (result == TokenUnauthorized) {
                throw MessagingRequestException(401)
            }
            if (result == TokenUnavailable) {
                throw MessagingRequestException(503)
            }
            throw NoWhenBranchMatchedException()
        }
    }
}
