package unnamed

/**
 * The block cipher under a mode; [algorithmName] names it.
 */
interface BlockCipherView {
    val algorithmName: String
}
