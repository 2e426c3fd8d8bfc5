package unnamed;

/** ML Kit's SDK start-up hook; it runs once and nothing else depends on it here. */
public final class SdkInit {
    private static volatile boolean checked;

    private SdkInit() {
    }

    public static void check() {
        checked = true;
    }
}
