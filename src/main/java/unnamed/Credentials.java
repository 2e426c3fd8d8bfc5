/*
 * Pairs an e-mail address with a token as a value object compared field by field.
 */
package unnamed;

import java.util.Objects;

/**
 * The cached account's e-mail address with its token (AccountActions code 6).
 */
public final class Credentials {
    public final String email;
    public final String token;

    public Credentials(String email, String token) {
        this.email = email;
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Credentials)) {
            return false;
        }
        Credentials that = (Credentials) other;
        // Either field may be null, and Objects.equals treats two nulls as equal.
        return Objects.equals(this.email, that.email) && Objects.equals(this.token, that.token);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: null fields hash as 0, so a null email with a null token gives 0.
        return Objects.hashCode(this.email) * 31 + Objects.hashCode(this.token);
    }

    @Override
    public String toString() {
        // The token stays out of logs.
        return "Credentials(email=" + this.email + ")";
    }
}
