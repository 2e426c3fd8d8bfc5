/*
 * Fetches and stores a user's public identity, making up to four attempts. Between attempts it
 * passes 2_000, 10_000 and 60_000 to syncNames. A parsed userId that differs from the requested
 * one counts as a failed attempt. An Unknown RecognitionException memoizes the request and ends
 * the retries with null.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class RetryingFetcher(
    private val service: IdentityResolver,
    private val request: AccountInfo,
    private val userId: String,
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetch(): IdentityChange? {
        val delays = listOf(2_000L, 10_000L, 60_000L)
        var failure: Exception? = null

        // one attempt more than there are delays; the last failure is not followed by a wait
        for (index in 0..delays.size) {
            try {
                val path = listOf("v1", "users", userId, "public-id")
                // Only the resolve call runs on Dispatchers.IO; parsing and storing continue on
                // the caller's context.
                val response = withContext(Dispatchers.IO) {
                    service.resolveInput(request, path, null)
                }
                val parsed = service.parseUser(response)
                if (parsed.userId != userId) {
                    throw RecognitionException(AuthErrorKind.Unavailable)
                }
                service.storeIdentity(request, parsed)
                return parsed
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                failure = exception
            }

            // Only an attempt that threw reaches this check, so failure holds this attempt's
            // exception.
            if ((failure as? RecognitionException)?.reason == AuthErrorKind.Unknown) {
                withContext(service.handlerContext) {
                    service.memoize(request, userId)
                }
                return null
            }

            if (index < delays.size) {
                service.syncNames(delays[index])
            }
        }

        return null
    }
}
