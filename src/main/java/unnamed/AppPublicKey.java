/*
 * Combines PublicKey and Key into one type without adding members.
 */
package unnamed;

import java.security.Key;
import java.security.PublicKey;

public interface AppPublicKey extends PublicKey, Key {
}
