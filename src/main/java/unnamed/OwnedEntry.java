/*
 * A mutable map entry tied to an EntryOwner. Entries sort by key and equal any Map.Entry with an
 * equal key and value. They hash as key hash XOR value hash, with null counted as 0. setValue asks
 * the owner to confirm it is mutable before changing anything.
 */
package unnamed;

import java.util.Map;

public final class OwnedEntry implements Map.Entry, Comparable {
    public final EntryOwner owner;
    public final Comparable key;
    public Object value;

    public OwnedEntry(EntryOwner owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /**
     * Casts the key to Comparable, so a key of any other type fails here with ClassCastException.
     */
    public OwnedEntry(EntryOwner owner, Object key, Object value) {
        this(owner, (Comparable) key, value);
    }

    @Override
    public final int compareTo(Object other) {

        OwnedEntry entry = (OwnedEntry) other;
        // Requires other to be an OwnedEntry and this entry's key to be non-null.
        return this.key.compareTo(entry.key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;

            Object entryKey = entry.getKey();
            boolean keysEqual = (key == null) ? (entryKey == null) : key.equals(entryKey);

            if (!keysEqual) return false;


            Object entryValue = entry.getValue();
            return (value == null) ? (entryValue == null) : value.equals(entryValue);
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int keyHash = (key == null) ? 0 : key.hashCode();
        int valueHash = (value != null) ? value.hashCode() : 0;
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object newValue) {

        // Runs before the write, so if ensureMutable throws, the old value stays in place.
        owner.ensureMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
