package unnamed;

/**
 * A text foreground style as Compose's TextForegroundStyle describes it: a colour (packed long), an
 * optional brush-like source and an alpha; NullSource is its unspecified value. read() is the
 * source as a value, the form in which the bound reference source::read (SwitchedTask opcode 6,
 * SwitchAction 18) hands it on, as takeOrElse { this } does in Compose.
 */
public interface ValueSource {
    long getDefaultLong();

    Object getNullResult();

    float getDefaultFloat();

    default Object read() {
        return this;
    }
}
