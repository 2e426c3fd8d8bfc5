package unnamed

/**
 * The account-deletion flow: its [step], the e-mail [code] typed so far, whether a request is
 * running ([busy]) and the last [error].
 */
data class FlowState(
    @JvmField val step: FlowStep = FlowStep.Explanation,
    @JvmField val code: String = "",
    @JvmField val busy: Boolean = false,
    @JvmField val error: FlowError? = null,
) {
    /**
     * Java form of the defaults: each set bit of [mask] (1 step, 2 code) takes the default.
     */
    constructor(step: FlowStep?, code: String?, mask: Int) : this(
        if (mask and 1 != 0) FlowStep.Explanation else step!!,
        if (mask and 2 != 0) "" else code!!,
    )

    companion object {
        /**
         * Java form of [copy]: each set bit of [mask] (1 step, 2 code, 4 busy, 8 error) keeps the
         * value of [state].
         */
        @JvmStatic
        fun copy(state: FlowState, step: FlowStep?, code: String?, busy: Boolean, error: FlowError?, mask: Int): FlowState =
            state.copy(
                step = if (mask and 1 != 0) state.step else step!!,
                code = if (mask and 2 != 0) state.code else code!!,
                busy = if (mask and 4 != 0) state.busy else busy,
                error = if (mask and 8 != 0) state.error else error,
            )
    }
}
