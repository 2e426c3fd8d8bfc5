/*
 * Deletes by deviceId with deleteMessage when one is given, else by fallbackKey with
 * deleteConversation; notify follows isPrimary, and nothing happens when both are null.
 */
package unnamed

suspend fun keyUpload(deviceId: String?, isPrimary: Boolean, keyStore: ChatSync, fallbackKey: String?) {
    if (deviceId != null) {
        if (isPrimary) { keyStore.deleteMessage(deviceId, notify = true) }
        else keyStore.deleteMessage(deviceId, notify = false)
        return
    } 
    if (fallbackKey == null) return
    if (isPrimary) { keyStore.deleteConversation(fallbackKey, notify = true) }
    else keyStore.deleteConversation(fallbackKey, notify = false)
}
