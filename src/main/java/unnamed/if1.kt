package unnamed

/**
 * androidx.fragment's FragmentManager as its lifecycle-callbacks dispatcher sees it: the parent
 * fragment [v], the host [t] and the dispatcher [l].
 */
interface if1 {
    val v: FragmentRef?
    val t: HostRef
    val l: ProfileStore
}
