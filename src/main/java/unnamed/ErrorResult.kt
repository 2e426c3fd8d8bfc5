package unnamed

/**
 * How the key and message servers answered a failed call (DeviceKeysApi.mapErrorResult): the
 * status class, refined by the reply's "result" field.
 */
enum class ErrorResult {
    /** A 3xx or 5xx (other than 503), no reply, or a reply that could not be used. */
    SERVER,
    /** Rate limited: 429, "rate_limited", or a throttled key claim. */
    RETRY,
    /** The access token was refused (401, "invalid_token"). */
    AUTH,
    /** 503 or "unavailable". */
    UNAVAILABLE,
    /** 409 "device_limit": the account has too many devices. */
    DEVICE_LIMIT,
    /** 409 "identity_retired": the device's keys were replaced by a newer identity. */
    IDENTITY_RETIRED,
    /** 409 "key_already_used": a one-time key was claimed before. */
    KEY_ALREADY_USED,
    /** Any other 409. */
    CONFLICT,
    /** 404 "not_found" where the caller re-registers the device. */
    NOT_FOUND_RETRY,
    /** 404 "not_found". */
    NOT_FOUND,
    /** A 404 without "not_found" (no such endpoint). */
    MISSING,
    /** 403 "cannot_message_self". */
    SELF_MESSAGE,
    /** 403 or "forbidden". */
    FORBIDDEN,
    /** 400 or "invalid_request", and keys refused before sending. */
    BAD_REQUEST,
}
