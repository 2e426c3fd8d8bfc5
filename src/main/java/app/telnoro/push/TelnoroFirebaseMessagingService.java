/*
 * Receives Firebase Cloud Messaging pushes and token changes, and forwards them into the app graph
 * held by TelnoroApp. An incoming message is wrapped in IncomingMessage and acted on only when its
 * data key "t" equals "wake" and the Application is a TelnoroApp. A PushMessage is then built from
 * the data map and a flag telling whether a notification is attached. That flag comes from the
 * bundle's gcm.n keys when the message has no notification of its own. After logging, the
 * PushMessage goes to the router's message handler, unless the session store's token-source
 * listeners end the call first. New tokens only make the graph refresh its token.
 */
package app.telnoro.push;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.telnoro.TelnoroApp;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;

import unnamed.AccountActions;
import unnamed.ActionRouter;
import unnamed.AppGraph;
import unnamed.BundleReader;
import unnamed.EqualityUtils;
import unnamed.FirebaseTokenSource;
import unnamed.IncomingMessage;
import unnamed.MessageHandler;
import unnamed.NotificationInfo;
import unnamed.PushDataMap;
import unnamed.PushMessage;
import unnamed.ServiceRegistrationHelper;
import unnamed.SessionStore;
import unnamed.SimpleMap;

public final class TelnoroFirebaseMessagingService extends FirebaseMessagingService {
    // Handles an incoming push message; only "wake" messages are acted on.
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The wrapper supplies the data map, the raw bundle and the notification field that the
        // steps below read and update.
        IncomingMessage message = new IncomingMessage(remoteMessage);
        if (EqualityUtils.areEqual(((PushDataMap) message.getData()).get("t"), "wake")) {
            Application application = getApplication();
            boolean isTelnoroApp = application instanceof TelnoroApp;
            FirebaseTokenSource tokenSource = null;
            TelnoroApp app;
            if (isTelnoroApp) {
                app = (TelnoroApp) application;
            } else {
                app = null;
            }
            // If the Application is not a TelnoroApp, the message is dropped without logging.
            if (app != null) {
                Map map = message.getData();
                Bundle bundle = message.bundle;
                NotificationInfo notification = message.notification;
                // The flag becomes true only if message.notification is non-null after the bundle
                // step, whether it was set before or by that step.
                boolean hasNotification = false;
                // Parses the notification keys of the bundle; the values read are not kept.
                if (notification == null && BundleReader.isNotification(bundle)) {
                    // This block runs only when no notification is attached yet and
                    // BundleReader.isNotification accepts the bundle.
                    Object shared = NotificationInfo.shared;
                    BundleReader reader = new BundleReader(bundle);
                    NotificationInfo notificationInfo = new NotificationInfo(27);
                    reader.getString("gcm.n.title");
                    reader.getLocalizationKey("gcm.n.title");
                    Object[] titleArgs = reader.getLocalizationArgs("gcm.n.title");
                    if (titleArgs != null) {
                        String[] titleArgStrings = new String[titleArgs.length];
                        for (int i = 0; i < titleArgs.length; i++) {
                            // String.valueOf turns each argument into text, so a null argument
                            // becomes the string "null".
                            titleArgStrings[i] = String.valueOf(titleArgs[i]);
                        }
                    }
                    reader.getString("gcm.n.body");
                    reader.getLocalizationKey("gcm.n.body");
                    Object[] bodyArgs = reader.getLocalizationArgs("gcm.n.body");
                    if (bodyArgs != null) {
                        String[] bodyArgStrings = new String[bodyArgs.length];
                        for (int i = 0; i < bodyArgs.length; i++) {
                            bodyArgStrings[i] = String.valueOf(bodyArgs[i]);
                        }
                    }
                    reader.getString("gcm.n.icon");
                    // gcm.n.sound2 takes precedence, and gcm.n.sound is read only when sound2 is
                    // null or "" (TextUtils.isEmpty is true for both).
                    if (TextUtils.isEmpty(reader.getString("gcm.n.sound2"))) {
                        reader.getString("gcm.n.sound");
                    }
                    reader.getString("gcm.n.tag");
                    reader.getString("gcm.n.color");
                    reader.getString("gcm.n.click_action");
                    reader.getString("gcm.n.android_channel_id");
                    // gcm.n.link_android is preferred, gcm.n.link is the fallback, and a link is
                    // parsed as a Uri only when one of them is non-empty.
                    String link = reader.getString("gcm.n.link_android");
                    if (TextUtils.isEmpty(link)) {
                        link = reader.getString("gcm.n.link");
                    }
                    if (!TextUtils.isEmpty(link)) {
                        Uri.parse(link);
                    }
                    reader.getString("gcm.n.image");
                    reader.getString("gcm.n.ticker");
                    reader.getInteger("gcm.n.notification_priority");
                    reader.getInteger("gcm.n.visibility");
                    reader.getInteger("gcm.n.notification_count");
                    reader.getBoolean("gcm.n.sticky");
                    reader.getBoolean("gcm.n.local_only");
                    reader.getBoolean("gcm.n.default_sound");
                    reader.getBoolean("gcm.n.default_vibrate_timings");
                    reader.getBoolean("gcm.n.default_light_settings");
                    reader.getVibrateTimings();
                    reader.getLightSettings();
                    reader.getEventTime();
                    // Storing the new NotificationInfo is what turns hasNotification true below,
                    // even though none of the parsed values were put into it.
                    message.notification = notificationInfo;
                }
                if (message.notification != null) {
                    hasNotification = true;
                }
                // The PushMessage carries the raw data map plus the notification flag, and it is
                // the object the message handler receives.
                PushMessage pushMessage = new PushMessage(map, hasNotification);
                AppGraph graph = app.getGraph();
                SimpleMap data = (PushDataMap) map;
                if (EqualityUtils.areEqual(data.get("t"), "wake")) {
                    // The log records the notification flag and graph.inForeground, and NO_SESSION
                    // is logged when there is no session or the identity store returns null.
                    Log.i("TelnoroPush", "wake received notification=" + hasNotification + " foreground=" + graph.inForeground);
                    if (!graph.sessionStore.hasSession() || graph.identityStore.getIdentity() == null) {
                        Log.i("TelnoroPush", "skip=NO_SESSION");
                    }
                }
                SessionStore sessionStore = graph.sessionStore;
                // A session store is inspected only if it is also a FirebaseTokenSource, and with
                // at least one listener the method returns before reaching the router. An empty
                // listener list, or a store of any other type, lets control go on to the router.
                if (sessionStore instanceof FirebaseTokenSource) {
                    tokenSource = (FirebaseTokenSource) sessionStore;
                }
                if (tokenSource != null) {
                    Iterator iterator = tokenSource.listeners.iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        ServiceRegistrationHelper.throwClassCast();
                        return;
                    }
                }
                ActionRouter router = graph.router;
                // The handler gets the message only when accountActions yields true, and
                // fallbackActions is then queried with its result left unused.
                if ((Boolean) ((AccountActions) router.accountActions).get() && EqualityUtils.areEqual(data.get("t"), "wake")) {
                    ((MessageHandler) router.messageHandler).invoke(pushMessage);
                    ((AccountActions) router.fallbackActions).get();
                }
            }
        }
    }

    // Called with a new push token; asks the app graph to refresh it.
    @Override
    public final void onNewToken(String token) {
        Application application = getApplication();
        TelnoroApp app;
        // This is the same TelnoroApp guard as in c, so other Application types ignore the new
        // token.
        if (application instanceof TelnoroApp) {
            app = (TelnoroApp) application;
        } else {
            app = null;
        }
        if (app != null) {
            // Only a graph-wide token refresh is triggered, and the token argument itself is not
            // handed on.
            app.getGraph().refreshToken();
        }
    }
}
