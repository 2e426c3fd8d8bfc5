package unnamed;

/** The defaults a conversion falls back on. */
public final class ConverterDefaults {
    public static final ConverterDefaults DEFAULT = new ConverterDefaults();

    private ConverterDefaults() {
    }
}
