package unnamed

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/** What the push-token registration needs to reach the server: its address, a client and the session's tokens. */
class PushApiClient(
    @JvmField val baseUrl: HttpUrl,
    @JvmField val httpClient: OkHttpClient,
    @JvmField val tokenProvider: TokenProvider,
)
