package unnamed;

public interface InstanceProvider {
	/**
	 * The initializer runs once, when the interface is initialized, and always yields true.
	 */
	boolean INITIALIZED = initialize();

	// Loads the default instance when this interface is initialized.
	static boolean initialize() {
		DefaultInstance instance = DefaultInstance.INSTANCE;
		return true;
	}
}
