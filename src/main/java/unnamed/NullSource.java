/*
 * Supplies fixed fallbacks for a ValueSource with nothing behind it: ColorDefaults.unspecified as
 * the long, null as the brush and NaN as the float.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

public final class NullSource implements ValueSource {
	public static final NullSource INSTANCE = new NullSource();

	@Override
	public final long getDefaultLong() {
		int flags = ColorDefaults.flags;
		return ColorDefaults.unspecified;
	}

	@Override
	public final Brush getNullResult() {
		return null;
	}

	@Override
	public final float getDefaultFloat() {
		return Float.NaN;
	}
}
