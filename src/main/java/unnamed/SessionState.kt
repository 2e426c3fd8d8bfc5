package unnamed

/**
 * A text input session: [layout] is what its text is laid out with; [release] ends it.
 */
interface SessionState {
    val layout: FieldLayoutParams

    fun release()
}
