/*
 * Bundles several unrelated helpers behind one class, selected by how it was built and by what
 * target holds. The helpers are a pair of callbacks (O and Q) that defer to a uy3, RSA block
 * sizing and a CRT private-key operation over RSAKeyParameters, a beep player bound to a Context,
 * and writers that append primitives and quoted strings to an e9 char buffer. Each helper casts
 * target to the type it needs, so calling one on an instance built for another throws
 * ClassCastException. The enabled flag means something different to each helper: it gates the uy3
 * logic and chooses which RSA length is one byte short.
 */
package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import app.telnoro.R
import com.journeyapps.barcodescanner.CaptureActivity
import java.io.IOException
import java.math.BigInteger
import kotlin.coroutines.Continuation
import org.bouncycastle.crypto.params.RSAKeyParameters
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters

open class MiscHelper : kw2 {

    @JvmField
    var kind: Int = 0

    @JvmField
    var enabled = false

    @JvmField
    var target: Any? = null

    constructor(target: Any?, enabled: Boolean, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.target = target
    }

    constructor() : this(null, false, 1)

    constructor(i: Int) {
        kind = i
    }

    constructor(writer: e9) {
        kind = 2
        target = writer
        enabled = true
    }

    /**
     * Hardware volume keys of the activity are routed to the music stream, matching the
     * CONTENT_TYPE_MUSIC attributes in playBeep; target keeps the application context, not the
     * activity.
     */
    constructor(activity: CaptureActivity) {
        kind = 0
        enabled = true
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
        target = activity.applicationContext
    }

    /**
     * When enabled and logic.i is false, logic.a is called with available and may suspend, and its
     * rv4 is combined with available through rv4.d. When enabled but logic.i is true, used stays
     * 0, so the result is rv4(rv4.d(available, 0)). When disabled, the result is rv4(0). consumed
     * is never read.
     */
    override fun O(consumed: Long, available: Long, completion: Continuation<Any?>): Any? {
        val continuation: jy3
        if (completion is jy3 && (completion.Y and Int.MIN_VALUE) != 0) {
            completion.Y -= Int.MIN_VALUE
            continuation = completion
        } else {
            continuation = jy3(this, completion)
        }
        val result = continuation.y
        val velocity: Long
        when (continuation.Y) {
            0 -> {
                bj5.b(result)
                var used = 0L
                if (this.enabled) {
                    val logic = this.target as uy3
                    if (!logic.i) {
                        // Kept so the label 1 step can combine the resumed rv4 with the same
                        // available value.
                        continuation.x = available
                        continuation.Y = 1
                        val fling = logic.a(available, continuation)
                        if (fling === kh0.COROUTINE_SUSPENDED) {
                            return kh0.COROUTINE_SUSPENDED
                        }
                        used = (fling as rv4).a
                    }
                    used = rv4.d(available, used)
                }
                velocity = used
            }
            1 -> {
                val saved = continuation.x
                bj5.b(result)
                velocity = rv4.d(saved, (result as rv4).a)
            }
            else -> {
                c.q("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return rv4(velocity)
    }

    /**
     * Only when enabled and logic.a.b() is false is available passed through logic.h, logic.e,
     * logic.a.e, logic.e and logic.i in that order; otherwise 0L is returned without touching the
     * uy3.
     */
    override fun Q(source: Int, consumed: Long, available: Long): Long {
        if (this.enabled) {
            val logic = this.target as uy3
            if (!logic.a.b()) {
                return logic.i(logic.e(logic.a.e(logic.e(logic.h(available)))))
            }
        }
        return 0L
    }

    fun getPlaintextLength(): Int {
        // Modulus size in bytes, rounded up: a 2048-bit modulus gives (2048 + 7) / 8 = 256, so
        // this returns 255 when enabled and 256 when not.
        val plainTextSize = ((this.target as RSAKeyParameters).modulus.bitLength() + 7) / 8
        return if (this.enabled) plainTextSize - 1 else plainTextSize
    }

    fun getCiphertextLength(): Int {
        val bitLength = (this.target as RSAKeyParameters).modulus.bitLength()
        // Mirror of getPlaintextLength: for a 2048-bit modulus it returns 256 when enabled and 255
        // when not, so exactly one of the two lengths is one byte below the modulus size.
        return if (this.enabled) (bitLength + 7) / 8 else ((bitLength + 7) / 8) - 1
    }

    fun disable() {
        enabled = false
    }

    fun playBeep() {
        val player = MediaPlayer()
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        player.setOnCompletionListener(ju())
        player.setOnErrorListener(ku())
        try {
            val file = (this.target as Context).resources.openRawResourceFd(R.raw.zxing_beep)
            try {
                player.setDataSource(file.fileDescriptor, file.startOffset, file.length)
            } finally {
                file.close()
            }
            player.setVolume(0.1f, 0.1f)
            player.prepare()
            player.start()
        } catch (e: IOException) {
            Log.w("lu", e)
            player.reset()
            player.release()
        }
    }

    fun writeByte(b: Byte) {
        (this.target as e9).C(java.lang.Byte.toString(b))
    }

    fun writeChar(c: Char) {
        val writer = this.target as e9
        writer.q(writer.d, 1)
        (writer.q as CharArray)[writer.d++] = c
    }

    fun writeInt(i: Int) {
        (this.target as e9).C(Integer.toString(i))
    }

    fun writeLong(j: Long) {
        (this.target as e9).C(java.lang.Long.toString(j))
    }

    fun writeShort(s: Short) {
        (this.target as e9).C(java.lang.Short.toString(s))
    }

    /** Writes [str] in quotes, escaping the characters marked in `cc4.b`. */
    fun writeString(str: String) {
        // With no flagged characters, the fast path writes the opening quote, the raw chars and
        // the closing quote into one reserved run: "ab" written at writer.d = 10 fills positions
        // 10 to 13 and leaves writer.d at 14.
        val length = str.length
        val writer = (this.target as e9)
        writer.q(writer.d, length + 2)
        var buffer = (writer.q as CharArray)
        val i = writer.d
        val i2 = i + 1
        buffer[i] = '\"'
        str.toCharArray(buffer, i2, 0, length)
        val end = length + i2
        var i3 = i2
        while (i3 < end) {
            val c = buffer[i3]
            val escapeTable = cc4.b
            // The first flagged character ends the fast scan; the loop below restarts at that
            // character's index in str (i3 - i2) and rewrites from there, because the chars copied
            // before it stay as they are.
            if (c.code < escapeTable.size && escapeTable[c.code].toInt() != 0) {
                val textLength = str.length
                for (i4 in i3 - i2 until textLength) {
                    writer.q(i3, 2)
                    val charAt = str[i4]
                    val escapes = cc4.b
                    if (charAt.code < escapes.size) {
                        val b = escapes[charAt.code].toInt()
                        if (b != 0) {
                            // A table value of 1 takes the replacement text from cc4.a for that
                            // character; any other non-zero value is written as a backslash
                            // followed by that value as a char.
                            if (b == 1) {
                                val escaped = cc4.a[charAt.code]
                                writer.q(i3, escaped.length)
                                escaped.toCharArray(writer.q as CharArray, i3, 0, escaped.length)
                                i3 += escaped.length
                                writer.d = i3
                            } else {
                                buffer = (writer.q as CharArray)
                                buffer[i3] = '\\'
                                buffer[i3 + 1] = b.toChar()
                                i3 += 2
                                writer.d = i3
                            }
                        } else {
                            // A zero table entry, or a character beyond the table, is copied
                            // unchanged; writer.d is not moved here but is set after the closing
                            // quote.
                            buffer = (writer.q as CharArray)
                            buffer[i3] = charAt
                            i3++
                        }
                    } else {
                        buffer = (writer.q as CharArray)
                        buffer[i3] = charAt
                        i3++
                    }
                }
                writer.q(i3, 1)
                buffer = (writer.q as CharArray)
                buffer[i3] = '\"'
                writer.d = i3 + 1
                return
            }
            i3++
        }
        buffer[end] = '\"'
        writer.d = end + 1
    }

    override fun toString(): String {
        return when (kind) {
            // For kind 5, the second word of the LongArray is printed as bits 56 to 61 as a
            // number, bit 62 as first and the sign bit as final: a word with only bits 63 and 56
            // set prints "1 first: false, final: true".
            5 -> {
                "" + (((this.target as LongArray)[1] ushr 8 * 7 and 63L).toInt()) + " first: " +
                        "" + ((this.target as LongArray)[1] and 4611686018427387904L != 0L) + ", final: " +
                        "" + ((this.target as LongArray)[1] and Long.MIN_VALUE != 0L)
            }

            else -> super.toString()
        }
    }

    fun applyPrivateKey(bigInteger: BigInteger): BigInteger? {
        val key = this.target as RSAKeyParameters
        // The CRT path runs only for CRT private keys that have a public exponent or when ug3.c
        // returns true for the named key; every other key, public ones included, falls through to
        // a plain modPow with its exponent and modulus.
        if (key is RSAPrivateCrtKeyParameters) {
            val checkExponent = key.publicExponent
            if (checkExponent != null || ug3.c("org.bouncycastle.rsa.no_lenstra_check")) {
                val firstModulus = key.p
                val secondModulus = key.q
                val firstExponent = key.dp
                val secondExponent = key.dq
                val coefficient = key.qInv
                // With m1 = input^dp mod p and m2 = input^dq mod q, the result is ((m1 - m2) *
                // qInv mod p) * q + m2, which equals the input raised to the private exponent mod
                // n but costs two half-size exponentiations.
                val firstPart = bigInteger.remainder(firstModulus).modPow(firstExponent, firstModulus)
                val secondPart = bigInteger.remainder(secondModulus).modPow(secondExponent, secondModulus)
                val combined =
                    firstPart.subtract(secondPart).multiply(coefficient).mod(firstModulus).multiply(
                        secondModulus
                    ).add(secondPart)
                // When the public exponent is known, the result is raised to it mod n and must
                // give back the input; on a mismatch c.q is called with the message and null is
                // returned.
                val result = if (checkExponent != null && combined.modPow(
                        checkExponent,
                        key.modulus
                    ) != bigInteger
                ) {
                    c.q("RSA engine faulty decryption/signing detected")
                    null
                } else {
                    combined
                }
                return result
            }
        }
        return bigInteger.modPow(key.exponent, key.modulus)
    }

    fun onPause() {
    }

    fun onResume() {
    }
}
