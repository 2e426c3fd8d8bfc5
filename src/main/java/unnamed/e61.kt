package unnamed

/**
 * material3's exit-until-collapsed scroll behaviour as its nested-scroll connection sees it: the
 * bar state [a], the fling behaviour [b], the snap spec [c] and [d], which tells whether scrolling
 * may change the bar.
 */
interface e61 {
    val a: AppBarState
    val b: Any?
    val c: Any?
    val d: ng1
}
