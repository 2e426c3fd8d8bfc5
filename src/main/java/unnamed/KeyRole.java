package unnamed;

/** Material 3 colour-scheme token roles (material3's ColorSchemeKeyTokens is internal to the library). */
public enum KeyRole {
    Primary,
    SecondaryContainer
}
