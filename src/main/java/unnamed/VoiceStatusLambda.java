package unnamed;

public final class VoiceStatusLambda implements ch1 {
    public final StatusStyle style;
    public final boolean inverted;

    public VoiceStatusLambda(StatusStyle style, boolean z) {
        this.style = style;
        this.inverted = z;
    }

    /**
     * Paints the icon with invertedColor when inverted is true, otherwise normalColor.
     */
    @Override
    public final Object g(Object obj, Object obj2) {
        nj1 hc = (nj1) obj;
        int intValue = ((Number) obj2).intValue();
        // Only a low-bit pair equal to 2 leads to Q and skips drawing.
        if (hc.N(intValue & 1, (intValue & 3) != 2)) {
            hc.V(-864293207);
            hc.p(false);
            vy0 modeBuilder = af0.a;
            StatusStyle style = this.style;
            long color = this.inverted ? style.invertedColor : style.normalColor;
            ca6.a(modeBuilder.a(new w70(color)), u96.b(-893579015, new IconContent(16), hc), hc, 56);
            hc.V(-863072055);
            hc.p(false);
        } else {
            hc.Q();
        }
        return ss4.a;
    }
}
