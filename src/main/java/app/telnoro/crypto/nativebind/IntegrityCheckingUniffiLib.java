/*
 * Loads the native library and checks, once when the class initializes, that it matches these
 * bindings. The static block registers this class's native methods against the library found by
 * name. It then has Telnoro_olmKt compare the contract version and the function checksums these
 * methods return. Reaching INSTANCE, and so ensureInitialized, runs that block first.
 */
package app.telnoro.crypto.nativebind;

import com.sun.jna.Native;

public final class IntegrityCheckingUniffiLib {
  public static final IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

  private IntegrityCheckingUniffiLib() {
  }

  // Binds the native methods below, then verifies the library's contract version and checksums.
  static {
    // Registration must come before the checks, because the checks call the native methods
    // declared below.
    Native.register(IntegrityCheckingUniffiLib.class, Telnoro_olmKt.findLibraryName("telnoro_olm"));
    // INSTANCE is already set at this point, because its field initializer comes before this
    // static block in textual order.
    Telnoro_olmKt.uniffiCheckContractApiVersion(INSTANCE);
    Telnoro_olmKt.uniffiCheckApiChecksums(INSTANCE);
  }

  /**
   * Has no body; calling it requires INSTANCE, so the library load and checks have already run.
   */
  public final void ensureInitialized$telnoro_core_crypto_release() {
  }

  /**
   * Each checksum method returns an int from the library for one exported function or method;
   * uniffiCheckApiChecksums reads them through INSTANCE.
   */
  public final native int uniffi_telnoro_olm_checksum_func_account_from_pickle();

  public final native int uniffi_telnoro_olm_checksum_func_new_account();

  public final native int uniffi_telnoro_olm_checksum_func_session_from_pickle();

  public final native int uniffi_telnoro_olm_checksum_method_olmaccount_create_inbound_session();

  public final native int uniffi_telnoro_olm_checksum_method_olmaccount_create_outbound_session();

  public final native int uniffi_telnoro_olm_checksum_method_olmaccount_generate_fallback_key();

  public final native int uniffi_telnoro_olm_checksum_method_olmaccount_generate_one_time_keys();

  public final native int uniffi_telnoro_olm_checksum_method_olmaccount_identity_keys();

  public final native int uniffi_telnoro_olm_checksum_method_olmaccount_mark_keys_as_published();

  public final native int uniffi_telnoro_olm_checksum_method_olmaccount_pickle();

  public final native int uniffi_telnoro_olm_checksum_method_olmaccount_sign_prekey();

  public final native int uniffi_telnoro_olm_checksum_method_olmaccount_stored_one_time_key_count();

  public final native int uniffi_telnoro_olm_checksum_method_olmaccount_unpublished_fallback_key();

  public final native int uniffi_telnoro_olm_checksum_method_olmaccount_unpublished_one_time_keys();

  public final native int uniffi_telnoro_olm_checksum_method_olmsession_decrypt();

  public final native int uniffi_telnoro_olm_checksum_method_olmsession_encrypt();

  public final native int uniffi_telnoro_olm_checksum_method_olmsession_pickle();

  public final native int uniffi_telnoro_olm_checksum_method_olmsession_session_id();

  /**
   * Read by uniffiCheckContractApiVersion during the static block.
   */
  public final native int ffi_telnoro_olm_uniffi_contract_version();
}
