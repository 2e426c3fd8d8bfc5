package unnamed

/**
 * Holds the input session request that is running ([activeRequest]).
 */
interface InputSessionHolder {
    var activeRequest: InputSessionRequest?
}
