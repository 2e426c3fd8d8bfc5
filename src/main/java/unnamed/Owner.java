package unnamed;

/** Owns a configuration whose source is created lazily. */
public final class Owner {
    public final Config config;

    public Owner(Config config) {
        this.config = config;
    }

    /** The owner's configuration: the lazy source. */
    public static final class Config {
        public final Object source;

        public Config(Object source) {
            this.source = source;
        }
    }
}
