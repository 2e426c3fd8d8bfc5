package unnamed

/** Something that animates one value: [animation] is its animatable. */
interface AnimatedSource {
    val animation: Any?
}
