package unnamed

/**
 * What a text field lays its text out with: style, density and font resolver.
 */
interface FieldLayoutParams {
    val style: Any?
    val density: Any?
    val fontResolver: Any?
}
