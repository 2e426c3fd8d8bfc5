/*
 * Runs one of many app-level jobs against a shared AppGraph, picked by the action number fixed at
 * construction. The jobs include reading the app locale, wiring a ChatSync to an HTTP message
 * repository, and reporting the cached account's email, credentials or sign-in state. Others open
 * the database, reset or wipe stored messages and key material, or queue inbox work. get does the
 * work and invoke forwards to it, so one object serves as both an ActionCallback and a
 * ValueSupplier. Case 1 hands ChatSync further instances with actions 7 and 8, and cases 4 and 13
 * end with the same database, key and session teardown.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.telnoro.MainActivity;
import app.telnoro.messages.AccountHistory;
import app.telnoro.messages.HistoryAccount;
import app.telnoro.messages.MessageData;
import app.telnoro.messages.ResetHistory;
import app.telnoro.push.InboxWorker;

import java.security.KeyStore;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.NetworkRequestCompat;

import kotlinx.serialization.KSerializer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class AccountActions implements ActionCallback, ValueSupplier<Object> {
    /**
     * Branch selector for get: 0 to 15 each have their own case, and any other value runs the
     * default, which returns the value of the host's chatSync supplier.
     */
    public final int action;
    /**
     * Supplies every dependency the branches use: context, token refresher, account store, network
     * state, base URL and the database opener.
     */
    public final AppGraph host;

    public AccountActions(AppGraph appHost, int i) {
        this.action = i;
        this.host = appHost;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final Object get() {
        try {
            switch (this.action) {
                // App locales are read only on API 33 and up; the LocaleDelegate result is tried
                // first, and its language tags win when it is non-empty.
                case 0: {
                    AppGraph appHost = this.host;
                    Context context = appHost.context;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 33) {
                        LocaleResult availableLocales;
                        if (sdk >= 33) {
                            Object localeManager = LocaleDelegate.localeManager();
                            if (localeManager != null) {
                                availableLocales = LocaleResult.wrap(LocaleHelper.applicationLocales(localeManager));
                            } else {
                                availableLocales = LocaleResult.EMPTY;
                            }
                        } else {
                            availableLocales = LocaleDelegate.requestedLocales;
                            if (availableLocales == null) {
                                availableLocales = LocaleResult.EMPTY;
                            }
                        }
                        String tags = !availableLocales.isEmpty() ? availableLocales.value.list.toLanguageTags() : null;
                        if (tags != null) {
                            return tags;
                        }
                        // Falls back to the system LocaleManager's application locales; an empty
                        // locale list gives an empty tag string rather than null.
                        String languageTags = context.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags();
                        return languageTags;
                    }
                    return null;
                }
                // Builds a fresh ChatSync on every call, with a new repository and HTTP client
                // each time; nothing here caches it.
                case 1: {
                    AppGraph appHost2 = this.host;
                    String str = appHost2.baseUrl;
                    TokenRefresher tokenRefresher = appHost2.tokenRefresher;
                    TokenProvider authenticator = new SessionTokenProvider(tokenRefresher);
                    OkHttpClient clientBuilder = new OkHttpClient();
                    MessageRepository messageRepository;
                    // The repository takes the authenticator, URL and client together, below.
                    String trimmedUrl = StringUtil.trimEnd(str, '/');
                    // Trailing slashes are stripped before parsing, so a base URL ending in '/'
                    // and the same URL without it give the same base.
                    HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                    urlBuilder.parse$okhttp(null, trimmedUrl);
                    HttpUrl build = urlBuilder.build();
                    String str2 = build.scheme();
                    // Plain http is only accepted for loopback hosts
                    if (!Equality.areEqual(str2, "https") && (!Equality.areEqual(str2, "http")
                            || !ListUtil.listOf(new String[]{"localhost", "127.0.0.1", "::1"}).contains(build.host()))) {
                        Errors.illegalArgument("Failed requirement.");
                        throw null;
                    }
                    // build is the repository's base URL.
                    OkHttpClient.Builder clientOptions = clientBuilder.newBuilder();
                    // Redirects, including https-to-http ones, are not followed, so a redirect
                    // response reaches the repository as-is; failed connections are not retried,
                    // and a whole call is capped at 30 seconds.
                    clientOptions.followRedirects(false);
                    clientOptions.followSslRedirects(false);
                    clientOptions.retryOnConnectionFailure(false);
                    clientOptions.callTimeout(30L, TimeUnit.SECONDS);
                    messageRepository = new MessageRepository(build, new OkHttpClient(clientOptions), authenticator);
                    // The repository decodes with its own Json (unknown keys ignored).
                    OlmCryptoStore openDatabase = appHost2.openDatabase();
                    AccountStore accountStore = appHost2.accountStore;
                    // Callable references that ChatSync can invoke later: the host's
                    // scheduleOutbox and the refresher's currentUserId.
                    SwitchedTask scheduleOutbox = new SwitchedTask(0, appHost2, AppGraph.class, "scheduleOutbox", "scheduleOutbox()V", 0, 1);
                    TokenRefresher refresher = appHost2.tokenRefresher;
                    SwitchedTask currentUserId = new SwitchedTask(0, refresher, TokenRefresher.class, "currentUserId", "currentUserId()Ljava/lang/String;", 0, 2);
                    HostLambda hostLambda = new HostLambda(appHost2, null, 0);
                    HostSuspendLambda firstSuspendLambda = new HostSuspendLambda(appHost2, null, 0);
                    HostSuspendLambda secondSuspendLambda = new HostSuspendLambda(appHost2, null, 1);
                    // Action 7 returns the app language code and action 8 opens the database, each
                    // time ChatSync calls them.
                    AccountActions chatSyncAction = new AccountActions(appHost2, 7);
                    AccountActions databaseAction = new AccountActions(appHost2, 8);
                    return new ChatSync(messageRepository, openDatabase, accountStore, hostLambda, firstSuspendLambda, scheduleOutbox, secondSuspendLambda, chatSyncAction, databaseAction, currentUserId);
                }
                case 2: {
                    StoredAccount readCachedEntry = this.host.tokenRefresher.readCachedEntry();
                    if (readCachedEntry != null) {
                        return readCachedEntry.email;
                    }
                    return null;
                }
                // Cases 3 and 8 both open the database through the host.
                case 3:
                    return this.host.openDatabase();
                // Resets the account identity. It saves the current history, rewrites the stored
                // messages, then tears down the databases, the key store entry and the cached
                // session.
                case 4: {
                    AppGraph appHost3 = this.host;
                    ChatSync chatSync = appHost3.chatSync();
                    SearchResult currentAccount = appHost3.accountSource.currentAccount();
                    String str3 = currentAccount != null ? currentAccount.id : null;
                    AccountStore accountStore = chatSync.store;
                    // Precondition: the caller already holds ChatSync's mutex; if the mutex is
                    // unlocked, the reset fails with "Check failed." and nothing is written.
                    if (!chatSync.mutex.isLocked()) {
                        Errors.illegalState("Check failed.");
                        return null;
                    }
                    // accountStore.accountActions must be an AccountActions instance. Its value is
                    // read before and after loading messages, and the two reads must be equal or
                    // the reset stops with "Reset history account mismatch" before any write.
                    AccountActions accountActions = (AccountActions) accountStore.accountActions;
                    Object currentHistoryAccount = accountActions.get();
                    if (currentHistoryAccount == null) {
                        Errors.illegalArgument("Required value was null.");
                        return null;
                    }
                    HistoryAccount historyAccount = (HistoryAccount) currentHistoryAccount;
                    // A missing current account loads under the empty id; sent messages are
                    // stripped from what is loaded.
                    MessageData stripSentMessages = MessageDataUtils.stripSentMessages(accountStore.loadMessages(str3 == null ? "" : str3));
                    if (!Equality.areEqual(accountActions.get(), historyAccount)) {
                        Errors.illegalState("Reset history account mismatch");
                        return null;
                    }
                    // All writes go through one editor, so the reset history, the new account
                    // history and the removal are applied together by the single commit below.
                    SharedPreferences.Editor edit = accountStore.preferences().edit();
                    JsonCodec jsonCodec = JsonCodec.DEFAULT;
                    ResetHistory resetHistory = new ResetHistory(historyAccount, stripSentMessages);
                    SharedPreferences.Editor putString = edit.putString("identity_reset_history",
                            jsonCodec.encode((KSerializer) ResetHistory.Companion.serializer(), resetHistory));
                    // The store's current account id becomes the key for the new AccountHistory;
                    // if it is null, the reset stops with the staged edits uncommitted.
                    String currentAccountId = accountStore.currentAccountId();
                    if (currentAccountId == null) {
                        Errors.illegalState("Required value was null.");
                        return null;
                    }
                    AccountHistory accountHistory = new AccountHistory(stripSentMessages, str3 == null ? "" : str3);
                    SharedPreferences.Editor putString2 = putString.putString(currentAccountId,
                            jsonCodec.encode((KSerializer) AccountHistory.Companion.serializer(), accountHistory));
                    if (str3 != null) {
                        putString2.remove(str3);
                    }
                    // If commit reports failure, the reset stops before the teardown, leaving the
                    // database and key in place.
                    if (!putString2.commit()) {
                        Errors.illegalState("Message storage failed");
                        return null;
                    }
                    // Publishes messages reloaded after the commit, so ChatSync gets what was
                    // actually stored.
                    chatSync.publishState(accountStore.loadMessages(str3 == null ? "" : str3));
                    Context context = appHost3.context;
                    OlmCryptoStore database = appHost3.openDatabase();
                    RefHolder holder = DatabaseRegistry.holder;
                    ContextTask wipeTask = new ContextTask(context, 1);
                    // The local instance and the shared one in DatabaseRegistry are both closed
                    // before the key entry is deleted and the ContextTask runs.
                    database.close();
                    // Close the shared database instance as well before dropping the stored key
                    synchronized (holder) {
                        try {
                            OlmCryptoStore shared = (OlmCryptoStore) holder.value;
                            if (shared != null) {
                                shared.close();
                            }
                        } finally {
                            // Cleared in finally, so the registry drops the instance even if close
                            // throws.
                            holder.value = null;
                        }
                    }
                    // The Android key store has to be loaded, here with a null parameter, before
                    // an entry can be deleted.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    keyStore.deleteEntry("telnoro_olm_pickle_aes_256_gcm");
                    // The ContextTask runs only after both databases are closed and the key is
                    // gone; its result is ignored.
                    wipeTask.get();
                    // Cleared only after the whole teardown succeeded; any earlier exception
                    // leaves the cached session set.
                    appHost3.cachedSession = null;
                    return UnitValue.INSTANCE;
                }
                case 5:
                    this.host.clearCaches();
                    return UnitValue.INSTANCE;
                case 6: {
                    // Credentials need both a cached entry and its token; an entry without a token
                    // yields null.
                    StoredAccount readCachedEntry2 = this.host.tokenRefresher.readCachedEntry();
                    if (readCachedEntry2 != null) {
                        String str4 = readCachedEntry2.token;
                        if (str4 != null) {
                            return new Credentials(readCachedEntry2.email, str4);
                        }
                        return null;
                    }
                    return null;
                }
                // ChatSync's language provider: the app-language code stored with each outgoing
                // message and as a translation's language.
                case 7:
                    return this.host.appLanguageCode();
                case 8:
                    return this.host.openDatabase();
                case 9: {
                    // Unlike case 6, the token comes from getCachedToken rather than from the
                    // entry, so a HistoryAccount is built whenever an entry exists.
                    TokenRefresher tokenRefresher2 = this.host.tokenRefresher;
                    StoredAccount readCachedEntry3 = tokenRefresher2.readCachedEntry();
                    if (readCachedEntry3 != null) {
                        return new HistoryAccount(readCachedEntry3.email, tokenRefresher2.getCachedToken());
                    }
                    return null;
                }
                // Cases 10 and 15 report whether an account entry is cached; case 11 also requires
                // the network to be online.
                case 10:
                    if (this.host.tokenRefresher.readCachedEntry() != null) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                case 11:
                    if (this.host.network.isOnline() && this.host.tokenRefresher.readCachedEntry() != null) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                case 12: {
                    AppGraph appHost4 = this.host;
                    Context context = appHost4.context;
                    // Queues a one-time InboxWorker run that needs a connected network.
                    OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(InboxWorker.class);
                    // From API 31 the request is marked expedited; when the expedited quota is
                    // used up, it runs as ordinary work instead.
                    if (Build.VERSION.SDK_INT >= 31) {
                        OutOfQuotaPolicy policy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
                        WorkSpec spec = workBuilder.getWorkSpec$work_runtime_release();
                        spec.expedited = true;
                        spec.outOfQuotaPolicy = policy;
                    }
                    LinkedHashSet triggers = new LinkedHashSet<>();
                    NetworkType network = NetworkType.CONNECTED;
                    NetworkRequestCompat contentTriggers = new NetworkRequestCompat(null);
                    Set triggerSet = SetUtil.toSet(triggers);
                    // All four boolean requirements are false and the trigger set is empty, so
                    // only the connected-network type gates the run.
                    Constraints constraints = new Constraints(contentTriggers, network, false, false, false, false, -1L, -1L, triggerSet);
                    workBuilder.getWorkSpec$work_runtime_release().constraints = constraints;
                    workBuilder.getThisObject$work_runtime_release();
                    OneTimeWorkRequest build2 = workBuilder.build();
                    // Unique name with REPLACE: queueing again while a "push-inbox" run is pending
                    // or running cancels it and keeps only the new request.
                    WorkManager.getInstance(context).enqueueUniqueWork("push-inbox", ExistingWorkPolicy.REPLACE, build2);
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    AppGraph appHost5 = this.host;
                    // Clears every preference of the account store first; only a successful commit
                    // leads to the same teardown as case 4.
                    if (appHost5.accountStore.preferences().edit().clear().commit()) {
                        Context context = appHost5.context;
                        OlmCryptoStore database = appHost5.openDatabase();
                        RefHolder holder = DatabaseRegistry.holder;
                        ContextTask wipeTask = new ContextTask(context, 1);
                        database.close();
                        // Close the shared database instance as well before dropping the stored key
                        synchronized (holder) {
                            try {
                                OlmCryptoStore shared = (OlmCryptoStore) holder.value;
                                if (shared != null) {
                                    shared.close();
                                }
                            } finally {
                                holder.value = null;
                            }
                        }
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        keyStore.deleteEntry("telnoro_olm_pickle_aes_256_gcm");
                        wipeTask.get();
                        appHost5.cachedSession = null;
                        return UnitValue.INSTANCE;
                    }
                    // A failed clear leaves the database, key and session untouched.
                    Errors.illegalState("Message storage failed");
                    return null;
                }
                case 14:
                    return this.host.state;
                case 15:
                    if (this.host.tokenRefresher.readCachedEntry() != null) {
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                default: {
                    AppGraph appHost6 = this.host;
                    int startCount = MainActivity.startCount;
                    return appHost6.chatSync.get();
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including checked ones such as key store exceptions, leaves get
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from the key store) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as-is; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...), and nothing is ever returned.
        throw (T) thrown;
    }
}
