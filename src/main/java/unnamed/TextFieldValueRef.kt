package unnamed

/**
 * A text field value: the [selection] packed as start (high) and end (low 32 bits).
 */
interface TextFieldValueRef {
    val selection: Long
}
