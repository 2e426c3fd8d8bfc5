package unnamed

/** The user's settings from v1/me: a UserSettings, or an Error with the failure kind. */
interface SettingsValue {
    data class Error(@JvmField val kind: ScreenKind) : SettingsValue
}
