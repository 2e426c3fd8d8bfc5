package unnamed

/**
 * zxing's ModulusGF: the prime field of [modulus] elements with the generator [generator], as
 * PDF417 error correction uses it ([e]: 929 elements, generator 3). [a] adds, [c] multiplies,
 * [b] inverts.
 */
class xq2(private val modulus: Int, generator: Int) {
    private val expTable = IntArray(modulus)
    private val logTable = IntArray(modulus)

    init {
        var x = 1
        for (index in 0 until modulus) {
            expTable[index] = x
            x = (x * generator) % modulus
        }
        for (index in 0 until modulus - 1) {
            logTable[expTable[index]] = index
        }
    }

    fun a(first: Int, second: Int): Int = (first + second) % modulus

    fun c(first: Int, second: Int): Int =
        if (first == 0 || second == 0) 0 else expTable[(logTable[first] + logTable[second]) % (modulus - 1)]

    fun b(value: Int): Int {
        if (value == 0) throw ArithmeticException()
        return expTable[modulus - logTable[value] - 1]
    }

    companion object {
        @JvmField
        val e = xq2(929, 3)
    }
}
