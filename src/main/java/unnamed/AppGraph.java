package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.telnoro.auth.SessionPrefs;
import app.telnoro.messages.MessageWorker;
import app.telnoro.push.PushTokenWorker;

import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * The app graph (also reached as the app host): builds the app's parts once per process and joins
 * them. The API server is the one ServerAddress names.
 */
public final class AppGraph {
    /** The ProfileStore kind of the encrypted profile store (any kind but 1 and 27 opens it). */
    public static final int PROFILE_STORE_KIND = 0;

    public final Context context;

    /** True while an activity of the app is started (MainActivity.onStart until onStop). */
    public volatile boolean inForeground;

    public final String baseUrl;

    /** Work that outlives screens: SupervisorJob on Dispatchers.Default. */
    public final ViewModelScope applicationScope;

    public final OkHttpClient httpClient;
    public final AppConfig config;
    public final AuthClient authClient;
    /** The stored session (preferences "session"). */
    public final SessionPrefs cacheStore;
    /** The account-deletion flags (preferences "account_state"). */
    public final NetworkState networkState;
    public final TokenRefresher tokenRefresher;
    public final SessionManager sessionManager;
    public final IdentityStore identityStore;
    public final IdentityResolver identityResolver;
    public final DeviceKeysApi deviceKeysApi;

    /** The registered device as stored on this install (the encrypted "telnoro_profile" store). */
    public final ProfileStore profileStore;

    /**
     * The app language: the chosen code (preferences "app_language"), applied to the app's locale
     * (MessageHandler mode 1) and synced with the user's settings on the server.
     */
    public final CodeSyncManager codeSyncManager;

    /** The stored chats of the accounts (preferences "telnoro_messages"). */
    public final AccountStore accountStore;

    /** Registers the device's identity and keeps its one-time and fallback keys published. */
    public final PreKeySync preKeySync;

    /** The account state a caller last stored on the graph (AccountActions code 14 reads it). */
    public volatile Object state;

    /** The chat engine, built on first use (AccountActions code 1). */
    public final Provider chatSync;

    /** A session object kept between calls; dropped whenever local data is wiped. */
    public volatile Object cachedSession;

    /** The scope background jobs of the graph run in (the application scope). */
    public final CoroutineScope scope;

    /** Whether the device is online. */
    public final Network network;

    /** The account the app currently works for. */
    public final AccountSource accountSource;

    public AppGraph(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.baseUrl = ServerAddress.baseUrl();
        this.applicationScope = ViewModelScope.application();
        this.httpClient = new OkHttpClient();
        this.config = new AppConfig();
        this.authClient = new AuthClient(this.httpClient);
        this.cacheStore = new SessionPrefs(this.context.getSharedPreferences("session", 0));
        this.networkState = new NetworkState(this.context.getSharedPreferences("account_state", 0));
        this.tokenRefresher = new TokenRefresher(this.authClient, this.cacheStore, this.networkState);
        this.sessionManager = new SessionManager(this.tokenRefresher, this.httpClient);
        this.identityStore = new IdentityStore();
        this.identityResolver = new IdentityResolver(this.context, this.sessionManager, this.config, this.applicationScope);
        this.deviceKeysApi = new DeviceKeysApi(this.baseUrl, new SessionTokenProvider(this.tokenRefresher), this.httpClient);
        this.scope = this.applicationScope;
        this.network = new Network(this.context);
        this.accountSource = new AccountSource(this.tokenRefresher);
        this.profileStore = new ProfileStore(this.context, PROFILE_STORE_KIND);
        this.codeSyncManager = new CodeSyncManager(new Storage(this.context.getSharedPreferences("app_language", 0)),
                new MessageHandler(this, 1), null, new LanguageSync(this), (kotlin.jvm.functions.Function0) new AccountActions(this, 0),
                this.applicationScope, null);
        this.accountStore = new AccountStore(this.context.getSharedPreferences("telnoro_messages", 0), new AccountActions(this, 9),
                () -> {
                    SearchResult account = this.accountSource.currentAccount();
                    return account != null ? account.id : null;
                },
                () -> this.tokenRefresher.getCachedToken());
        this.chatSync = new Provider(new AccountActions(this, 1));
        // Device keys: a count other than expected or a rejected fresh fallback key is logged as
        // DefaultValueProvider kinds 16 and 17 do; a changed device sends the outbox again.
        DeviceKeyStore deviceKeyStore = new DeviceKeyStore(openDatabase());
        this.preKeySync = new PreKeySync(deviceKeyStore, this.deviceKeysApi, this.profileStore,
                () -> deviceKeyStore,
                () -> this.tokenRefresher.getCachedToken(),
                () -> this.sessionManager.currentIdentity(),
                task -> {
                    ((kotlin.jvm.functions.Function0) task).invoke();
                    return Boolean.TRUE;
                },
                () -> {
                    scheduleOutbox();
                    return kotlin.Unit.INSTANCE;
                },
                new DefaultValueProvider(16), new DefaultValueProvider(17),
                () -> {
                    StoredAccount account = this.tokenRefresher.readCachedEntry();
                    return account != null ? account.email : null;
                });
    }

    /**
     * The Olm crypto store, shared by the process: opened on first use and kept in
     * DatabaseRegistry.holder until a wipe closes it.
     */
    public final OlmCryptoStore openDatabase() {
        RefHolder holder = DatabaseRegistry.holder;
        synchronized (holder) {
            OlmCryptoStore store = (OlmCryptoStore) holder.value;
            if (store == null || store.closed) {
                store = new OlmCryptoStore(new StoreScope(), new AndroidCompat(0), new PickleFileStore(this.context));
                holder.value = store;
            }
            return store;
        }
    }

    /** Retries an identity recovery that failed, then sends what waits in the outbox. */
    public final void retryIdentityRecovery() {
        new SwitchedTask(0, this, AppGraph.class, "retryIdentityRecovery", "retryIdentityRecovery()V", 0, 13).invoke();
    }

    /** The chat engine; built on the first call. */
    public final ChatSync chatSync() {
        return (ChatSync) this.chatSync.get();
    }

    public final ChatSync getChatSync() {
        return chatSync();
    }

    /** The current app-language code (e.g. "hu"). */
    public final String appLanguageCode() {
        return this.codeSyncManager.getCode();
    }

    /** True while a session is stored. */
    public final boolean hasSession() {
        return this.tokenRefresher.readCachedEntry() != null;
    }

    /** Drops what is kept in memory for the signed-in account. */
    public final void clearCaches() {
        this.cachedSession = null;
        this.tokenRefresher.setSession(null);
    }

    /**
     * Queues a run of the message worker, which sends what waits in the outbox once the device is
     * online. A queued or running send is kept.
     */
    public final void scheduleOutbox() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MessageWorker.class).setConstraints(constraints).build();
        WorkManager.getInstance(this.context).enqueueUniqueWork("outbox", ExistingWorkPolicy.KEEP, request);
    }

    /** The push token changed: registers it with the server in the background. */
    public final void refreshToken() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PushTokenWorker.class).setConstraints(constraints).build();
        WorkManager.getInstance(this.context).enqueueUniqueWork("push-token", ExistingWorkPolicy.REPLACE, request);
    }

    /** Picks up a stored session after the process starts: settings, chats and the push token. */
    public final void resumeSession() {
        CoroutineBuilders.launch(this.applicationScope, null, null, new SuspendAction(this, null, 0), 3);
    }

    /** Signs out: ends the session on the server, drops push state and what is cached. */
    public final Object logout(Continuation<? super kotlin.Unit> continuation) {
        return SuspendActionKt.logout(this, continuation);
    }

    /** Finishes a wipe of local data that an account deletion left pending. */
    public final Object resumePendingAccountWipe(Continuation<? super kotlin.Unit> continuation) {
        return SuspendActionKt.resumePendingAccountWipe(this, continuation);
    }

    /** The account was deleted on the server: ends the session and wipes local data. */
    public final Object wipeDeletedAccount(Continuation<? super kotlin.Unit> continuation) {
        return SuspendActionKt.wipeDeletedAccount(this, continuation);
    }

    /** Reloads the chat list from local storage (ChatSync.refresh; continuation-passing). */
    public final Object reloadChats(Continuation<? super kotlin.Unit> continuation) {
        return chatSync().refresh(continuation);
    }

    /** Fetches and processes the inbox (ChatSync.countUnreadAfterSync; continuation-passing). */
    public final Object syncInbox(Continuation<? super Integer> continuation) {
        return chatSync().countUnreadAfterSync(continuation);
    }

    /** Sends what waits in the outbox (ChatSync.flushOutbox; continuation-passing). */
    public final Object flushOutbox(Continuation<? super Boolean> continuation) {
        return chatSync().flushOutbox(continuation);
    }

    /**
     * True when this install has a registered device for the signed-in account whose signed
     * pre-keys are uploaded, so messages to it can be decrypted.
     */
    public final boolean hasUsableMessageKeys() {
        StoredAccount account = this.tokenRefresher.readCachedEntry();
        KeyState profile = this.profileStore.readProfile();
        return account != null && profile != null && profile.getSignedPrekeysUploaded()
                && profile.getEmail().equals(account.email);
    }

    /** The id of this install's registered device, null before it is registered. */
    public final String registeredDeviceId() {
        KeyState profile = this.profileStore.readProfile();
        return profile != null ? profile.getDeviceId() : null;
    }

    /** Posts the "new message" notification after a wake push (unless the app is in front). */
    public final void showNewMessageNotification() {
        new MessageHandler(this, 0).invoke(new PushMessage(Collections.emptyMap(), false));
    }

    /**
     * Registers this device's FCM token with the server (PUT v1/devices/{id}/push-token);
     * continuation-passing form of a suspend function.
     */
    public final Object uploadPushToken(Continuation<? super kotlin.Unit> continuation) {
        return SuspendActionKt.uploadPushToken(this, continuation);
    }

    /**
     * Syncs the app language with the user's settings on the server (CodeSyncManager.syncWithRemote;
     * continuation-passing).
     */
    public final Object syncAppLanguage(Continuation<? super ScreenKind> continuation) {
        return this.codeSyncManager.syncWithRemote(continuation);
    }

    /** Wipes all local data of the account: preferences, the database and the key entry. */
    public final void wipeLocalData() {
        new AccountActions(this, 13).get();
    }

    /** Connectivity as the platform reports it. */
    public static final class Network {
        public final Context context;

        public Network(Context context) {
            this.context = context;
        }

        /** True when the active network has internet access. */
        public final boolean isOnline() {
            ConnectivityManager manager = this.context.getSystemService(ConnectivityManager.class);
            if (manager == null) {
                return false;
            }
            android.net.Network active = manager.getActiveNetwork();
            if (active == null) {
                return false;
            }
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(active);
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
    }

    /** The account of the stored session: the signed-in user's id, null when none is known. */
    public static final class AccountSource {
        public final TokenRefresher tokenRefresher;

        public AccountSource(TokenRefresher tokenRefresher) {
            this.tokenRefresher = tokenRefresher;
        }

        public final SearchResult currentAccount() {
            String userId = this.tokenRefresher.getCachedToken();
            return userId != null ? new SearchResult(userId) : null;
        }
    }

    /** A value built on the first get() and kept. */
    public static final class Provider {
        private final LazyState value;

        public Provider(kotlin.jvm.functions.Function0<?> factory) {
            this.value = new LazyState(factory);
        }

        public final Object get() {
            return this.value.getValue();
        }

        public final boolean isInitialized() {
            return this.value.isInitialized();
        }
    }
}
