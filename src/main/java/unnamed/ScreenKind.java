package unnamed;

/**
 * Why a call to the account server did not succeed, as the screens tell it. The order counts:
 * StateResolver reads the ordinal (RateLimited is 2, the only kind with a retry range).
 */
public enum ScreenKind {
    /** The session is no longer valid (401, or the refresh token was refused). */
    InvalidRefresh,
    /** No usable answer: network failure, redirect or server error. */
    Transport,
    /** 429 or a "rate_limited" result. */
    RateLimited,
    /** Any other 4xx. */
    Rejected,
    /** The server could not send the e-mail (503 "send_failed"). */
    SendFailed,
    /** The e-mailed code is wrong or expired. */
    InvalidCode,
    /** A success reply without the expected fields. */
    Malformed
}
