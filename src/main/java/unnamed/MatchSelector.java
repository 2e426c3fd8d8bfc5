package unnamed;

import org.bouncycastle.util.Selector;

/** BouncyCastle's Selector under the name the copied code uses. */
public interface MatchSelector extends Selector {
}
