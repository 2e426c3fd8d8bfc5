/*
 * Wraps a native Olm account handle and exposes account operations (session creation, key
 * generation, identity keys, pickling, prekey signing) by calling UniffiLib functions. Each method
 * follows the same steps: it raises callCounter with a compare-and-set, passes a clone of the
 * handle and its lowered arguments to the native function with a fresh status, and checks that
 * status. It then drops its counter reference and lifts the result. callCounter starts at 1 for
 * the object's own reference, and destroy or close drops that reference once. Whichever of destroy
 * or the last running call brings the counter to zero runs the cleanable, which frees the native
 * account. After that, every method fails with "already destroyed".
 */
package app.telnoro.crypto.nativebind;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ConstructorMarker;
import unnamed.Invokable;
import unnamed.Preconditions;
import unnamed.Strings;

public class OlmAccount implements Disposable, AutoCloseable, OlmAccountInterface {

    public static final Companion Companion = new Companion(null);
    /**
     * Makes destroy drop the object's own counter reference at most once, so repeated destroy or
     * close calls cannot take away references held by running calls.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Counts one reference for the object plus one per call in progress; zero means the native
     * account has been freed, and the loops below never raise it from zero.
     */
    private final AtomicLong callCounter;
    /**
     * Null for instances built with NoHandle, so every release point checks for null before
     * cleaning.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Zero marks an instance with no native object; uniffiCloneHandle and UniffiCleanAction both
     * treat zero specially.
     */
    private final long handle;

    /**
     * Builds a handle-less instance: the counter still starts at 1, but nothing is registered, and
     * any method call fails inside uniffiCloneHandle with the counter restored by its finally
     * block.
     */
    public OlmAccount(NoHandle noHandle) {
        wasDestroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1L);
        handle = 0L;
        cleanable = null;
    }

    public OlmAccount(UniffiWithHandle uniffiWithHandle, long handle) {
        wasDestroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1L);
        this.handle = handle;
        // The registered action holds only the handle value, and clean() on the returned cleanable
        // runs it to free the native account.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$telnoro_core_crypto_release().register(this, new UniffiCleanAction(handle));
    }

    @Override
    public InboundSession createInboundSession(String identityKey, byte[] oneTimeKeyMessage) {
        FfiConverterTypeInboundSession converter = FfiConverterTypeInboundSession.INSTANCE;
        // Loops so that a compare-and-set lost to another thread is retried with the fresh counter
        // value.
        while (true) {
            long count = callCounter.get();
            // Zero means the account is already freed; breaking out leads to the destroyed failure
            // below.
            if (count == 0L) {
                break;
            }
            // Incrementing Long.MAX_VALUE would wrap to Long.MIN_VALUE, so this case is reported
            // instead of counted.
            if (count == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return null;
            }
            // Succeeds only if no other thread changed the counter since the read; for example,
            // two threads both read 1, one sets 2, and the other fails, rereads 2 and sets 3.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    // Passes a fresh clone to the native call rather than the stored handle.
                    long clonedHandle = uniffiCloneHandle();
                    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmaccount_create_inbound_session(clonedHandle, FfiConverterString.INSTANCE.lower(identityKey), ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower(oneTimeKeyMessage), status);
                    // OlmException.ErrorHandler lifts an error buffer from the status into an
                    // OlmException via FfiConverterTypeOlmError.
                    Telnoro_olmKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    // Runs even if the native call or status check fails, so the reference is
                    // always returned; if destroy ran meanwhile (counter 2 to 1), this decrement
                    // reaches 0 and frees the account.
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifting happens after the counter is released because it works only on the
                // returned buffer, not on the handle.
                return (InboundSession) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        // Reached only through the break taken when the counter is zero.
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public OlmSession createOutboundSession(String identityKey, String oneTimeKey) {
        FfiConverterTypeOlmSession converter = FfiConverterTypeOlmSession.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                long sessionHandle;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    sessionHandle = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmaccount_create_outbound_session(clonedHandle, FfiConverterString.INSTANCE.lower(identityKey), FfiConverterString.INSTANCE.lower(oneTimeKey), status);
                    Telnoro_olmKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Wraps the returned session handle; this happens after the account's counter
                // reference is released.
                return converter.lift(sessionHandle);
            }
        }
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override // java.lang.AutoCloseable
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void generateFallbackKey() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmaccount_generate_fallback_key(clonedHandle, status);
                    Telnoro_olmKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
    }

    @Override
    public void generateOneTimeKeys_WZ4Q5Ns(int count) {
        while (true) {
            long calls = callCounter.get();
            if (calls == 0L) {
                break;
            }
            if (calls == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(calls, 1L + calls)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Generates the requested number of keys in the native account; any error
                    // comes back through status and is checked on the next line.
                    UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmaccount_generate_one_time_keys(clonedHandle, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(count), status);
                    Telnoro_olmKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * Reports only the flag: it can be true while a call still holds a reference and the native
     * account is not yet freed.
     */
    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    @Override
    public IdentityKeys identityKeys() {
        FfiConverterTypeIdentityKeys converter = FfiConverterTypeIdentityKeys.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmaccount_identity_keys(clonedHandle, status);
                    Telnoro_olmKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (IdentityKeys) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public void markKeysAsPublished() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    long clonedHandle = uniffiCloneHandle();
                    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmaccount_mark_keys_as_published(clonedHandle, status);
                    Telnoro_olmKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
    }

    @Override
    public byte[] pickle() {
        FfiConverterByteArray converter = FfiConverterByteArray.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmaccount_pickle(clonedHandle, status);
                    Telnoro_olmKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (byte[]) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public String signPrekey(String prekey, boolean fallback) {
        FfiConverterString converter = FfiConverterString.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmaccount_sign_prekey(clonedHandle, FfiConverterString.INSTANCE.lower(prekey), FfiConverterBoolean.INSTANCE.lower(fallback), status);
                    Telnoro_olmKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(value);
            }
        }
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
        return null;
    }

    // The counter holds one reference for the object itself and one per running call;
    // whoever drops it to zero frees the native handle.
    public final <R> R callWithHandle$telnoro_core_crypto_release(Invokable block) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    // The finally block still runs before this value is returned, and also if the
                    // block throws.
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public int storedOneTimeKeyCount_pVg5ArA() {
        FfiConverterUInt converter = FfiConverterUInt.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return 0;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                int keyCount;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    keyCount = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmaccount_stored_one_time_key_count(clonedHandle, status);
                    Telnoro_olmKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift_OGnWXxg(keyCount);
            }
        }
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
        return 0;
    }

    /**
     * Every method calls this inside its counted section, so the stored handle cannot be freed
     * while it is being cloned.
     */
    public final long uniffiCloneHandle() {
        if (getHandle() == 0) {
            // A zero handle comes only from the NoHandle constructor; throwing here lets the
            // caller's finally block restore the counter.
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
        long handle = getHandle();
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        long uniffi_telnoro_olm_fn_clone_olmaccount = uniffiLib.uniffi_telnoro_olm_fn_clone_olmaccount(handle, uniffiRustCallStatus);
        // Checked with the null-status handler instead of OlmException.ErrorHandler, because
        // cloning is not an Olm operation that lifts an OlmException.
        Telnoro_olmKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return uniffi_telnoro_olm_fn_clone_olmaccount;
    }

    @Override
    public String unpublishedFallbackKey() {
        FfiConverterOptionalString converter = FfiConverterOptionalString.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmaccount_unpublished_fallback_key(clonedHandle, status);
                    Telnoro_olmKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (String) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public List<String> unpublishedOneTimeKeys() {
        FfiConverterSequenceString converter = FfiConverterSequenceString.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.fail(Strings.concat(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmaccount_unpublished_one_time_keys(clonedHandle, status);
                    Telnoro_olmKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (List) ((FfiConverterRustBuffer) converter).lift(value);
            }
        }
        Preconditions.fail(Strings.concat(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Has no members; the ConstructorMarker constructor only forwards to the private one.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Holds just the handle value and no reference to the OlmAccount, so registering it does not
     * keep the account reachable.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override // java.lang.Runnable
        public void run() {
            // Handle-less instances never register this action, and the check also makes a zero
            // handle a no-op here.
            if (handle == 0L) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            // Frees the native account; the status is checked with the null-status handler, as in
            // uniffiCloneHandle.
            UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_free_olmaccount(handle, uniffiRustCallStatus);
            Telnoro_olmKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        }
    }
}
