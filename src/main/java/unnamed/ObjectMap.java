package unnamed;

/** A map in ScatterMap layout whose keys are read slot by slot: keys and their control bytes. */
public final class ObjectMap {
    private final ObjectSet keySet = new ObjectSet();
    public Object[] keys;
    public long[] metadata;

    public ObjectMap() {
        sync();
    }

    public void addKey(Object key) {
        keySet.add(key);
        sync();
    }

    private void sync() {
        keys = keySet.elements;
        metadata = keySet.metadata;
    }
}
