package unnamed;

import android.security.keystore.KeyPermanentlyInvalidatedException;
import java.security.UnrecoverableKeyException;
import java.util.Arrays;
import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts and decrypts the Olm pickle files with AES-GCM under the Keystore key of bi6 (the same
 * scheme as AndroidCompat.aesGcmCrypt). The context string is bound as associated data, so a file
 * decrypts only with the context it was written with. Encrypted output is the 12-byte IV followed
 * by the ciphertext and the 16-byte tag.
 */
public final class PickleCipher {
    public PickleCipher() {
    }

    /**
     * mode 1 encrypts, any other mode decrypts. A missing key is generated only for encryption
     * with allowKeyRegen; otherwise it is reported as KeyLost. A wrong tag or a too short input is
     * StateCorrupt (AccountStateException); any other failure is a StorageException.
     */
    public byte[] transform(String context, byte[] data, int mode, boolean allowKeyRegen) {
        try {
            SecretKey key = bi6.i();
            if (key == null) {
                if (mode != 1 || !allowKeyRegen) {
                    throw new AccountStateException(StoreErrorReason.KeyLost);
                }
                key = bi6.d();
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            if (mode == 1) {
                cipher.init(Cipher.ENCRYPT_MODE, key);
                cipher.updateAAD(Utf8.encode(context));
                byte[] iv = cipher.getIV();
                if (iv.length != 12) {
                    throw new IllegalStateException("Check failed.");
                }
                byte[] encrypted = cipher.doFinal(data);
                byte[] result = Arrays.copyOf(iv, iv.length + encrypted.length);
                System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
                return result;
            }
            if (data.length < 28) {
                throw new AccountStateException(StoreErrorReason.StateCorrupt);
            }
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Arrays.copyOfRange(data, 0, 12)));
            cipher.updateAAD(Utf8.encode(context));
            return cipher.doFinal(data, 12, data.length - 12);
        } catch (AccountStateException e) {
            throw e;
        } catch (AEADBadTagException e) {
            throw new AccountStateException(StoreErrorReason.StateCorrupt);
        } catch (UnrecoverableKeyException e) {
            throw new AccountStateException(StoreErrorReason.KeyLost);
        } catch (KeyPermanentlyInvalidatedException e) {
            throw new AccountStateException(StoreErrorReason.KeyLost);
        } catch (Exception e) {
            throw new StorageException();
        }
    }
}
