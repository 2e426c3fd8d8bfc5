package unnamed

/**
 * A parameterless action in compiled form; [a] runs it.
 */
interface ng1 {
    fun a(): Any?
}
