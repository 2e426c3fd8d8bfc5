package unnamed

/** The outcome of a token exchange (sign-in code verification or refresh). */
sealed class TokenResult {
    class Success(@JvmField val tokens: TokenBundle) : TokenResult()

    /** retry carries the server's wait for a rate limit, else null. */
    class Failure(@JvmField val kind: ScreenKind, @JvmField val retry: RangeInfo?) : TokenResult()
}
