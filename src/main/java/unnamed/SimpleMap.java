package unnamed;

/**
 * A push's data as key-value pairs, read by key. It is androidx's array map, the type that
 * firebase-messaging's RemoteMessage.getData() hands out.
 */
public class SimpleMap extends androidx.collection.ArrayMap<String, String> {
    public SimpleMap() {
        super();
    }
}
