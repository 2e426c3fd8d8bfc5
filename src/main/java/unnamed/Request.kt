package unnamed

/** A drag event: [delayMs] carries its packed value. */
interface Request {
    val delayMs: Long
}
