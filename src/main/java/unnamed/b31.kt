package unnamed

/**
 * emoji2's span processing callback in compiled form: [i] handles one emoji of a sequence,
 * [a] gives the result.
 */
interface b31 {
    fun i(sequence: CharSequence?, start: Int, end: Int, metadata: sq4): Boolean

    fun a(): Any?
}
