/*
 * Sends one authorised JSON request for an account and returns the parsed response, as a resumable
 * suspend body whose state field picks the resume point: 0 fresh, 1 after fetching the access
 * token, 2 after refreshing it. The path segments are appended to the resolver's base URL and the
 * token goes in a Bearer header; a body makes the request a PUT, otherwise OkHttp's default GET is
 * sent. A 401 on the first attempt refreshes the token and retries once, while 400, 404 and other
 * failures become RecognitionException kinds. The cached token's identity is checked against the
 * account before the first request and again after a successful response.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import kotlin.coroutines.Continuation

class AuthorizedUploadContinuation(
    @JvmField val identityResolver: IdentityResolver,
    @JvmField val account: AccountInfo,
    @JvmField val extraHeaders: List<String>,
    @JvmField val body: JsonObject?,
    continuation: Continuation<Any?>?
) : re4(2, continuation), ch1 {
    lateinit var savedAccount: AccountInfo
    lateinit var savedResponse: Response
    lateinit var savedTokenRef: mn3
    @JvmField var savedMaxAttempts: Int = 0
    @JvmField var savedRetryCount: Int = 0
    @JvmField var state: Int = 0
    /**
     * Holds the token holder while waiting for the access token (state 1) and the built URL while
     * waiting for a refresh (state 2).
     */
    @JvmField var savedResult: Any? = null
    lateinit var savedClient: IdentityResolver
    @JvmField var savedBody: JsonObject? = null
    lateinit var tokenRef: mn3

    override fun g(o: Any?, o1: Any?): Any? {
        // p makes a fresh copy so each invocation has its own state and saved fields, and s starts
        // it from state 0.
        return (p(o1 as Continuation<Any?>?, o) as AuthorizedUploadContinuation).s(ss4.a)
    }

    override fun p(zf: Continuation<Any?>?, o: Any?): Continuation<Any?> {
        return AuthorizedUploadContinuation(identityResolver, account, extraHeaders, body, zf)
    }

    override fun s(o: Any?): Any? {
        var client = identityResolver
        val store = client.store
        val kind = AuthErrorKind.Unavailable
        var acct = account
        var identity: Any? = null
        val suspended = kh0.COROUTINE_SUSPENDED
        var response: Response? = null
        val holder: mn3
        val url: HttpUrl
        val requestBody: JsonObject?
        var attempt: Int
        val maxAttempts: Int
        var refreshed: Any? = null
        var resumedFromRefresh: Boolean
        when (state) {
            0, 1 -> {
                val ref: mn3
                val token: Any?
                if (state == 0) {
                    bj5.b(o)
                    val cached = store.getCachedToken()
                    // The call fails with Unavailable before any network use unless fx1.a accepts
                    // the cached token's identity against the account.
                    if (!fx1.a(if (cached != null) Identity.of(cached) else null, acct.identity)) {
                        throw RecognitionException(kind)
                    }
                    ref = mn3()
                    tokenRef = ref
                    savedResult = ref
                    state = 1
                    token = store.getAccessToken(this)
                    if (token === suspended) {
                        return suspended
                    }
                    holder = ref
                } else {
                    ref = savedResult as mn3
                    holder = tokenRef
                    bj5.b(o)
                    token = o
                }
                // A null token also fails with Unavailable, so holder.c is a non-null string
                // before any request is built.
                ref.c = token as String? ?: throw RecognitionException(kind)
                val builder = client.baseUrl.newBuilder()
                // Each entry of extraHeaders becomes a URL path segment, in list order.
                val iterator = extraHeaders.iterator()
                while (iterator.hasNext()) {
                    builder.addPathSegment(iterator.next())
                }
                url = builder.build()
                requestBody = body
                attempt = 0
                // maxAttempts 2 caps the requests at two: the first one and one retry after a
                // refresh.
                maxAttempts = 2
                resumedFromRefresh = false
            }
            2 -> {
                // Resuming after a refresh restores every local saved before suspending; a failed
                // refresh passes the open response and the error to i96.a before rethrowing.
                attempt = savedRetryCount
                maxAttempts = savedMaxAttempts
                holder = savedTokenRef
                response = savedResponse
                acct = savedAccount
                requestBody = savedBody
                client = savedClient
                url = savedResult as HttpUrl
                try {
                    bj5.b(o)
                } catch (e: Throwable) {
                    i96.a(response, e)
                    throw e
                }
                refreshed = o
                resumedFromRefresh = true
            }
            else -> {
                c.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            if (resumedFromRefresh) {
                // Store the refreshed token, close the rejected response and try again
                try {
                    holder.c = refreshed as String? ?: throw RecognitionException(kind)
                } catch (e: Throwable) {
                    i96.a(response, e)
                    throw e
                }
                i96.a(response, null)
                // The retry runs as attempt 1, which cannot refresh again.
                attempt++
                resumedFromRefresh = false
                continue
            }
            if (attempt >= maxAttempts) {
                throw RecognitionException(kind)
            }
            val requestBuilder = Request.Builder()
            requestBuilder.url(url)
            requestBuilder.header("Authorization", "Bearer " + holder.c)
            if (requestBody != null) {
                requestBuilder.method("PUT", vi5.g(requestBody.toString(), tj6.a("application/json")))
            }
            val current = client.httpClient.newCall(requestBuilder.build()).execute()
            response = current
            val result = try {
                val code = current.code
                // Only the first attempt may refresh an expired token
                if (code == 401 && attempt == 0) {
                    // The token being replaced is handed to refreshAccessToken; it is non-null
                    // because of the check made when it was stored.
                    val token = holder.c as String?
                    tokenRef = holder
                    savedResult = url
                    savedClient = client
                    savedBody = requestBody
                    savedAccount = acct
                    savedResponse = current
                    savedTokenRef = holder
                    savedMaxAttempts = maxAttempts
                    savedRetryCount = attempt
                    // Every local is saved and state set to 2 before the refresh call, since a
                    // suspended refresh resumes s with only these fields to rebuild from.
                    state = 2
                    refreshed = client.store.refreshAccessToken(token, this)
                    if (refreshed === suspended) {
                        return suspended
                    }
                    resumedFromRefresh = true
                    continue
                }
                if (code == 400) {
                    throw RecognitionException(AuthErrorKind.Invalid)
                }
                if (code == 404) {
                    throw RecognitionException(AuthErrorKind.Unknown)
                }
                // Example: a 401 on attempt 1 is not refreshed again and ends here with
                // Unavailable, as does any other unsuccessful code.
                if (!current.isSuccessful) {
                    throw RecognitionException(kind)
                }
                val cached = client.store.getCachedToken()
                if (cached != null) {
                    identity = Identity.of(cached)
                }
                // A missing cached token passes null to fx1.a, and a rejected check fails the call
                // even after a successful response.
                if (!fx1.a(identity, acct.identity)) {
                    throw RecognitionException(kind)
                }
                // The body is read to a string, parsed as JSON and passed to mz1.f, whose result
                // is returned after the response is closed.
                mz1.f(Json.parseToJsonElement(current.body!!.string()))
            } catch (e: Throwable) {
                i96.a(response, e)
                throw e
            }
            current.close()
            return result
        }
    }
}

/** The account a request is made for is its own identity. */
private val AccountInfo.identity: Identity get() = this

// The session's suspend calls, started with [frame] as their continuation: the value, or
// COROUTINE_SUSPENDED and the value later through frame.
private fun SessionManager.getAccessToken(frame: Continuation<Any?>): Any? =
    suspend { getAccessToken() }.startCoroutineUninterceptedOrReturn(frame)

private fun SessionManager.refreshAccessToken(token: Any?, frame: Continuation<Any?>): Any? =
    suspend { refreshAccessToken(token as String) }.startCoroutineUninterceptedOrReturn(frame)
