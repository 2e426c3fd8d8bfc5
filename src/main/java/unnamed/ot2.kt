package unnamed

/**
 * A growable list of [T].
 */
class ot2<T> : ArrayList<T>()
