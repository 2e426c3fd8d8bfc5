package unnamed

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Отменяет push-работы, заново применяет настройку звука сообщений и снимает все уведомления.
 */
fun clearPushState(context: Context) {
    val workManager = p15.c(context)
    workManager.cancelUniqueWork("push-inbox")
    workManager.cancelUniqueWork("push-token")
    SoundPrefs.apply(
        context.applicationContext.getSharedPreferences("notifications", Context.MODE_PRIVATE)
            .getBoolean("message_sound", true)
    )
    context.getSystemService(NotificationManager::class.java)!!.cancelAll()
}

/**
 * Фетчит inbox по пушу, только если есть сессия и ключи. Если что-то пришло, сессия
 * всё ещё есть и приложение не на переднем плане — запускает fetchTask.
 */
suspend fun syncPushInbox(
    reset: suspend () -> Any?,

    foreground: ActionCallback,
    fetchTask: ActionCallback,

    session: ActionCallback,
    keys: ActionCallback
) {
    // Both checks come before the fetch, so no inbox work runs without a session or usable keys.
    if (!(session.get() as Boolean)) {
        Log.i("ChatPush", "skip=NO_SESSION")
        return
    }

    if (!(keys.get() as Boolean)) {
        Log.i("ChatPush", "skip=NO_USABLE_KEYS")
        return
    }


    val arrived = (reset() as Number).toInt()
    Log.i("ChatPush", "arrived=${arrived}")
    // Cancellation during the fetch stops here, before the later checks or the task run.
    coroutineContext.ensureActive()
    if (arrived <= 0) return
    // The session is checked again because it may have ended while the fetch was suspended.
    if (!(session.get() as Boolean)) {
        Log.i("ChatPush", "skip=NO_SESSION")
        return
    }
    if (foreground.get() as Boolean) {
        Log.i("ChatPush", "skip=FOREGROUND")
        return
    }

    fetchTask.run()
}
