/*
 * Wraps a type URL string as a value. Two instances are equal exactly when their strings are
 * equal, and hashing and printing both use the string.
 */
package unnamed;

/** A Tink key type URL, e.g. "type.googleapis.com/google.crypto.tink.HmacKey". */
public final class TypeUrl {
    public final String url;

    public TypeUrl(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TypeUrl && this.url.equals(((TypeUrl) obj).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return this.url;
    }
}
