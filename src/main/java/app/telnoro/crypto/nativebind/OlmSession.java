package app.telnoro.crypto.nativebind;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wraps one native Olm session handle, counted like OlmAccount: callCounter starts at 1 for the
 * object's own reference, each method adds 1 while it runs, and whoever brings the count to zero
 * runs the cleanable that frees the handle.
 */
public class OlmSession implements Disposable, AutoCloseable {

    private final AtomicBoolean wasDestroyed;
    private final AtomicLong callCounter;
    private final UniffiCleaner.Cleanable cleanable;
    private final long handle;

    /**
     * Placeholder with no native object; every method call throws InternalException.
     */
    public OlmSession(NoHandle noHandle) {
        wasDestroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1L);
        handle = 0L;
        cleanable = null;
    }

    public OlmSession(UniffiWithHandle uniffiWithHandle, long handle) {
        wasDestroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1L);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$telnoro_core_crypto_release().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Decrypts one message of the given Olm type (0 pre-key, 1 normal) and returns the plaintext.
     */
    public byte[] decrypt_qim9Vi0(int messageType, byte[] ciphertext) {
        RustBuffer.ByValue value;
        enterCall();
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmsession_decrypt(uniffiCloneHandle(), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(messageType), FfiConverterByteArray.INSTANCE.lower(ciphertext), status);
            Telnoro_olmKt.uniffiCheckCallStatus(OlmException.ErrorHandler, status);
        } finally {
            exitCall();
        }
        return FfiConverterByteArray.INSTANCE.lift(value);
    }

    public EncryptedMessage encrypt(byte[] plaintext) {
        RustBuffer.ByValue value;
        enterCall();
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmsession_encrypt(uniffiCloneHandle(), FfiConverterByteArray.INSTANCE.lower(plaintext), status);
            Telnoro_olmKt.uniffiCheckCallStatus(OlmException.ErrorHandler, status);
        } finally {
            exitCall();
        }
        return FfiConverterTypeEncryptedMessage.INSTANCE.lift(value);
    }

    public byte[] pickle() {
        RustBuffer.ByValue value;
        enterCall();
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmsession_pickle(uniffiCloneHandle(), status);
            Telnoro_olmKt.uniffiCheckCallStatus(OlmException.ErrorHandler, status);
        } finally {
            exitCall();
        }
        return FfiConverterByteArray.INSTANCE.lift(value);
    }

    /** The same id at both ends of the conversation. */
    public String sessionId() {
        RustBuffer.ByValue value;
        enterCall();
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_method_olmsession_session_id(uniffiCloneHandle(), status);
            Telnoro_olmKt.uniffiCheckCallStatus(OlmException.ErrorHandler, status);
        } finally {
            exitCall();
        }
        return FfiConverterString.INSTANCE.lift(value);
    }

    /**
     * Adds this call's count. Zero means the handle may already be freed; the count never passes
     * Long.MAX_VALUE.
     */
    private void enterCall() {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                throw new IllegalStateException(this + " object has already been destroyed");
            }
            if (count == Long.MAX_VALUE) {
                throw new IllegalStateException(this + " call counter would overflow");
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                return;
            }
        }
    }

    /** If destroy() ran during the call, this call holds the last count and frees the handle. */
    private void exitCall() {
        if (callCounter.decrementAndGet() == 0L && cleanable != null) {
            cleanable.clean();
        }
    }

    @Override // java.lang.AutoCloseable
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L && cleanable != null) {
            cleanable.clean();
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final long getHandle() {
        return this.handle;
    }

    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    /** Each native call gets its own clone of the handle, which the call consumes. */
    public final long uniffiCloneHandle() {
        if (handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long cloned = UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_clone_olmsession(handle, status);
        Telnoro_olmKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        return cloned;
    }

    /** Registered with the cleaner; it frees the native session behind the handle. */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override // java.lang.Runnable
        public void run() {
            if (handle == 0L) {
                return;
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_telnoro_olm_fn_free_olmsession(handle, status);
            Telnoro_olmKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}
