package unnamed

/**
 * A bring-into-view responder; [P1] is the scrollable node that serves its requests.
 */
interface uw {
    val P1: BringIntoViewNode
}
