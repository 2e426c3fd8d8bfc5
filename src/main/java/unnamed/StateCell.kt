package unnamed

/**
 * An observable value: [update] sets it, [updateState] sets it when it still holds
 * [expected] (null: any).
 */
interface StateCell {
    fun update(value: Any?)

    fun updateState(expected: Any?, value: Any?): Boolean
}
