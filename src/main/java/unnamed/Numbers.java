package unnamed;

/** Number parsing in the manner of Kotlin's String.toIntOrNull. */
public final class Numbers {
    private Numbers() {
    }

    /** The decimal int value of text, or null if it is not a valid int. */
    public static Integer parse(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
