package unnamed

/** Called when a drag is cancelled. */
fun interface z00 {
    operator fun invoke()
}
