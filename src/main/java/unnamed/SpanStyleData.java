/*
 * An immutable holder of every character-style attribute of a span. Each value is set once in the
 * constructor and read through public final fields, with no checks or defaults applied.
 */
package unnamed;

/**
 * The character style of a span. Colours are packed colour values and sizes packed text units;
 * ColorValues.UNSPECIFIED, TextUnits.UNSPECIFIED and null leave an attribute unset.
 */
public final class SpanStyleData {
    public final TextForeground foreground;
    /**
     * A packed text unit, like letterSpacing. SpanEncoder.writeTextUnit writes such a value as its
     * type byte and then, unless it is unspecified, as the float in its low 32 bits.
     */
    public final long fontSize;
    public final FontWeightData fontWeight;
    public final FontStyleData fontStyle;
    public final FontSynthesisData fontSynthesis;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShiftData baselineShift;
    public final GeometricTransformData geometricTransform;
    public final long background;
    public final DecorationData textDecoration;
    public final ShadowData shadow;

    /**
     * Arguments are stored exactly as given, so null objects and unspecified packed values pass
     * through unchanged. Callers must supply the unset markers themselves.
     */
    public SpanStyleData(TextForeground foreground, long fontSize, FontWeightData fontWeight, FontStyleData fontStyle,
            FontSynthesisData fontSynthesis, String fontFeatureSettings, long letterSpacing, BaselineShiftData baselineShift,
            GeometricTransformData geometricTransform, long background, DecorationData textDecoration, ShadowData shadow) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.geometricTransform = geometricTransform;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
    }
}
