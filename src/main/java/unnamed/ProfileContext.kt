package unnamed

/** Where a profile header is drawn: in the bottom navigation (icon size) or on the profile screen. */
enum class ProfileContext {
    Navigation,
    Screen,
}
