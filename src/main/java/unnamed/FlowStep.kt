package unnamed

/**
 * The steps of the account-deletion flow, in order.
 */
enum class FlowStep {
    Explanation,
    Code,
    Confirm,
    Cleanup,
    Done,
}
