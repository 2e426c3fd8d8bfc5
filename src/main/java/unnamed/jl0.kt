package unnamed

/**
 * A pair of views of one source in compiled form: [k] the first, [b] the second.
 */
interface jl0 {
    fun k(): g74?

    fun b(): aa4?
}
