package unnamed

import androidx.compose.runtime.collection.MutableVector

/**
 * The pending bring-into-view requests of a node, ordered so each request's bounds contain the
 * bounds of the ones after it.
 */
interface BringIntoViewQueue {
    val a: MutableVector<Any?>

    fun remove(request: cf0)
}
