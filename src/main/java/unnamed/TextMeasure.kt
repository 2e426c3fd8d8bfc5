package unnamed

/**
 * Text measuring: measureDefaultSize gives the size of an empty line (width 0 in the high, the
 * line height in the low 32 bits).
 */
object TextMeasure {
    @JvmStatic
    fun measureDefaultSize(style: TextStyleRef?, density: DensityRef?, fontResolver: FontResolverRef?): Long =
        (style?.lineHeight(density, fontResolver) ?: 0).toLong() and 0xFFFFFFFFL
}
