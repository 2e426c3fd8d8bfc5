package unnamed

/**
 * ChatSync's view of the signed-in account: [accountId] names the account whose messages ChatSync
 * loads and stores when its AccountStore has no current account.
 */
interface ContinuationDispatcher {
    suspend fun accountId(): String
}
