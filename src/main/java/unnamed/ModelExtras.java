package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Extra creation arguments for a view model, by key. */
public class ModelExtras {
    public final Map<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
