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

    /** Whether a session is stored (the messaging service asks before handling a push). */
    public final SessionStore sessionStore;

    /**
     * Where a "wake" push goes: the signed-in check (AccountActions code 15), the new-message
     * notification (MessageHandler mode 0) and the inbox fetch by InboxWorker (AccountActions code 12).
     */
    public final ActionRouter router;

    /** The messages API of the signed-in device (the same server and session as the chat engine's). */
    public final MessageRepository repository;

    /** The platform's per-app notification settings, which the You page links to where they exist. */
    public final NotificationOptions options = new NotificationOptions();

    /** Where this graph keeps its open Olm crypto store (the process-wide DatabaseRegistry.holder). */
    public final RefHolder databaseHolder;

    public AppGraph(Context context) {
        this(context, DatabaseRegistry.holder);
    }

    /** A graph whose Olm crypto store is kept in databaseHolder (a second account's device in tests). */
    public AppGraph(Context context, RefHolder databaseHolder) {
        this.databaseHolder = databaseHolder;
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
        // The contacts' public ids and names kept for the signed-in user come back (IdentityResolver.warmUp).
        CoroutineBuilders.launch(this.applicationScope, null, null,
                (kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object>) (s, c) -> this.identityResolver.warmUp(c), 3);
        this.deviceKeysApi = new DeviceKeysApi(this.baseUrl, new SessionTokenProvider(this.tokenRefresher), this.httpClient);
        this.scope = this.applicationScope;
        this.network = new Network(this.context);
        this.profileStore = new ProfileStore(this.context, PROFILE_STORE_KIND);
        this.accountSource = new AccountSource(this);
        this.sessionStore = this::hasSession;
        this.router = new ActionRouter(new AccountActions(this, 15), new MessageHandler(this, 0), new AccountActions(this, 12));
        this.repository = new MessageRepository(okhttp3.HttpUrl.get(StringUtil.trimEnd(this.baseUrl, '/')), this.httpClient,
                new SessionTokenProvider(this.tokenRefresher));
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
        // DefaultValueProvider kinds 16 and 17 do; a changed device sends the outbox again and
        // registers the push token for the new device id.
        DeviceKeyStore deviceKeyStore = new DeviceKeyStore(openDatabase());
        this.preKeySync = new PreKeySync(deviceKeyStore, this.deviceKeysApi, this.profileStore,
                // The store is opened again after a wipe (account deletion, identity reset).
                () -> new DeviceKeyStore(openDatabase()),
                () -> this.tokenRefresher.getCachedToken(),
                // Identity recovery: keeps the message history and drops the old identity
                // (AccountActions code 4), which needs the chat engine's lock.
                new AccountActions(this, 4),
                task -> {
                    // The recovery runs while the chat engine is idle; a busy engine makes it a
                    // retryable failure.
                    kotlinx.coroutines.sync.Mutex mutex = chatSync().mutex;
                    if (!mutex.tryLock(null)) {
                        return Boolean.FALSE;
                    }
                    try {
                        ((kotlin.jvm.functions.Function0) task).invoke();
                        return Boolean.TRUE;
                    } finally {
                        mutex.unlock(null);
                    }
                },
                () -> {
                    scheduleOutbox();
                    refreshToken();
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
        RefHolder holder = this.databaseHolder;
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

    /** The signed-in account as the main screens see it. */
    public final AuthState currentState() {
        StoredAccount account = this.tokenRefresher.readCachedEntry();
        return new AuthState(this.tokenRefresher.getCachedToken(), account != null ? account.email : null,
                registeredDeviceId(), hasUsableMessageKeys(), chatSync());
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
     * online. The new run replaces a waiting one (e.g. one backing off after a failed send), so a
     * retried or new message goes out now.
     */
    public final void scheduleOutbox() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MessageWorker.class).setConstraints(constraints).build();
        WorkManager.getInstance(this.context).enqueueUniqueWork("outbox", ExistingWorkPolicy.REPLACE, request);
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

    /** Whether the platform has notification settings per app (Android 8 and later). */
    public static final class NotificationOptions {
        public final boolean isEnabled() {
            return android.os.Build.VERSION.SDK_INT >= 26;
        }
    }

    /**
     * The account the messages belong to: this install's registered device of the signed-in user
     * (the id ChatSync sends, fetches the inbox and keeps its messages under), null when none is known.
     */
    public static final class AccountSource {
        public final AppGraph graph;

        public AccountSource(AppGraph graph) {
            this.graph = graph;
        }

        public final SearchResult currentAccount() {
            StoredAccount account = this.graph.tokenRefresher.readCachedEntry();
            KeyState profile = this.graph.profileStore.readProfile();
            return account != null && profile != null && profile.getEmail().equals(account.email)
                    ? new SearchResult(profile.getDeviceId()) : null;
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
