package unnamed;

/** Provides the telemetry logger of an ML Kit module. */
public interface ProviderSource {
}
