package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import java.security.KeyStore;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The Android Keystore key that encrypts the Olm pickle files: AES-256 for GCM without padding,
 * under one alias in the "AndroidKeyStore" provider. The key never leaves the Keystore.
 */
public final class bi6 {
    public static final String ALIAS = "telnoro_olm_pickle_aes_256_gcm";

    private bi6() {
    }

    /** The stored key, or null when there is none. */
    public static SecretKey i() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return (SecretKey) keyStore.getKey(ALIAS, null);
    }

    /** Generates a new key under the alias, replacing any old one, and returns it. */
    public static SecretKey d() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .setRandomizedEncryptionRequired(true)
                .build());
        return generator.generateKey();
    }
}
