/*
 * Composable lambda that provides a status color through the af0.a composition local and shows an
 * IconContent(16) under it. The color is style.invertedColor when inverted, else
 * style.normalColor, boxed for the local.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class VoiceStatusLambda implements ch1 {
    public final StatusStyle style;
    public final boolean inverted;

    public VoiceStatusLambda(StatusStyle style, boolean z) {
        this.style = style;
        this.inverted = z;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        Composer hc = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipped only when the low two bits of the change flags equal 2 and the composer allows
        // skipping.
        if ((intValue & 3) != 2 || !hc.getSkipping()) {
            hc.startReplaceGroup(-864293207);
            hc.endReplaceGroup();
            ProvidableCompositionLocal modeBuilder = af0.a;
            StatusStyle style = this.style;
            long color = this.inverted ? style.invertedColor : style.normalColor;
            CompositionLocalKt.CompositionLocalProvider(modeBuilder.provides(ColorUtil.box(color)), u96.b(-893579015, new IconContent(16), hc), hc, 56);
            hc.startReplaceGroup(-863072055);
            hc.endReplaceGroup();
        } else {
            hc.skipToGroupEnd();
        }
        return ss4.a;
    }
}
