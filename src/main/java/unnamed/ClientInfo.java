/*
 * Holds a client type and an Android client description as a value object, with field-by-field
 * equality, a matching hash and a readable text form.
 */
package unnamed;

/** The client description sent with a CCT log request (datatransport ClientInfo). */
public final class ClientInfo {
    public final int clientType;
    public final Object androidClientInfo;

    public ClientInfo(int clientType, Object androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientInfo)) {
            return false;
        }
        ClientInfo other = (ClientInfo) obj;
        // The objects are equal when the types match and the descriptions are both null or equal
        // by their own equals.
        return clientType == other.clientType
                && (androidClientInfo == null ? other.androidClientInfo == null : androidClientInfo.equals(other.androidClientInfo));
    }

    @Override
    public final int hashCode() {
        // The same two fields that equals compares feed the hash, so equal objects hash alike. A
        // null description adds 0, and the int multiply wraps on overflow.
        return ((clientType ^ 1000003) * 1000003) ^ (androidClientInfo == null ? 0 : androidClientInfo.hashCode());
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + clientType + ", androidClientInfo=" + androidClientInfo + "}";
    }
}
