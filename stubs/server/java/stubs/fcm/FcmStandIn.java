// Stand-in for Firebase Cloud Messaging's servers, for tests under Robolectric: it does what the build's google-services values and
// merged manifest would (FirebaseApp initialised, the Firebase components listed), hands out registration tokens to the real
// firebase-messaging (as its FirebaseInstanceIdInternal component) and delivers data messages to the app's FirebaseMessagingService
// as FCM would: a RemoteMessage, onMessageReceived on a background thread; a new token reaches onNewToken.
package stubs.fcm;

import android.app.Application;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import stubs.server.PushSender;

public final class FcmStandIn implements FirebaseInstanceIdInternal, PushSender {
    private static final String SENDER_ID = "100000000001";
    private static volatile FcmStandIn current;

    private final FirebaseMessagingService service;
    private final ExecutorService delivery = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "fcm-stand-in");
        t.setDaemon(true);
        return t;
    });
    private String token;
    private int delivered;

    private FcmStandIn(FirebaseMessagingService service) {
        this.service = service;
    }

    /** Lists the Firebase components (as the merged manifest does), initialises FirebaseApp and creates the app's messaging service. */
    public static FcmStandIn install(Application app, Class<? extends FirebaseMessagingService> serviceClass) {
        FcmStandIn standIn = new FcmStandIn(Robolectric.setupService(serviceClass));
        current = standIn;
        ServiceInfo info = new ServiceInfo();
        info.name = ComponentDiscoveryService.class.getName();
        info.packageName = app.getPackageName();
        info.metaData = new Bundle();
        for (String registrar : new String[] {"com.google.firebase.messaging.FirebaseMessagingRegistrar",
                "com.google.firebase.installations.FirebaseInstallationsRegistrar", Registrar.class.getName()}) {
            info.metaData.putString("com.google.firebase.components:" + registrar, ComponentRegistrar.class.getName());
        }
        Shadows.shadowOf(app.getPackageManager()).addOrUpdateService(info);
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:" + SENDER_ID + ":android:0123456789abcdef")
                .setProjectId("telnoro-stand-in")
                .setApiKey("AIzaSyStandInStandInStandInStandIn00000")
                .setGcmSenderId(SENDER_ID)
                .build());
        return standIn;
    }

    /** The Firebase component that makes this stand-in the token source of FirebaseMessaging. */
    public static final class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return List.of(Component.of(current, FirebaseInstanceIdInternal.class));
        }
    }

    /** The token now handed out, null when none is (none asked for yet, or deleted). */
    public synchronized String currentToken() {
        return token;
    }

    /** FCM replaces the token: the service hears of the new one. */
    public synchronized String rotateToken() {
        token = null;
        return mint();
    }

    /** Waits until the messages handed over so far were delivered to the service. */
    public void awaitDelivery() {
        try {
            delivery.submit(() -> { }).get();
        } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    private String mint() {
        token = "fcm-" + UUID.randomUUID();
        String fresh = token;
        delivery.execute(() -> service.onNewToken(fresh));
        return token;
    }

    // ---- FirebaseInstanceIdInternal: what FirebaseMessaging.getToken/deleteToken ask ----

    @Override
    public String getId() {
        return "stand-in-installation";
    }

    @Override
    public synchronized String getToken() {
        return token != null ? token : mint();
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(getToken());
    }

    @Override
    public synchronized void deleteToken(String senderId, String scope) {
        token = null;
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
        // The new token goes to the service directly, where FirebaseMessaging's listener would send it.
    }

    // ---- PushSender: the API server sends a data message to a token ----

    @Override
    public void send(String to, Map<String, String> data) {
        synchronized (this) {
            if (!to.equals(token)) return; // an unknown or deleted token: FCM drops the message
        }
        Bundle bundle = new Bundle();
        data.forEach(bundle::putString);
        bundle.putString("from", SENDER_ID);
        bundle.putString("google.message_id", "0:" + System.nanoTime());
        bundle.putLong("google.sent_time", System.currentTimeMillis());
        RemoteMessage message = new RemoteMessage(bundle);
        delivery.execute(() -> {
            service.onMessageReceived(message);
            synchronized (this) {
                delivered++;
            }
        });
    }

    /** How many data messages reached the service. */
    public synchronized int delivered() {
        return delivered;
    }
}
