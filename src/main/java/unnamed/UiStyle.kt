package unnamed

/**
 * The app's design as the chat bubbles read it: the same thing as ThemeMode (CLASSIC: theme shapes
 * and softened colours; WEB: the modern look), joined under one class.
 */
typealias UiStyle = ThemeMode
