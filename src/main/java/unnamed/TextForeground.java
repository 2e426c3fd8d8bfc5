package unnamed;

/** The foreground of a text span: its colour (ColorValues.UNSPECIFIED when none is set). */
public interface TextForeground {
    long color();
}
