package unnamed

/**
 * The sign-in screen while it asks for the e-mailed code: the [address] the code went to, the
 * [code] typed, whether the check is running ([busy]) and the last [error] (a [CodeError], or the
 * server's [ScreenKind]).
 */
data class CodeInputState(
    @JvmField val address: String,
    @JvmField val code: String = "",
    @JvmField val busy: Boolean = false,
    @JvmField val error: Any? = null,
) {
    companion object {
        /**
         * Java form of [copy]: each set bit of [mask] (1 address, 2 code, 4 busy, 8 error) keeps the
         * value of [state]. The address is always kept.
         */
        @JvmStatic
        fun copy(state: CodeInputState, code: String?, busy: Boolean, error: Any?, mask: Int): CodeInputState =
            state.copy(
                code = if (mask and 2 != 0) state.code else code!!,
                busy = if (mask and 4 != 0) state.busy else busy,
                error = if (mask and 8 != 0) state.error else error,
            )
    }
}
