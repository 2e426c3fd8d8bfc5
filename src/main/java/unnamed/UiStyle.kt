package unnamed

/** The app's design: CLASSIC (theme shapes, softened colours) or WEB (the modern look). */
enum class UiStyle {
    CLASSIC,
    WEB,
}
