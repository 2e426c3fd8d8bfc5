/*
 * Empty abstract base that implements CryptoParams and adds no members.
 */
package unnamed;

public abstract class AbstractCodec implements CryptoParams {
}
