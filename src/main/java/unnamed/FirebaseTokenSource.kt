/*
 * Supplies Firebase Cloud Messaging tokens to the push code: fetching turns auto-init on and tags
 * the token as fcm, while deleting turns auto-init off before dropping the stored token.
 */
package unnamed

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CopyOnWriteArraySet

public open class FirebaseTokenSource(public val messaging: FirebaseMessaging) : PushTokenSource {

    @JvmField
    public val listeners = CopyOnWriteArraySet<Any>()

    override suspend fun fetchToken(): PushToken {
        messaging.isAutoInitEnabled = true
        return PushToken(token = messaging.token.await(), type = "fcm")
    }

    override suspend fun deleteToken() {
        messaging.isAutoInitEnabled = false
        // deleteToken completes at once, deleting nothing, when no token is stored.
        messaging.deleteToken().await()
    }
}
