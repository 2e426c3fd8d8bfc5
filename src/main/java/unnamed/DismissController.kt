package unnamed

/**
 * Dismisses a swipeable surface: slides it back by its offset and hides it.
 */
interface DismissController {
    val offsetAnimator: OffsetAnimator

    val visibility: VisibilityHolder
}
