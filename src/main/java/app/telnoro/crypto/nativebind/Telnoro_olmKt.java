/*
 * Bridges Java callers to the telnoro_olm native library. The entry points accountFromPickle,
 * newAccount and sessionFromPickle each lower their arguments and call the matching UniffiLib
 * function with a fresh UniffiRustCallStatus. They then hand that status to uniffiCheckCallStatus,
 * and only after it passes do they lift the returned handle into a wrapper object.
 * uniffiCheckCallStatus turns the status code into either a normal return or an exception, and the
 * handler each caller supplies decides how expected errors are lifted. The checksum and
 * contract-version checks compare what the loaded library reports against values built into these
 * bindings, while uniffiTraitInterfaceCall works the other way, recording Java exceptions into a
 * status for the native side.
 */
package app.telnoro.crypto.nativebind;

import java.io.PrintWriter;
import java.io.StringWriter;

import unnamed.ActionCallback;
import unnamed.Invokable;
import unnamed.Preconditions;
// unnamed.ServiceRegistrationHelper.throwUnsupported is met in place below (that class is not in the build yet).

public final class Telnoro_olmKt
{
  /**
   * Status codes written into UniffiRustCallStatus.code; 1 means the native function returned a
   * declared error whose serialized form sits in error_buf.
   */
  public static final byte UNIFFI_CALL_ERROR = 1;

  /**
   * 0 means the call finished normally, and uniffiCheckCallStatus then returns without reading
   * error_buf.
   */
  public static final byte UNIFFI_CALL_SUCCESS = 0;

  /**
   * 2 marks an unexpected failure such as a Rust panic; error_buf may hold a message string or be
   * empty.
   */
  public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;

  private static final long UNIFFI_HANDLEMAP_DELTA = 2;

  private static final long UNIFFI_HANDLEMAP_INITIAL = 1;

  /**
   * getClass() acts as a null check, so a null pickle throws NullPointerException before any
   * native work. The bytes are lowered into a RustBuffer, and a CALL_ERROR status is lifted
   * through OlmException.ErrorHandler. The status is checked before converter.lift, so the handle
   * from a failed call is never wrapped.
   */
  public static final OlmAccount accountFromPickle(byte[] pickle) {
    pickle.getClass();
    FfiConverterTypeOlmAccount converter = FfiConverterTypeOlmAccount.INSTANCE;
    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    long handle = UniffiLib.INSTANCE
        .uniffi_telnoro_olm_fn_func_account_from_pickle(
            ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object)pickle), status);
    uniffiCheckCallStatus(errorHandler, status);
    return converter.lift(handle);
  }

  /**
   * Picks the cleanup mechanism by probing for java.lang.ref.Cleaner: if it loads,
   * JavaLangRefCleaner is used; otherwise the ClassNotFoundException selects UniffiJnaCleaner, so
   * runtimes without that class still get a cleaner.
   */
  static final UniffiCleaner create(UniffiCleaner.Companion companion) {
    try {
      Class.forName("java.lang.ref.Cleaner");
      return new JavaLangRefCleaner();
    } catch (ClassNotFoundException e) {
      return new UniffiJnaCleaner();
    }
  }

  /**
   * For example, setting the system property uniffi.component.telnoro_olm.libraryOverride changes
   * which library is loaded. Without the property the name is always telnoro_olm, whatever
   * componentName is.
   */
  static final synchronized String findLibraryName(String componentName) {
    String override = System.getProperty("uniffi.component."
        + componentName + ".libraryOverride");
    return override != null ? override : "telnoro_olm";
  }

  /**
   * Uses the null handler, so if this function ever reports CALL_ERROR it surfaces as
   * InternalException("Unexpected CALL_ERROR") rather than as an OlmException.
   */
  public static final OlmAccount newAccount() {
    FfiConverterTypeOlmAccount converter = FfiConverterTypeOlmAccount.INSTANCE;
    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    long handle = UniffiLib.INSTANCE
        .uniffi_telnoro_olm_fn_func_new_account(status);
    uniffiCheckCallStatus(errorHandler, status);
    return converter.lift(handle);
  }

  /**
   * Follows the same flow as accountFromPickle, including the null check and the OlmException
   * handler, but lifts the handle into an OlmSession.
   */
  public static final OlmSession sessionFromPickle(byte[] pickle) {
    pickle.getClass();
    FfiConverterTypeOlmSession converter = FfiConverterTypeOlmSession.INSTANCE;
    OlmException.ErrorHandler errorHandler = OlmException.ErrorHandler;
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    long handle = UniffiLib.INSTANCE
        .uniffi_telnoro_olm_fn_func_session_from_pickle(
            ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object)pickle), status);
    uniffiCheckCallStatus(errorHandler, status);
    return converter.lift(handle);
  }

  /**
   * Only the low 16 bits of each reported checksum are compared, so a report of 0x1ABCD is checked
   * as 0xABCD. The checks cover the three top-level functions and every account and session method
   * that UniffiLib binds.
   */
  static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
    // stops at the first mismatch
    if ((lib.uniffi_telnoro_olm_checksum_func_account_from_pickle() & 0xffff) != 64755) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_func_new_account() & 0xffff) != 39254) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_func_session_from_pickle() & 0xffff) != 48798) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmaccount_create_inbound_session() & 0xffff) != 34597) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmaccount_create_outbound_session() & 0xffff) != 31736) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmaccount_generate_fallback_key() & 0xffff) != 32428) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmaccount_generate_one_time_keys() & 0xffff) != 16361) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmaccount_identity_keys() & 0xffff) != 29595) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmaccount_mark_keys_as_published() & 0xffff) != 15117) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmaccount_pickle() & 0xffff) != 11114) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmaccount_sign_prekey() & 0xffff) != 33743) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmaccount_stored_one_time_key_count() & 0xffff) != 58237) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmaccount_unpublished_fallback_key() & 0xffff) != 55930) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmaccount_unpublished_one_time_keys() & 0xffff) != 46993) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmsession_decrypt() & 0xffff) != 30359) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmsession_encrypt() & 0xffff) != 29154) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmsession_pickle() & 0xffff) != 53091) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      return;
    }

    if ((lib.uniffi_telnoro_olm_checksum_method_olmsession_session_id() & 0xffff) != 55697) {
      Preconditions.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
    }
  }

  /**
   * Code 0 returns, and code 1 is converted by the caller's handler. Code 2 throws
   * InternalException, carrying the panic message lifted from error_buf when that buffer is
   * non-empty. Any other code, e.g. 5, throws InternalException("Unknown rust call status: 5").
   */
  static final <E extends Exception> void uniffiCheckCallStatus(
      UniffiRustCallStatusErrorHandler<E> errorHandler,
      UniffiRustCallStatus status) {
    if (status.isSuccess()) {
      return;
    }
    if (status.isError()) {
      // the lifted error is thrown without being declared
      throw sneakyThrow(errorHandler.lift(status.error_buf));
    }
    if (status.isPanic()) {
      if (status.error_buf.len > 0) {
        throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
      } else {
        throw new InternalException("Rust panic");
      }
    }
    throw new InternalException("Unknown rust call status: " + status.code);
  }

  /**
   * The bindings expect contract version 30; a library reporting any other version, higher or
   * lower, goes to Preconditions.fail.
   */
  static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
    int bindingsContractVersion = 30;
    int scaffoldingContractVersion = lib.ffi_telnoro_olm_uniffi_contract_version();
    if (bindingsContractVersion != scaffoldingContractVersion) {
      Preconditions.fail("UniFFI contract version mismatch: try cleaning and rebuilding your project");
    }
  }

  /**
   * Touching both singletons runs their class initialization, the integrity-checking library
   * first. UniffiLib's static block registers the native library, so calling this ahead of time
   * moves library loading, and any failure in it, to a point the caller chooses.
   */
  public static final void uniffiEnsureInitialized() {
    IntegrityCheckingUniffiLib.INSTANCE.ensureInitialized$telnoro_core_crypto_release();
    UniffiLib.INSTANCE.ensureInitialized$telnoro_core_crypto_release();
  }

  /**
   * Generic form of the newAccount pattern: the callback receives a fresh status, and its result
   * is returned only if that status passes under the null handler.
   */
  private static final <U> U uniffiRustCall(Invokable callback) {
    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    U result = (U)callback.invoke(status);
    uniffiCheckCallStatus(errorHandler, status);
    return result;
  }

  /**
   * Works like uniffiRustCall, except that expected errors are lifted by the caller's handler.
   */
  private static final <U,
 E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> errorHandler,
      Invokable callback) {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    U result = (U)callback.invoke(status);
    uniffiCheckCallStatus(errorHandler, status);
    return result;
  }

  /**
   * Reports failures through callStatus instead of throwing. makeCall's result goes to
   * writeReturn; if either throws an Exception, callStatus gets code 2 and the lowered stack trace
   * as its error message, which the native caller reads.
   */
  public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus callStatus,
      ActionCallback makeCall, Invokable writeReturn) {
    callStatus.getClass();
    makeCall.getClass();
    writeReturn.getClass();
    try {
      writeReturn.invoke(makeCall.call());
    } catch (Exception e) {
      UniffiRustCallStatus status = callStatus;

      String err;
      // Rendering the trace is guarded, so even if it fails the status is still marked as an
      // unexpected error, just without the trace.
      try {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        printWriter.flush();
        err = stringWriter.toString();
      } catch (Throwable ignored) {
        err = "";
      }

      status.code = Telnoro_olmKt.UNIFFI_CALL_UNEXPECTED_ERROR;
      status.error_buf = FfiConverterString.INSTANCE.lower(err);
    }
  }

  public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus callStatus,
                                                                 ActionCallback makeCall,
                                                                 Invokable writeReturn,
                                                                 Invokable lowerError) {
    callStatus.getClass();
    makeCall.getClass();
    writeReturn.getClass();
    lowerError.getClass();
    try {
      writeReturn.invoke(makeCall.call());
    } catch (Exception e) {
      throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }
  }

  /**
   * Calls block with resource and then destroys resource even if block throws. A throwable from
   * destroy is swallowed, so it never replaces block's exception or result. A null resource is
   * still passed to block but is not destroyed.
   */
  public static final <T extends Disposable, R> R use(T resource,
                                                      Invokable block) {
    block.getClass();

    Object result;
    try {
      result = block.invoke(resource);
    } finally {
      if (resource != null) {
        try {
          resource.destroy();
        } catch (Throwable ignored) {
        }
      }
    }

    return (R)result;
  }

  /**
   * The cast to T is unchecked under erasure, so any Throwable, checked ones included, leaves
   * through here without a throws clause at the call site.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
