/*
 * Holds density and font scale together with a FontScaleConverter, and converts between sp and dp
 * through that converter rather than by multiplying with fontScale. equals and hashCode cover all
 * three fields.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class DensityWithConverter implements bs0 {
    public final float density;
    public final float fontScale;
    public final FontScaleConverter converter;

    public DensityWithConverter(float density, float fontScale, FontScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float L(long value) {
        // Converts only when ll4.b reports the unit tag 4294967296L, the same tag toSp writes, so
        // a value from toSp round-trips through the converter. Any other unit goes to
        // Preconditions.q, and 0 is returned only if that call returns.
        if (ml4.a(ll4.b(value), 4294967296L)) {
            return this.converter.convertSpToDp(ll4.c(value));
        }
        Preconditions.q("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
        return Float.compare(this.density, densityWithConverter.density) == 0 && Float.compare(this.fontScale, densityWithConverter.fontScale) == 0 && this.converter.equals(densityWithConverter.converter);
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final int hashCode() {
        // Mixes density, then fontScale, with factor 31 through am0.b before adding the
        // converter's hash, matching the fields equals compares.
        return this.converter.hashCode() + am0.b(this.fontScale, Float.hashCode(this.density) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = am0.n("DensityWithConverter(density=", this.density, ", fontScale=", this.fontScale, ", converter=");
        sb.append(this.converter);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final long toSp(float f) {
        return g36.d(4294967296L, this.converter.convertDpToSp(f));
    }
}
