package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

/** Compose's vector converters, and the conversions of bounds and values. */
public final class Converters {
    public static final TwoWayConverter<Float, AnimationVector1D> FLOAT = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);

    private Converters() {
    }

    /** Rounds each edge of the bounds to the nearest whole pixel. */
    public static IntBounds toIntBounds(Bounds bounds) {
        return new IntBounds(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    public static Object convert(ConvertSource source, ConverterDefaults defaults) {
        return source.convert(defaults);
    }
}
