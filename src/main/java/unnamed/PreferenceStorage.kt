package unnamed

/**
 * Preferences kept in a store, with a per-thread flag [editing] set while an edit runs.
 */
class PreferenceStorage(@JvmField val store: PreferenceStoreHandle) {
    @JvmField
    val editing: ThreadLocal<Boolean> = ThreadLocal()
}
