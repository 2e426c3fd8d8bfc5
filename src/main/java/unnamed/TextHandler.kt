package unnamed

/** Receives a text to act on, such as a message to show when a check does not pass. */
fun interface TextHandler {
    fun handle(text: String)
}
