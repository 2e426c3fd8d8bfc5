package unnamed

/**
 * A future's completer (androidx.concurrent's CallbackToFutureAdapter.Completer): its tag [a], the
 * future [b], the cancellation future [c], whether setting was attempted [d]; a(result) sets the
 * result, b(failure) the failure.
 */
interface e00 {
    var a: Any?
    var b: FutureHolder?
    var c: Any?
    var d: Boolean

    fun a(result: Any?): Boolean

    fun b(failure: Throwable): Boolean
}
