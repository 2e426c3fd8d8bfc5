package unnamed;

/** Why the stored Olm state can't be used. */
public enum StoreErrorReason {
    /** No account is stored and none may be created. */
    AccountMissing,
    /** Stored state could not be decrypted or parsed. */
    StateCorrupt,
    /** The Keystore key that encrypts the stored state is gone or invalid. */
    KeyLost
}
