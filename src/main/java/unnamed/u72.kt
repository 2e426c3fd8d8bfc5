package unnamed

/**
 * Compose's LayoutDirection.
 */
enum class u72 {
    Ltr,
    Rtl,
}
