package unnamed

/** How a press that may become a drag ended: a drag past the touch slop, an up, or a cancel. */
enum class DragOutcome {
    Up,
    Drag,
    Cancel,
}
