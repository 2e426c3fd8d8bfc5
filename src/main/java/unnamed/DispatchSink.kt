package unnamed

/**
 * Installs (primary) or removes (secondary) the change triggers of the table at tableId (Room's
 * startTrackingTable and stopTrackingTable).
 */
interface DispatchSink {
    suspend fun dispatchPrimary(observer: DispatchObserver, tableId: Int)

    suspend fun dispatchSecondary(observer: DispatchObserver, tableId: Int)
}
