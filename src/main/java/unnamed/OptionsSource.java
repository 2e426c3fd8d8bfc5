package unnamed;

/** Where the ML Kit SDK's stored values come from (SharedPrefManager): defaultValue reads the SDK instance id. */
public interface OptionsSource {
    String defaultValue();
}
