package unnamed

/**
 * The input of a text layout: the [annotatedText].
 */
interface FieldLayoutInput {
    val annotatedText: AnnotatedTextRef
}
