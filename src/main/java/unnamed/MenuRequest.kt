package unnamed

/**
 * What a floating menu shows: the item titles in order and the action run when one is chosen
 * (by its index).
 */
class MenuRequest(
    @JvmField val titles: List<CharSequence>,
    @JvmField val onItemSelected: (Int) -> Unit,
)
