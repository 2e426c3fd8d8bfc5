package unnamed

/** Receives each flow value before it is passed on. */
fun interface ValueReceiver {
    suspend fun receive(value: Any?)
}
