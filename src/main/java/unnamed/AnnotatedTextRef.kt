package unnamed

/**
 * Laid-out text ([text]).
 */
interface AnnotatedTextRef {
    val text: String
}
