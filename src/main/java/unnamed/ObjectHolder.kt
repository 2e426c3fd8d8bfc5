package unnamed

/**
 * A mutable cell ([element]).
 */
interface ObjectHolder {
    var element: Any?
}
