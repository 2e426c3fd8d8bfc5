package unnamed;

import java.util.Map;

/** The data map of one received push (RemoteMessage.getData()), as the messaging service reads it. */
public final class PushDataMap extends SimpleMap {
    public PushDataMap(Map<String, String> data) {
        super();
        putAll(data);
    }
}
