package unnamed

/**
 * The sign-in screen while it asks for the e-mail address: the [address] typed, whether the code
 * request is running ([busy]) and the last [error] (an [AddressError], or the server's
 * [ScreenKind] when the request failed).
 */
data class AddressInputState(
    @JvmField val address: String,
    @JvmField val busy: Boolean = false,
    @JvmField val error: Any? = null,
) {
    /** Java form of the defaults: each set bit of [mask] (2 busy, 4 error) takes the default. */
    constructor(address: String, error: Any?, mask: Int) : this(
        address,
        false,
        if (mask and 4 != 0) null else error,
    )

    companion object {
        /**
         * Java form of [copy]: each set bit of [mask] (1 address, 2 busy) keeps the value of [state];
         * [error] is always taken.
         */
        @JvmStatic
        fun copy(state: AddressInputState, address: String?, error: Any?, mask: Int): AddressInputState =
            state.copy(
                address = if (mask and 1 != 0) state.address else address!!,
                busy = if (mask and 2 != 0) state.busy else false,
                error = error,
            )
    }
}
