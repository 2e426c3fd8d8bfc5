package unnamed

/**
 * A fragment as its manager sees it: [j] gives the manager of its children.
 */
interface FragmentRef {
    fun j(): if1
}
