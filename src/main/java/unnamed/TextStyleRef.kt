package unnamed

/**
 * A text style: [lineHeight] gives the height of one line in pixels.
 */
interface TextStyleRef {
    fun lineHeight(density: DensityRef?, fontResolver: FontResolverRef?): Int
}
