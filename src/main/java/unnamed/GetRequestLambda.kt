package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

/**
 * The blocking part of a user API read: GET of the [path] segments with the account's token,
 * giving the reply's JSON object. Any failure, or a reply that is no JSON object, throws
 * ApiException(Unavailable). A [body], when given, is sent with the request.
 */
class GetRequestLambda(
    private val api: UserApi,
    private val account: AccountRef,
    private val path: List<String>,
    private val body: JsonObject?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> JsonObject {
    override suspend fun invoke(scope: CoroutineScope): JsonObject {
        val outcome = api.client.sendRequest("GET", "/" + path.joinToString("/"), body, account.accessToken)
        val success = outcome as? HttpSuccess ?: throw ApiException(ApiError.Unavailable)
        return api.client.parseJsonObject(success.body) ?: throw ApiException(ApiError.Unavailable)
    }
}
