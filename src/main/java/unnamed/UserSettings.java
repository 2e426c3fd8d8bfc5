/*
 * Immutable value holding a user id, an optional language and whether message sounds are on, with
 * equality and hashing over all three fields.
 */
package unnamed;

public final class UserSettings implements SettingsValue {
    public final String userId;
    public final String language;
    public final boolean messageSound;

    public UserSettings(String str, String str2, boolean z) {
        this.userId = str;
        this.language = str2;
        this.messageSound = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UserSettings) {
            UserSettings userSettings = (UserSettings) obj;
            // userId is dereferenced directly here and in hashCode, so it must not be null;
            // language may be null and then hashes as 0.
            if (this.userId.equals(userSettings.userId) && Equality.areEqual(this.language, userSettings.language) && this.messageSound == userSettings.messageSound) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.userId.hashCode() * 31;
        String str = this.language;
        int i = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        return Boolean.hashCode(this.messageSound) + i;
    }

    @Override
    public final String toString() {
        // Labels the value "Ok" rather than UserSettings in its text form.
        return "Ok(userId=" + this.userId + ", language=" + this.language + ", messageSound=" + this.messageSound + ")";
    }
}
