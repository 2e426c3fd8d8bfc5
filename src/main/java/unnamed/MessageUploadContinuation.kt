package unnamed

/**
 * A missing token is thrown as 503 and a rejected token as 401, so no request is sent without a
 * token.
 */
private fun unwrapResponse(result: TokenResult): String {
    return when (result) {
        is TokenIssued -> result.token
        TokenUnavailable -> throw MessagingRequestException(503)
        TokenUnauthorized -> throw MessagingRequestException(401)
    }
}

suspend fun uploadMessages(
    services: MessageRepository,
    requestPath: String, requestBody: String?, expectedCode: Int, pendingMessages: List<String>
): String? {
    var token = unwrapResponse(services.tokenWriter.currentToken())

    // There are at most two tries. The second runs only after a 401 on the first and a token
    // refresh; any other status ends the loop.
    for (attempt in 0 until 2) {
        val urlBuilder = services.baseUrl.f()
        urlBuilder.b("v1/messages")
        pendingMessages.forEach { urlBuilder.a(it) }
        val url = urlBuilder.c()

        val requestData = requestBody?.let { vi5.g(it, tj6.a("application/json; charset=utf-8")) }
        val requestBuilder = vq(9)
        requestBuilder.c = url
        requestBuilder.t("Authorization", "Bearer $token")
        requestBuilder.t("Accept", "application/json")
        requestBuilder.v(requestPath, requestData?.let { ForwardingRequestBody(it) })
        val httpRequest = oj(requestBuilder)
        val serverResponse = yl3(services.client, httpRequest).c()

        var code: Int
        var content: String

        // The body is read inside use, so the response is closed before the status is checked.
        serverResponse.use { resp ->
            code = resp.x
            content = resp.Y.m()
        }

        when {
            code == expectedCode -> return content
            code == 401 && attempt == 0 -> {
                token = unwrapResponse(services.tokenWriter.refreshToken(token))
                continue
            }

            else -> {

                // Error text comes from the body's "result" field. A missing or unparsable body
                // gives an empty message.
                val errMessage: String = runCatching {
                    val dict = mz1.f(services.jsonHolder.e(content)).get("result")
                    dict?.let {
                        val jp = it as? g02 ?: mz1.c(it, "JsonPrimitive")
                        jp.b()
                    }
                }.getOrDefault(null).orEmpty()
                throw MessagingRequestException(code, errMessage)
            }
        }
    }

    throw MessagingRequestException(401)
}
