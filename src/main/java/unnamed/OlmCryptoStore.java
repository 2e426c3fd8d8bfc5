/*
 * Keeps one account and its sessions as pickle files, each run through the cipher under a context
 * string made from "olm-" plus its storage key. Each overriding method is synchronized, and each
 * one but close hands a task object to runGuarded. runGuarded refuses work after close, takes the
 * storage lock once and converts failures, dropping the cached account on state or storage errors.
 * getOrCreateAccount loads the account from the "account" file, or creates a fresh one when no
 * other pickle file exists, persists it through initializeAccount, and finishes any key upload
 * left in flight. Byte buffers read or written are zeroed with Arrays.fill after use, and close
 * releases the account, then the pending account, then the lock.
 */
package unnamed;

import app.telnoro.crypto.nativebind.IdentityKeys;
import app.telnoro.crypto.nativebind.OlmAccount;
import app.telnoro.crypto.nativebind.OlmSession;
import app.telnoro.crypto.nativebind.Telnoro_olmKt;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class OlmCryptoStore implements CryptoStore {
    /**
     * Transforms each pickle under a context string: mode 1 is used before writing and mode 2
     * after reading.
     */
    public final AndroidCompat cipher;
    public final PickleFileStore storage;
    /**
     * Passed as the final transform flag only for the first identity-creating marker;
     * initializeAccount sets it to false after that write.
     */
    public boolean useEncryption;
    /**
     * Gates account creation: when false, a missing account file or a leftover pending account
     * raises AccountMissing.
     */
    public boolean createIfMissing;
    /**
     * Storage lock, taken lazily by the first runGuarded call and held until close releases it.
     */
    public StoreLock olmSession;
    /**
     * Account in use; releaseAccount sets it to null so that the next task reloads it from
     * storage.
     */
    public AccountHolder account;
    /**
     * Freshly created account that is not yet fully persisted; getOrCreateAccount retries
     * initializeAccount with it before reading storage again.
     */
    public AccountHolder pendingAccount;
    public boolean closed;

    public OlmCryptoStore(StoreScope scope, AndroidCompat androidCompat, PickleFileStore pickleFileStore) {
        this.cipher = androidCompat;
        this.storage = pickleFileStore;
        this.useEncryption = true;
        this.createIfMissing = true;
    }

    /**
     * Caps pending entries at 1000, counting every id that listPending returns. With 1000 or more
     * pending, an id that is already pending may be saved again, while a new id throws
     * CryptoStoreException.
     */
    public final void checkPendingLimit(String str) {
        List listPending = this.storage.listPending();
        if (listPending.size() >= 1000 && !listPending.contains("pending:".concat(str))) {
            throw new CryptoStoreException();
        }
    }

    /**
     * SHA-256 over the identity key, the signing key, the one-time keys deduplicated and sorted,
     * then the fallback key, or an empty string when it is null. Each string is hashed as a 4-byte
     * big-endian length followed by its UTF-8 bytes, so ["ab","c"] and ["a","bc"] give different
     * digests. The order of the one-time keys, or a repeat among them, leaves the result
     * unchanged.
     */
    public static byte[] digestSnapshot(AccountKeys accountKeys) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            ArrayList keys = CollectionOps.plus(CollectionUtils.listOf(new String[]{accountKeys.identityKey, accountKeys.signingKey}), CollectionOps.sorted((Iterable) CollectionOps.toSet(accountKeys.oneTimeKeys)));
            String str = accountKeys.fallbackKey;
            if (str == null) {
                str = "";
            }
            Iterator it = CollectionOps.plus(keys, CollectionUtils.singletonList(str)).iterator();
            while (it.hasNext()) {
                byte[] bytes = Utf8.encode((String) it.next());
                messageDigest.update(ByteBuffer.allocate(4).putInt(bytes.length).array());
                messageDigest.update(bytes);
                Arrays.fill(bytes, 0, bytes.length, (byte) 0);
            }
            byte[] digest = messageDigest.digest();
            return digest;
        } catch (Throwable th) {
            // Any throwable, including the checked NoSuchAlgorithmException, is rethrown unchanged
            // without being declared.
            throw sneakyThrow(th);
        }
    }

    /**
     * Writes the identity-created marker when it is absent, and otherwise only zeroes the bytes it
     * read. The load path in getOrCreateAccount calls it, so a stored account whose marker is
     * missing gets the marker back.
     */
    public final void ensureIdentityCreated() {
        byte[] readBytes = this.storage.readBytes("identity-created");
        if (readBytes == null) {
            storeEncrypted(this, "olm-identity-created", "identity-created", new byte[]{1});
        } else {
            Arrays.fill(readBytes, 0, readBytes.length, (byte) 0);
        }
    }

    /**
     * Returns the replacement fallback key kept in its own file, read with mode 2, or null when
     * the file is absent. buildIdentity and matchesIdentity prefer this key over the account's own
     * unpublished fallback key.
     */
    public final String loadFallbackKey() {
        byte[] readBytes = this.storage.readBytes("prekey-replacement-fallback");
        if (readBytes == null) {
            return null;
        }
        try {
            byte[] decrypted = this.cipher.transform("olm-prekey-replacement-fallback", readBytes, 2, false);
            try {
                return Utf8.decode(decrypted);
            } finally {
                Arrays.fill(decrypted, 0, decrypted.length, (byte) 0);
            }
        } finally {
            Arrays.fill(readBytes, 0, readBytes.length, (byte) 0);
        }
    }

    @Override
    public final synchronized String getAccountId() {
        return (String) runGuarded(new AccountTask(this, 3));
    }

    /**
     * StoreClosedException and CryptoStoreException pass through unchanged. AccountStateException
     * and StorageException first drop the cached account, so the next task starts again from the
     * files. Errors judged fatal become FatalStoreException, any other Exception becomes
     * CryptoStoreException, and remaining throwables are rethrown as they are.
     */
    public final Object runGuarded(ActionCallback actionCallback) {
        try {
            if (this.closed) {
                throw new StoreClosedException();
            }
            if (this.olmSession == null) {
                // The lock is taken only once and kept across calls until close.
                this.olmSession = this.storage.acquireLock();
            }
            return actionCallback.invoke();
        } catch (StoreClosedException e) {
            throw e;
        } catch (AccountStateException e2) {
            releaseAccount();
            throw e2;
        } catch (StorageException e3) {
            releaseAccount();
            throw e3;
        } catch (CryptoStoreException e4) {
            throw e4;
        } catch (Throwable th) {
            if (ErrorClassifier.isFatal(th)) {
                throw new FatalStoreException();
            }
            if (th instanceof Exception) {
                throw new CryptoStoreException();
            }
            throw th;
        }
    }

    /**
     * Closes the cached account, if there is one, and then sets the field to null so that
     * getOrCreateAccount reloads it. rollback and publishKeys call it to discard in-memory state
     * after a failure.
     */
    public final void releaseAccount() {
        try {
            AutoCloseable autoCloseable = this.account;
            if (autoCloseable != null) {
                if (autoCloseable instanceof AutoCloseable) {
                    autoCloseable.close();
                } else {
                    if (!(autoCloseable instanceof ExecutorService)) {
                        Failures.unsupported();
                        return;
                    }
                    ExecutorService service = (ExecutorService) autoCloseable;
                    if (service != ForkJoinPool.commonPool()) {
                        boolean terminated = service.isTerminated();
                        if (!terminated) {
                            service.shutdown();
                            int forced = 0;
                            // Wait for termination; an interrupt forces shutdown and is restored afterwards.
                            while (!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    if (forced == 0) {
                                        service.shutdownNow();
                                        forced = 1;
                                    }
                                }
                            }
                            if (forced != 0) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                }
            }
            this.account = null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * A second call returns at once. The account and pending account are released first. The lock
     * is released in finally even when that fails, a failure while releasing it surfaces as
     * StorageException, and the lock field is set to null in every case.
     */
    @Override
    public final synchronized void close() throws Exception {
        if (this.closed) {
            return;
        }
        this.closed = true;
        try {
            releaseAccount();
            AccountHolder accountHolder = this.pendingAccount;
            if (accountHolder != null) {
                Support.dispose(accountHolder);
            }
            this.pendingAccount = null;
        } finally {
            try {
                StoreLock storeLock = this.olmSession;
                if (storeLock != null) {
                    Support.release(storeLock);
                }
            } catch (Exception e) {
                throw new StorageException();
            } finally {
                this.olmSession = null;
            }
        }
    }

    @Override
    public final synchronized GroupSession getGroupSession(String str, EncryptedMessage message) {
        return (GroupSession) runGuarded(new SwitchTask(message, this, str, 14));
    }

    /**
     * Resolves the account in order: the cached account, then a pending account finished by
     * initializeAccount, then the account file, then a new account. A stored pickle is read with
     * mode 2 and unpickled; a new account is held as pending and persisted by initializeAccount.
     * On the load path the identity-created marker is ensured, and the holder is closed if that
     * fails. Only then is the account cached and any key upload left in flight finished.
     */
    public final AccountHolder getOrCreateAccount() {
        AccountHolder accountHolder = this.account;
        if (accountHolder != null) {
            return accountHolder;
        }
        AccountHolder accountHolder2 = this.pendingAccount;
        StoreErrorReason reason = StoreErrorReason.AccountMissing;
        if (accountHolder2 != null) {
            if (!this.createIfMissing) {
                throw new AccountStateException(reason);
            }
            initializeAccount(accountHolder2);
            return accountHolder2;
        }
        PickleFileStore pickleFileStore = this.storage;
        byte[] readBytes = pickleFileStore.readBytes("account");
        int forced = 0;
        AccountHolder holder;
        loaded:
        {
            // No account file, so the only way forward is creating a new account.
            if (readBytes == null) {
                blocked:
                {
                    if (this.createIfMissing) {
                        Set set = SetOps.setOf("identity-creating");
                        // A fresh account is only created while no other pickle files are stored.
                        try {
                            File[] files = pickleFileStore.directory.listFiles();
                            if (files == null) {
                                // listFiles returns null when the directory cannot be listed, and
                                // that is reported as a storage failure.
                                throw new StorageException();
                            }
                            Iterable iterable = (Iterable) set;
                            ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
                            for (String name : (Iterable<String>) iterable) {
                                names.add(pickleFileStore.fileFor(name).getName());
                            }
                            Set ignored = CollectionOps.toSet(names);
                            // A directory whose only .pickle file is the identity-creating marker
                            // allows creation. Any other .pickle file, such as a stored session,
                            // breaks out and leads to AccountMissing.
                            for (File file : files) {
                                String fileName = file.getName();
                                if (fileName.endsWith(".pickle") && !ignored.contains(file.getName())) {
                                    break blocked;
                                }
                            }
                        } catch (Exception e) {
                            throw new StorageException();
                        }
                        // A marker left by an interrupted creation is removed, so that
                        // initializeAccount writes a fresh one for the new account.
                        pickleFileStore.delete("identity-creating");
                        OlmAccount olmAccount = Telnoro_olmKt.newAccount();
                        holder = new AccountHolder(olmAccount);
                        // The 100 one-time keys and the fallback key are generated before the
                        // first save, so they are part of the first stored pickle.
                        olmAccount.generateOneTimeKeys_WZ4Q5Ns(100);
                        olmAccount.generateFallbackKey();
                        break loaded;
                    }
                }
                // Reached when creation is disabled or another pickle file already exists.
                throw new AccountStateException(reason);
            }
            byte[] decrypted;
            try {
                // The stored bytes are zeroed even when the transform throws.
                decrypted = this.cipher.transform("olm-account", readBytes, 2, false);
            } finally {
                Arrays.fill(readBytes, 0, readBytes.length, (byte) 0);
            }
            try {
                holder = new AccountHolder(Telnoro_olmKt.accountFromPickle(decrypted));
            } catch (Exception e) {
                if (ErrorClassifier.isFatal(e)) {
                    throw e;
                }
                // Fatal errors are rethrown as they are; any other unpickling failure means the
                // stored account cannot be rebuilt.
                throw new AccountStateException(StoreErrorReason.StateCorrupt);
            } finally {
                Arrays.fill(decrypted, 0, decrypted.length, (byte) 0);
            }
        }
        // readBytes is still null only when the account was just created.
        if (readBytes == null) {
            // Set before initializeAccount runs, so a failure during persistence leaves the
            // account in place for the next call to retry.
            this.pendingAccount = holder;
            initializeAccount(holder);
            return holder;
        }
        try {
            // The account file exists, but its identity-created marker may have been lost.
            ensureIdentityCreated();
        } catch (Throwable th) {
            // The holder never became the cached account, so it is closed here before the failure
            // is rethrown.
            if (!(holder instanceof AutoCloseable)) {
                if (!((Object) holder instanceof ExecutorService)) {
                    Failures.unsupported();
                    return null;
                }
                ExecutorService service = (ExecutorService) (Object) holder;
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e1) {
                                if (forced == 0) {
                                    service.shutdownNow();
                                    forced = 1;
                                }
                            }
                        }
                        if (forced != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else {
                holder.close();
            }
            throw th;
        }
        this.account = holder;
        resumeKeyUpload(holder);
        return holder;
    }

    /**
     * When a key-upload-in-flight record exists, the account's keys are marked published and
     * saved, then the record is deleted. Reading the record throws StateCorrupt if it is not 32
     * bytes long.
     */
    public final void resumeKeyUpload(AccountHolder accountHolder) {
        if (getKeyUploadInFlight() == null) {
            return;
        }
        publishKeys(accountHolder);
        this.storage.delete("key-upload-in-flight");
    }

    @Override
    public final synchronized boolean hasSession(AccountKeys accountKeys) {
        return ((Boolean) runGuarded(new KeyBundleTask(this, accountKeys, 3))).booleanValue();
    }

    @Override
    public final synchronized String signPrekey(String str, boolean flag) {
        return (String) runGuarded(new SignPrekeyTask(this, str, flag));
    }

    @Override
    public final synchronized SessionResult createOutboundSession(SessionRef session, EncryptedMessage message) {
        return (SessionResult) runGuarded(new SwitchTask(this, session, message, 15));
    }

    @Override
    public final synchronized EncryptedMessage createInboundSession(SessionRef session, byte[] bytes) {
        return (EncryptedMessage) runGuarded(new SwitchTask(this, session, bytes, 13));
    }

    @Override
    public final synchronized SessionRef getSession(String str, String str2) {
        return (SessionRef) runGuarded(new SwitchTask(this, str, str2, 16));
    }

    @Override
    public final synchronized List listSessions() {
        return (List) runGuarded(new AccountTask(this, 0));
    }

    @Override
    public final synchronized boolean removeIdentityKey(AccountKeys accountKeys) {
        return ((Boolean) runGuarded(new KeyBundleTask(this, accountKeys, 2))).booleanValue();
    }

    @Override
    public final synchronized void forgetKeys(Set set) {
        runGuarded(new ValueTask(12, set, this));
    }

    @Override
    public final synchronized boolean removeSession(AccountKeys accountKeys) {
        return ((Boolean) runGuarded(new KeyBundleTask(this, accountKeys, 1))).booleanValue();
    }

    /**
     * Loads session str from its pickle and runs the task on it. The holder is closed both when
     * the task returns and when it throws. The account is resolved first, and a missing session
     * file throws CryptoStoreException. Changes the task makes are not written back here.
     */
    public final Object useSession(String str, Invokable invokable) {
        TimeUnit unit = TimeUnit.DAYS;
        getOrCreateAccount();
        String key = "session:" + str;
        PickleFileStore pickleFileStore = this.storage;
        byte[] readBytes = pickleFileStore.readBytes(key);
        if (readBytes == null) {
            throw new CryptoStoreException();
        }
        int forced = 0;
        byte[] decrypted;
        try {
            // The context contains the session id, so each session's pickle is read under its own
            // context.
            decrypted = this.cipher.transform("olm-session:" + str, readBytes, 2, false);
        } finally {
            Arrays.fill(readBytes, 0, readBytes.length, (byte) 0);
        }
        SessionHolder sessionHolder;
        try {
            sessionHolder = new SessionHolder(Telnoro_olmKt.sessionFromPickle(decrypted));
        } finally {
            Arrays.fill(decrypted, 0, decrypted.length, (byte) 0);
        }
        Object result;
        try {
            result = invokable.invoke(sessionHolder);
        } catch (Throwable th) {
            if (!(sessionHolder instanceof AutoCloseable)) {
                if (!((Object) sessionHolder instanceof ExecutorService)) {
                    Failures.unsupported();
                    return null;
                }
                ExecutorService service = (ExecutorService) (Object) sessionHolder;
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, unit);
                            } catch (InterruptedException e1) {
                                if (forced == 0) {
                                    service.shutdownNow();
                                    forced = 1;
                                }
                            }
                        }
                        if (forced != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else {
                sessionHolder.close();
            }
            throw th;
        }
        if (sessionHolder instanceof AutoCloseable) {
            sessionHolder.close();
            return result;
        }
        if ((Object) sessionHolder instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) (Object) sessionHolder;
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, unit);
                        } catch (InterruptedException e) {
                            if (forced == 0) {
                                service.shutdownNow();
                                forced = 1;
                            }
                        }
                    }
                    if (forced != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return result;
        }
        Failures.unsupported();
        return null;
    }

    @Override
    public final synchronized AccountKeys getPrekey() {
        return (AccountKeys) runGuarded(new AccountTask(this, 1));
    }

    @Override
    public final synchronized AccountKeys getFallbackKey() {
        return (AccountKeys) runGuarded(new AccountTask(this, 2));
    }

    @Override
    public final synchronized void discardPrekey(String str) {
        runGuarded(new ValueTask(13, str, this));
    }

    /**
     * Persists an account in this order: identity-creating marker, account pickle,
     * identity-created marker, then the move from pending to cached. A run cut short before the
     * account file exists leaves only the marker, which getOrCreateAccount ignores and deletes
     * before creating again. A run cut short after the account file exists is completed by the
     * load path, which writes identity-created.
     */
    public final void initializeAccount(AccountHolder accountHolder) {
        PickleFileStore pickleFileStore = this.storage;
        byte[] readBytes = pickleFileStore.readBytes("identity-creating");
        if (readBytes == null) {
            byte[] marker = {1};
            byte[] encrypted;
            try {
                encrypted = this.cipher.transform("olm-identity-creating", marker, 1, this.useEncryption);
            } finally {
                Arrays.fill(marker, 0, 1, (byte) 0);
            }
            this.useEncryption = false;
            pickleFileStore.write("identity-creating", encrypted);
        } else {
            Arrays.fill(readBytes, 0, readBytes.length, (byte) 0);
        }
        saveAccount(accountHolder);
        ensureIdentityCreated();
        this.pendingAccount = null;
        this.account = accountHolder;
    }

    /**
     * Builds the public key bundle: curve25519 identity key, ed25519 signing key, unpublished
     * one-time keys, and the stored replacement fallback key, or the account's own unpublished
     * fallback key when none is stored.
     */
    public final AccountKeys buildIdentity(AccountHolder accountHolder) {
        OlmAccount olmAccount = accountHolder.olmAccount;
        IdentityKeys identityKeys = olmAccount.identityKeys();
        String curve25519 = identityKeys.getCurve25519();
        String ed25519 = identityKeys.getEd25519();
        List unpublishedOneTimeKeys = olmAccount.unpublishedOneTimeKeys();
        String loadFallbackKey = loadFallbackKey();
        if (loadFallbackKey == null) {
            loadFallbackKey = olmAccount.unpublishedFallbackKey();
        }
        return new AccountKeys(curve25519, ed25519, unpublishedOneTimeKeys, loadFallbackKey);
    }

    @Override
    public final synchronized AccountKeys takeUnpublishedKeys(int count) {
        return (AccountKeys) runGuarded(new KeyCountTask(count, this, false));
    }

    @Override
    public final synchronized AccountKeys takeOneTimeKeys(int count) {
        return (AccountKeys) runGuarded(new KeyCountTask(count, this, true));
    }

    /**
     * Keys are marked published in memory before the save. If the save fails, the in-memory
     * account is dropped, so it cannot disagree with the stored pickle, which still lists those
     * keys as unpublished.
     */
    public final void publishKeys(AccountHolder accountHolder) {
        accountHolder.olmAccount.markKeysAsPublished();
        try {
            saveAccount(accountHolder);
        } catch (Throwable th) {
            releaseAccount();
            throw th;
        }
    }

    @Override
    public final synchronized boolean verifyKeys(AccountKeys accountKeys) {
        return ((Boolean) runGuarded(new KeyBundleTask(this, accountKeys, 0))).booleanValue();
    }

    /**
     * True only when both identity keys match, the unpublished one-time keys equal the bundle's as
     * sets (ignoring order and repeats), and the fallback key matches. The fallback file is read
     * only after the other checks pass.
     */
    public final boolean matchesIdentity(AccountHolder accountHolder, AccountKeys accountKeys) {
        OlmAccount olmAccount = accountHolder.olmAccount;
        IdentityKeys identityKeys = olmAccount.identityKeys();
        String curve25519 = identityKeys.getCurve25519();
        String ed25519 = identityKeys.getEd25519();
        if (EqualityUtils.areEqual(curve25519, accountKeys.identityKey) && EqualityUtils.areEqual(ed25519, accountKeys.signingKey) && CollectionOps.toSet(olmAccount.unpublishedOneTimeKeys()).equals(CollectionOps.toSet(accountKeys.oneTimeKeys))) {
            String loadFallbackKey = loadFallbackKey();
            if (loadFallbackKey == null) {
                loadFallbackKey = olmAccount.unpublishedFallbackKey();
            }
            if (EqualityUtils.areEqual(loadFallbackKey, accountKeys.fallbackKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the record read with mode 2, or null when the file is absent. Any length other than
     * 32 counts as corrupt state, so a 31-byte result throws StateCorrupt.
     */
    public final byte[] getKeyUploadInFlight() {
        byte[] readBytes = this.storage.readBytes("key-upload-in-flight");
        if (readBytes == null) {
            return null;
        }
        byte[] decrypted;
        try {
            decrypted = this.cipher.transform("olm-key-upload-in-flight", readBytes, 2, false);
        } finally {
            Arrays.fill(readBytes, 0, readBytes.length, (byte) 0);
        }
        if (decrypted.length == 32) {
            return decrypted;
        }
        throw new AccountStateException(StoreErrorReason.StateCorrupt);
    }

    @Override
    public final synchronized void setSuspended(boolean flag) {
        runGuarded(new FlagTask(flag, this, 3));
    }

    /**
     * Stores a copy, because storeEncrypted zeroes the array it is given and the caller's bytes
     * must stay intact.
     */
    public final void savePending(String str, byte[] bytes) {
        storeEncrypted(this, "olm-pending:".concat(str), "pending:".concat(str), Arrays.copyOf(bytes, bytes.length));
    }

    /**
     * The pickle is a fresh buffer that storeEncrypted zeroes after writing.
     */
    public final void saveAccount(AccountHolder accountHolder) {
        storeEncrypted(this, "olm-account", "account", accountHolder.olmAccount.pickle());
    }

    public final void saveSession(SessionHolder sessionHolder) {
        OlmSession olmSession = sessionHolder.olmSession;
        // The file is keyed by the session's own id, so useSession with that id finds it again.
        storeEncrypted(this, StringOps.concat("olm-session:", olmSession.sessionId()), StringOps.concat("session:", olmSession.sessionId()), olmSession.pickle());
    }

    /**
     * Transforms the pickle with mode 1 under the context, writes the result to the key, then
     * zeroes the pickle. On failure, ByteArrays.clear is called on the pickle before the throwable
     * is rethrown, so callers pass a buffer they no longer need.
     */
    public static void storeEncrypted(OlmCryptoStore store, String context, String key, byte[] pickle) {
        try {
            PickleFileStore pickleFileStore = store.storage;
            AndroidCompat androidCompat = store.cipher;
            pickleFileStore.write(key, androidCompat.transform(context, pickle, 1, false));
        } catch (Throwable th) {
            ByteArrays.clear(pickle);
            throw th;
        }
        Arrays.fill(pickle, 0, pickle.length, (byte) 0);
    }

    /**
     * SHA-256 over the length-prefixed UTF-8 of str, the message type as 4 bytes, and the message
     * body. The digest is then joined with an empty separator using ByteFormatter(24).
     */
    public static String computeFingerprint(String str, EncryptedMessage message) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = Utf8.encode(str);
            messageDigest.update(ByteBuffer.allocate(4).putInt(bytes.length).array());
            messageDigest.update(bytes);
            messageDigest.update(ByteBuffer.allocate(4).putInt(message.type).array());
            messageDigest.update(message.body);
            byte[] digest = messageDigest.digest();
            return ByteArrays.joinToString(digest, "", new ByteFormatter(24), 30);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /** Runs task on the stored session sessionId; see useSession. */
    public final Object runLocked(String sessionId, Invokable task) {
        return useSession(sessionId, task);
    }

    /** Refuses a new pending id once 1000 are pending; see checkPendingLimit. */
    public final void checkKey(String pendingId) {
        checkPendingLimit(pendingId);
    }

    /** The account, loaded or created; see getOrCreateAccount. */
    public final AccountHolder accountHolder() {
        return getOrCreateAccount();
    }

    /** Keeps a decrypted plaintext pending under its id; see savePending. */
    public final void storePlaintext(String pendingId, byte[] plaintext) {
        savePending(pendingId, plaintext);
    }

    /**
     * Drops the cached account after a failed write, so the next operation starts again from the
     * stored files. Running it twice is harmless.
     */
    public final void rollback() {
        releaseAccount();
    }

    /** The pending plaintext with this id, decrypted, or null when none is kept. */
    public final byte[] loadPending(String pendingId) {
        // The returned buffer is not zeroed here; the caller owns it.
        byte[] readBytes = this.storage.readBytes("pending:".concat(pendingId));
        if (readBytes == null) {
            return null;
        }
        try {
            return this.cipher.transform("olm-pending:".concat(pendingId), readBytes, 2, false);
        } finally {
            Arrays.fill(readBytes, 0, readBytes.length, (byte) 0);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave undeclared, and the RuntimeException
     * return type lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
