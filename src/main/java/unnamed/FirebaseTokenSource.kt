package unnamed

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CopyOnWriteArraySet

public class FirebaseTokenSource(public val messaging: FirebaseMessaging) : PushTokenSource {

    public val listeners = CopyOnWriteArraySet<Any>()

    override suspend fun fetchToken(): PushToken {
        messaging.g(true)
        // await suspends until the token task completes and throws if that task fails.
        return PushToken(token = messaging.token.await(), type = "fcm")
    }

    override suspend fun deleteToken() {
        messaging.g(false)
        // When e() returns null, this completes immediately and no token is deleted.
        if (messaging.e() == null) Tasks.forResult(null).await() else messaging.deleteToken().await()
    }
}
