/*
 * Sends an authenticated HTTP request under v1/messages, using a token from services.tokenWriter,
 * and returns the response body when the status equals expectedCode. A 401 on the first attempt
 * refreshes the token once and retries. Any other status throws MessagingRequestException with the
 * code and the JSON "result" string, if there is one.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Request

/**
 * Turns a token lookup into the bearer token. Missing throws with code 503 and Empty throws with
 * code 401.
 */
private fun unwrapResponse(result: ResolveResult): String {
    return when (result) {
        is Found -> result.token
        Missing -> throw MessagingRequestException(503)
        Empty -> throw MessagingRequestException(401)
    }
}

suspend fun uploadMessages(
    services: MessageRepository,
    requestPath: String, requestBody: String?, expectedCode: Int, pendingMessages: List<String>
): String? {
    var token = unwrapResponse(services.tokenWriter.getToken())

    // There are two attempts at most, and the second is only used after a token refresh.
    for (attempt in 0 until 2) {
        val urlBuilder = services.baseUrl.newBuilder()
        urlBuilder.addPathSegments("v1/messages")
        // Each pending string becomes its own path segment, so ["a","b"] gives a URL ending in
        // v1/messages/a/b.
        pendingMessages.forEach { urlBuilder.addPathSegment(it) }
        val url = urlBuilder.build()

        val requestData = requestBody?.let { vi5.g(it, tj6.a("application/json; charset=utf-8")) }
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        requestBuilder.header("Authorization", "Bearer $token")
        requestBuilder.header("Accept", "application/json")
        requestBuilder.method(requestPath, requestData?.let { ForwardingRequestBody(it) })
        val httpRequest = requestBuilder.build()
        val serverResponse = services.client.newCall(httpRequest).execute()

        var code: Int
        var content: String

        // use closes the response even when reading the body throws.
        serverResponse.use { resp ->
            code = resp.code
            content = resp.body!!.string()
        }

        when {
            code == expectedCode -> return content
            // The refresh happens only on the first attempt. A 401 on the second attempt falls
            // through to the else branch and throws.
            code == 401 && attempt == 0 -> {
                token = unwrapResponse(services.tokenWriter.refreshToken(token))
                continue
            }

            else -> {

                // If the body can't be parsed, or has no "result" field, the message is empty and
                // the thrown error still carries the status code.
                val errMessage: String = runCatching {
                    val dict = mz1.f(services.jsonHolder.parseToJsonElement(content)).get("result")
                    dict?.let {
                        val jp = it as? JsonPrimitive ?: mz1.c(it, "JsonPrimitive")
                        jp.content
                    }
                }.getOrDefault(null).orEmpty()
                throw MessagingRequestException(code, errMessage)
            }
        }
    }

    throw MessagingRequestException(401)
}
