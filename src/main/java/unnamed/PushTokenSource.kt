package unnamed

/** Where the device's push token comes from (Firebase Cloud Messaging in the app). */
interface PushTokenSource {
    /** The current token; fetching switches automatic token handling on. */
    suspend fun fetchToken(): PushToken

    /** Gives the token up, so no more pushes reach this install. */
    suspend fun deleteToken()
}
