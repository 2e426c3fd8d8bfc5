package unnamed

/** Public ids: 8 characters of the Crockford Base32 alphabet the server hands them out in. */
@JvmField
val PUBLIC_ID_REGEX = kotlin.text.Regex("[0-9A-HJKMNP-TV-Z]{8}")

/** The user id in its canonical lower-case UUID form, or null when [raw] is not a UUID. */
fun normalizeUserId(raw: String): String? = Uuids.normalize(raw.trim())

/** The user id a 26-character share code stands for, or null when it is not one. */
fun decodeCompactUserId(compact: String): String? = ShareLinkCodec.fromShortCode(compact)

/** User ids compare without regard to letter case. */
fun sameUserId(first: String?, second: String?): Boolean = first != null && first.equals(second, ignoreCase = true)
