/*
 * Reads the pool size once from the system property kotlinx.serialization.json.pool.size. It falls
 * back to 2097152 when the property is unset, when reading or parsing it throws, or when parsing
 * yields null.
 */
package unnamed;

public abstract class JsonPoolConfig {

    public static final int poolSize;

    static {
        Object failure;
        try {
            String propertyValue = System.getProperty("kotlinx.serialization.json.pool.size");
            failure = propertyValue != null ? Numbers.parse(propertyValue) : null;
        } catch (Throwable error) {
            failure = new Failure(error);
        }
        Integer value = (Integer) (!(failure instanceof Failure) ? failure : null);
        poolSize = value != null ? value.intValue() : 2097152;
    }
}
