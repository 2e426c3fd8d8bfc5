package unnamed

/** A suspending database action, given the connection (DBUtil's block). */
typealias a25 = suspend (Any?) -> Any?
