package unnamed

/** A drag node: [handler] is its suspend callback, invoked with the scope, the value and the continuation. */
interface Host {
    val handler: (Any?, Any?, Any?) -> Any?
}
