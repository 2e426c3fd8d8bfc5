/*
 * Holds one shared default Config, built from ConfigBase.INSTANCE and false.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final Config DEFAULT_CONFIG = new Config(ConfigBase.INSTANCE, false, -1548712596);
}
