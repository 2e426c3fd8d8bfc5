package unnamed

/**
 * BouncyCastle's FrodoKEM engine in compiled form: its sizes (output [o], public-key hash [n],
 * key [m], seed [k], s [l], message bytes [j], extracted bits [d]), the dimension [c_2], the
 * modulus bits [a] and modulus [b], the SHAKE [p], the matrix generator [r]; [j] unpacks a
 * matrix, [f] multiplies, [e] adds, [i] samples, [b] encodes a message.
 */
interface xt0 {
    val o: Int
    val n: Int
    val m: Int
    val k: Int
    val l: Int
    val j: Int
    val d: Int
    val c_2: Int
    val a: Int
    val b: Int
    val p: ShakeView
    val r: Any?

    fun j(packed: ByteArray, rows: Int, columns: Int): ShortArray

    fun f(first: ShortArray, rows: Int, inner: Int, second: ShortArray, columns: Int): ShortArray

    fun e(first: ShortArray, second: ShortArray, rows: Int, columns: Int): ShortArray

    fun i(samples: ShortArray, offset: Int, rows: Int, columns: Int): ShortArray

    fun b(message: ByteArray): ShortArray

    companion object {
        /** Transposes an 8-row matrix of [columns] columns (row-major) into [columns] rows of 8. */
        @JvmStatic
        fun g(matrix: ShortArray, columns: Int): ShortArray {
            val rows = matrix.size / columns
            val result = ShortArray(matrix.size)
            for (row in 0 until rows) {
                for (column in 0 until columns) {
                    result[column * rows + row] = matrix[row * columns + column]
                }
            }
            return result
        }
    }
}
