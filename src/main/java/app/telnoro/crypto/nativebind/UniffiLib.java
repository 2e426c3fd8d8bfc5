/*
 * Declares the telnoro_olm native functions through JNA direct mapping. The static initializer
 * calls Native.register, which binds each native method here to the exported symbol of the same
 * name in the library chosen by findLibraryName. Method names and Java parameter types must
 * therefore match the native exports exactly. The functions fall into groups: polling, completing,
 * cancelling and freeing futures for each return type, RustBuffer helpers, handle cloning and
 * freeing, and the account and session operations. The completion, buffer, handle and olm
 * functions take a UniffiRustCallStatus that the native side fills in and callers check
 * afterwards.
 */
package app.telnoro.crypto.nativebind;

import com.sun.jna.Native;

import unnamed.IndexedLambda;
import unnamed.LazyValue;
import unnamed.SynchronizedLazy;

public final class UniffiLib
{
  public static final UniffiLib INSTANCE = new UniffiLib();

  /**
   * Backs getCLEANER and is set up in the static block before the library is registered.
   */
  private static final LazyValue CLEANER$delegate;

  static {
    // lazily created cleaner, then bind the native methods below to the library
    IndexedLambda initializer = new IndexedLambda(20);
    CLEANER$delegate = new SynchronizedLazy(initializer);
    // A missing library makes class initialization fail, and with it the first use of UniffiLib.
    Native.register(UniffiLib.class, Telnoro_olmKt.findLibraryName("telnoro_olm"));
  }

  private UniffiLib() {
  }

  private static final UniffiCleaner CLEANER_delegate$lambda$0() {
    return Telnoro_olmKt.create(UniffiCleaner.Companion);
  }

  /**
   * Builds a new cleaner on every call, separate from the shared one that getCLEANER returns.
   */
  public static UniffiCleaner createCleaner() {
    return CLEANER_delegate$lambda$0();
  }

  /**
   * Has no body, but calling it forces UniffiLib's class initialization, which registers the
   * library.
   */
  public final void ensureInitialized$telnoro_core_crypto_release() {
  }

  /**
   * Returns the lazily built shared cleaner held in CLEANER$delegate.
   */
  public final UniffiCleaner getCLEANER$telnoro_core_crypto_release() {
    return (UniffiCleaner)CLEANER$delegate.getValue();
  }

  /**
   * There is one set of future functions per return type. cancel takes only the future's handle
   * and reports no status.
   */
  public final native void ffi_telnoro_olm_rust_future_cancel_f32(long handle);

  public final native void ffi_telnoro_olm_rust_future_cancel_f64(long handle);

  public final native void ffi_telnoro_olm_rust_future_cancel_i16(long handle);

  public final native void ffi_telnoro_olm_rust_future_cancel_i32(long handle);

  public final native void ffi_telnoro_olm_rust_future_cancel_i64(long handle);

  public final native void ffi_telnoro_olm_rust_future_cancel_i8(long handle);

  public final native void ffi_telnoro_olm_rust_future_cancel_rust_buffer(long handle);

  public final native void ffi_telnoro_olm_rust_future_cancel_u16(long handle);

  public final native void ffi_telnoro_olm_rust_future_cancel_u32(long handle);

  public final native void ffi_telnoro_olm_rust_future_cancel_u64(long handle);

  public final native void ffi_telnoro_olm_rust_future_cancel_u8(long handle);

  public final native void ffi_telnoro_olm_rust_future_cancel_void(long handle);

  /**
   * complete_* returns the finished future's value and writes any error into status. Unsigned
   * native types use the signed Java type of the same width, so a u8 result of 200 arrives as the
   * byte -56 and needs Byte.toUnsignedInt to read it back.
   */
  public final native float ffi_telnoro_olm_rust_future_complete_f32(long handle,
      UniffiRustCallStatus status);

  public final native double ffi_telnoro_olm_rust_future_complete_f64(long handle,
      UniffiRustCallStatus status);

  public final native short ffi_telnoro_olm_rust_future_complete_i16(long handle,
      UniffiRustCallStatus status);

  public final native int ffi_telnoro_olm_rust_future_complete_i32(long handle,
      UniffiRustCallStatus status);

  public final native long ffi_telnoro_olm_rust_future_complete_i64(long handle,
      UniffiRustCallStatus status);

  public final native byte ffi_telnoro_olm_rust_future_complete_i8(long handle,
      UniffiRustCallStatus status);

  public final native RustBuffer.ByValue ffi_telnoro_olm_rust_future_complete_rust_buffer(long handle,
      UniffiRustCallStatus status);

  public final native short ffi_telnoro_olm_rust_future_complete_u16(long handle,
      UniffiRustCallStatus status);

  public final native int ffi_telnoro_olm_rust_future_complete_u32(long handle,
      UniffiRustCallStatus status);

  public final native long ffi_telnoro_olm_rust_future_complete_u64(long handle,
      UniffiRustCallStatus status);

  public final native byte ffi_telnoro_olm_rust_future_complete_u8(long handle,
      UniffiRustCallStatus status);

  public final native void ffi_telnoro_olm_rust_future_complete_void(long handle,
      UniffiRustCallStatus status);

  /**
   * free_* releases a future's native state; in UniFFI's future protocol it follows complete or
   * cancel, and the handle is not used afterwards.
   */
  public final native void ffi_telnoro_olm_rust_future_free_f32(long handle);

  public final native void ffi_telnoro_olm_rust_future_free_f64(long handle);

  public final native void ffi_telnoro_olm_rust_future_free_i16(long handle);

  public final native void ffi_telnoro_olm_rust_future_free_i32(long handle);

  public final native void ffi_telnoro_olm_rust_future_free_i64(long handle);

  public final native void ffi_telnoro_olm_rust_future_free_i8(long handle);

  public final native void ffi_telnoro_olm_rust_future_free_rust_buffer(long handle);

  public final native void ffi_telnoro_olm_rust_future_free_u16(long handle);

  public final native void ffi_telnoro_olm_rust_future_free_u32(long handle);

  public final native void ffi_telnoro_olm_rust_future_free_u64(long handle);

  public final native void ffi_telnoro_olm_rust_future_free_u8(long handle);

  public final native void ffi_telnoro_olm_rust_future_free_void(long handle);

  /**
   * poll_* passes callback and callbackData to the native future, which invokes the callback with
   * a poll result. Polling repeats until the result reports ready, and only then is complete_*
   * called.
   */
  public final native void ffi_telnoro_olm_rust_future_poll_f32(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_telnoro_olm_rust_future_poll_f64(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_telnoro_olm_rust_future_poll_i16(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_telnoro_olm_rust_future_poll_i32(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_telnoro_olm_rust_future_poll_i64(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_telnoro_olm_rust_future_poll_i8(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_telnoro_olm_rust_future_poll_rust_buffer(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_telnoro_olm_rust_future_poll_u16(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_telnoro_olm_rust_future_poll_u32(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_telnoro_olm_rust_future_poll_u64(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_telnoro_olm_rust_future_poll_u8(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  public final native void ffi_telnoro_olm_rust_future_poll_void(long handle,
      UniffiRustFutureContinuationCallback callback, long callbackData);

  /**
   * These take and return RustBuffer.ByValue, so the struct itself crosses the boundary. status is
   * a plain Structure and is passed by reference, which lets the native side write into it.
   */
  public final native RustBuffer.ByValue ffi_telnoro_olm_rustbuffer_alloc(long size, UniffiRustCallStatus status);

  public final native void ffi_telnoro_olm_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue ffi_telnoro_olm_rustbuffer_from_bytes(ForeignBytes.ByValue bytes,
      UniffiRustCallStatus status);

  public final native RustBuffer.ByValue ffi_telnoro_olm_rustbuffer_reserve(RustBuffer.ByValue buffer, long additionalCapacity,
      UniffiRustCallStatus status);

  /**
   * Object handles are plain longs; clone_* yields another handle to the same native object, and
   * that handle needs its own free_* call.
   */
  public final native long uniffi_telnoro_olm_fn_clone_olmaccount(long handle, UniffiRustCallStatus status);

  public final native long uniffi_telnoro_olm_fn_clone_olmsession(long handle, UniffiRustCallStatus status);

  /**
   * free_* releases one handle; a wrapper must not pass that handle to any method afterwards.
   */
  public final native void uniffi_telnoro_olm_fn_free_olmaccount(long handle, UniffiRustCallStatus status);

  public final native void uniffi_telnoro_olm_fn_free_olmsession(long handle, UniffiRustCallStatus status);

  /**
   * These top-level constructors return object handles, which Telnoro_olmKt lifts into wrappers
   * only after the status passes; the pickle variants receive the serialized bytes as a
   * RustBuffer.
   */
  public final native long uniffi_telnoro_olm_fn_func_account_from_pickle(
      RustBuffer.ByValue pickle, UniffiRustCallStatus status);

  public final native long uniffi_telnoro_olm_fn_func_new_account(UniffiRustCallStatus status);

  public final native long uniffi_telnoro_olm_fn_func_session_from_pickle(
      RustBuffer.ByValue pickle, UniffiRustCallStatus status);

  /**
   * Method functions take the target object's handle first as ptr and status last.
   * create_inbound_session returns its result serialized in a RustBuffer, whereas
   * create_outbound_session returns a new session handle.
   */
  public final native RustBuffer.ByValue uniffi_telnoro_olm_fn_method_olmaccount_create_inbound_session(
      long ptr,
      RustBuffer.ByValue peer_curve25519,
      RustBuffer.ByValue prekey_message,
      UniffiRustCallStatus status);

  public final native long uniffi_telnoro_olm_fn_method_olmaccount_create_outbound_session(
      long ptr,
      RustBuffer.ByValue their_identity_key,
      RustBuffer.ByValue their_one_time_key,
      UniffiRustCallStatus status);

  public final native void uniffi_telnoro_olm_fn_method_olmaccount_generate_fallback_key(
      long ptr, UniffiRustCallStatus status);

  /**
   * The key count is passed as a Java int, which holds values up to 2147483647.
   */
  public final native void uniffi_telnoro_olm_fn_method_olmaccount_generate_one_time_keys(
      long ptr, int number_of_keys, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_telnoro_olm_fn_method_olmaccount_identity_keys(
      long ptr, UniffiRustCallStatus status);

  public final native void uniffi_telnoro_olm_fn_method_olmaccount_mark_keys_as_published(
      long ptr, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_telnoro_olm_fn_method_olmaccount_pickle(
      long ptr, UniffiRustCallStatus status);

  /**
   * max_messages crosses as a single byte, so a Java value must fit in 8 bits; casting 300 to byte
   * would send 44.
   */
  public final native RustBuffer.ByValue uniffi_telnoro_olm_fn_method_olmaccount_sign_prekey(
      long ptr, RustBuffer.ByValue prekey_message, byte max_messages, UniffiRustCallStatus status);

  /**
   * Returns the count as a raw int, so there is no RustBuffer to free.
   */
  public final native int uniffi_telnoro_olm_fn_method_olmaccount_stored_one_time_key_count(
      long ptr, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_telnoro_olm_fn_method_olmaccount_unpublished_fallback_key(
      long ptr, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_telnoro_olm_fn_method_olmaccount_unpublished_one_time_keys(
      long ptr, UniffiRustCallStatus status);

  /**
   * Every RustBuffer.ByValue result here belongs to the Java side, which must free it once it has
   * been read.
   */
  public final native RustBuffer.ByValue uniffi_telnoro_olm_fn_method_olmsession_decrypt(
      long ptr, int message_type, RustBuffer.ByValue ciphertext, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_telnoro_olm_fn_method_olmsession_encrypt(
      long ptr, RustBuffer.ByValue plaintext, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_telnoro_olm_fn_method_olmsession_pickle(
      long ptr, UniffiRustCallStatus status);

  public final native RustBuffer.ByValue uniffi_telnoro_olm_fn_method_olmsession_session_id(
      long ptr, UniffiRustCallStatus status);
}
