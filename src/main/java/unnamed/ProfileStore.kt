/*
 * Keeps two untyped slots, primary and secondary, whose contents are set by whichever constructor
 * ran and tagged by kind. Each method casts those slots to the types its own role needs, so a
 * method only works on an instance built by the matching constructor. The roles include an
 * encrypted profile store with recovery data and per-key migrated/pending bookkeeping, and
 * polynomial arithmetic over an xq2 field with coefficients stored highest degree first. They also
 * include three routines that turn a ciphertext into a shared secret, a MAC-checked key wrap,
 * signing and verification, point table precomputation, a reflection-based backend registry and an
 * exclusive file lock. getPreferences, loadBackendFactory, lockFile and putAnnotation fill a slot
 * on first use, and later calls reuse it; clearProfile resets the preferences slot so the next
 * access reopens the store.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.BaseBundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import androidx.compose.runtime.State
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.telnoro.TelnoroApp
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.math.BigInteger
import java.nio.channels.FileChannel
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implements seven interfaces at once. Which of the overrides can run depends on the kind chosen
 * at construction, because each override casts primary or secondary to its own types and a
 * mismatch ends in ClassCastException.
 */
class ProfileStore : b31, jd3, r94, v25, jl0, hd4, ph3 {
    /**
     * Set by every constructor. decryptKyberBlock, getPreferences, init, e and toString switch on
     * it; the other methods rely on the caller having used the matching constructor.
     */
    val kind: Int
    /**
     * First slot. Depending on kind it holds a preferences instance, a field object for
     * polynomials, a cipher engine, a key, a listener list, a lock path or a string list.
     * getPreferences, clearProfile, init and i replace it after construction.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot, holding the companion of primary for the same kind: a coefficient array, MAC,
     * context, cached backend map, file channel, random source or reusable node buffer. lockFile,
     * loadBackendFactory, init, putAnnotation and sortAndRelease write it after construction.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kind 26 gets two fresh ot2 containers and kind 29 an xt2 backed by a 16-slot array. Every
     * other kind gets the hi1 engine and ii1 MAC pair that init, h and c later cast back.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> {
                primary = ot2<ProfileStore>()
                secondary = ot2<ProfileStore>()
            }
            29 -> {
                primary = xt2(arrayOfNulls<l82>(16))
            }
            else -> {
                primary = hi1()
                secondary = ii1()
            }
        }
    }

    /**
     * Stores a single value and leaves secondary null; only kind tells later methods how to read
     * it.
     */
    constructor(kind: Int, primary: Any?) {
        this.kind = kind
        this.secondary = null
        this.primary = primary
    }

    /**
     * Stores both slots exactly as passed, with no casting or copying; the first failing cast
     * happens in whichever method is called later.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves both slots null and never reads flag, so this overload differs from the others only
     * by its signature.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        primary = null
        secondary = null
    }

    /**
     * Kind 15 keeps the qm1 key in secondary and takes primary from qm.d cast to pm1.
     * decryptKyberBlock later casts that value to km1 and reads the key bytes from qm1.q.
     */
    constructor(qm: qm1) {
        kind = 15
        secondary = qm
        primary = (qm.d as pm1).Y
    }

    /**
     * Kind 21 rejects a null key through ye3.v and a NullPointerException before storing anything.
     * secondary is taken from d.d cast to qi2, and the else branch of decryptKyberBlock reads it
     * as ki2.
     */
    constructor(d: si2?) {
        kind = 21
        if (d == null) {
            ye3.v("'privateKey' cannot be null")
            throw NullPointerException()
        }
        primary = d
        secondary = (d.d as qi2).a()
    }

    /**
     * Kind 28 collects "name=value" strings in primary through addEntry; toString prints them
     * after the simple class name of q.
     */
    constructor(q: Any?) {
        kind = 28
        secondary = q
        primary = ArrayList<String>()
    }

    /**
     * Kind 27 reads the sound setting; any other kind keeps only the application context, which
     * getPreferences and clearProfile cast back to Context.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> {
                // Mode 0 opens the app-private "notifications" file. message_sound defaults to
                // true when never written, and that value is passed to iz5.a; setMessageSound
                // later writes into the result as a MutableStateFlow.
                val sharedPreferences = context.applicationContext.getSharedPreferences("notifications", 0)
                primary = sharedPreferences
                secondary = iz5.a(sharedPreferences.getBoolean("message_sound", true))
            }
            else -> {
                // primary stays null, so getPreferences opens the encrypted store on first access
                // instead of here.
                primary = null
                secondary = context.applicationContext
            }
        }
    }

    /**
     * Kind 24 polynomial constructor. Coefficients are highest degree first, so leading zeros are
     * the high-order ones and are dropped: [0, 0, 3, 5] becomes [3, 5], meaning 3x + 5.
     */
    constructor(d: xq2, q: IntArray) {
        kind = 24
        // An empty array is refused through ye3.a and a NullPointerException; the other methods
        // never see a coefficient array of length zero.
        if (q.isEmpty()) {
            ye3.a()
            throw NullPointerException()
        }
        primary = d
        val length = q.size
        if (length > 1 && q[0] == 0) {
            // Strip leading zero coefficients.
            var index = 1
            while (index < length && q[index] == 0) {
                index += 1
            }
            // An all-zero input such as [0, 0, 0] collapses to the single coefficient [0], the
            // only form isZeroPoly treats as zero.
            if (index == length) {
                secondary = intArrayOf(0)
            } else {
                val result = IntArray(length - index)
                secondary = result
                System.arraycopy(q, index, result, 0, result.size)
            }
        } else {
            // Arrays of length 1 or with a nonzero first entry are stored as given without a copy,
            // so later writes to q are visible here.
            secondary = q
        }
    }

    /**
     * Kind 17 keeps l82 in primary and the result of sw5.l(nl) in secondary; getSharedState reads
     * that secondary value as a Compose State.
     */
    constructor(d: l82, nl: nl2) {
        kind = 17
        primary = d
        secondary = sw5.l(nl)
    }

    /**
     * Kind 7 only records the lock path, such as "cache/db" becoming "cache/db.lck"; lockFile
     * opens it and stores the channel in secondary.
     */
    constructor(s: String) {
        kind = 7
        primary = "$s.lck"
    }

    /**
     * Kind 1 keeps the application context, and getPreferences takes the preferences from the gf4
     * in secondary, which is built around ne(15, this).
     */
    constructor(app: TelnoroApp) {
        kind = 1
        primary = app.applicationContext
        val ne1 = ne(15, this)
        secondary = gf4(ne1)
    }

    /**
     * Kind 9 keeps a CopyOnWriteArrayList of listeners, whose iterator works on a snapshot,
     * together with the if1 manager whose v field the notify methods read.
     */
    constructor(q: if1) {
        kind = 9
        primary = CopyOnWriteArrayList<Any?>()
        secondary = q
    }

    /**
     * Kind 19 keeps q92 for deriving keys in g and m, and a bt2 counter table that g updates on
     * every pass.
     */
    constructor(d: q92) {
        kind = 19
        primary = d
        pz2.a
        secondary = bt2<Any?>()
    }

    /**
     * Kind 5 builds both values from ek3, each with -1L as the last argument; k() and b() hand
     * them out.
     */
    constructor(ek: ek3) {
        kind = 5
        primary = p51(ek, (ek.X as s51).f().k(), -1L)
        secondary = q51(ek, (ek.X as s51).f().b(), -1L)
    }

    /**
     * Kind 14 copies parallel lists into primitive arrays. list1 needs at least list.size entries,
     * and a null entry fails the Float cast.
     */
    constructor(list: ArrayList<Int>, list1: ArrayList<Float?>) {
        kind = 14
        val size = list.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (index in 0 until size) {
            (primary as IntArray)[index] = list[index]
            (secondary as FloatArray)[index] = list1[index] as Float
        }
    }

    /**
     * Two-value form with positions 0.0 and 1.0, one per supplied int.
     */
    constructor(i: Int, i1: Int) {
        kind = 14
        primary = intArrayOf(i, i1)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three-value form with evenly spaced positions 0.0, 0.5 and 1.0.
     */
    constructor(i: Int, i1: Int, i2: Int) {
        kind = 14
        primary = intArrayOf(i, i1, i2)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Forwards the event to the object reached through fragment.j().l, passing true so every level
     * above is told it is nested. It then looks only at the first registered listener: a null
     * entry throws NullPointerException whatever nested is, any other entry leads to tq0.k(), and
     * an empty list ends the call.
     */
    fun notifyA(nested: Boolean) {
        val fragment = (secondary as if1).v
        if (fragment != null) {
            fragment.j().l.notifyA(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same forwarding and first-listener check as notifyA, for the B event.
     */
    fun notifyB(nested: Boolean) {
        val fragment = (secondary as if1).v
        if (fragment != null) {
            fragment.j().l.notifyB(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same forwarding and first-listener check as notifyA, for the C event.
     */
    fun notifyC(nested: Boolean) {
        val fragment = (secondary as if1).v
        if (fragment != null) {
            fragment.j().l.notifyC(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same forwarding and first-listener check as notifyA, for the D event.
     */
    fun notifyD(nested: Boolean) {
        val fragment = (secondary as if1).v
        if (fragment != null) {
            fragment.j().l.notifyD(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same forwarding and first-listener check as notifyA, for the E event.
     */
    fun notifyE(nested: Boolean) {
        val fragment = (secondary as if1).v
        if (fragment != null) {
            fragment.j().l.notifyE(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same forwarding and first-listener check as notifyA, for the F event.
     */
    fun notifyF(nested: Boolean) {
        val fragment = (secondary as if1).v
        if (fragment != null) {
            fragment.j().l.notifyF(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same forwarding and first-listener check as notifyA, for the T event.
     */
    fun notifyT(nested: Boolean) {
        val fragment = (secondary as if1).v
        if (fragment != null) {
            fragment.j().l.notifyT(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same pattern as notifyA for the U event; it also reads manager.t.d before forwarding.
     */
    fun notifyU(nested: Boolean) {
        val manager = secondary as if1
        val hostContext = manager.t.d
        val fragment = manager.v
        if (fragment != null) {
            fragment.j().l.notifyU(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same forwarding and first-listener check as notifyA, for the V event.
     */
    fun notifyV(nested: Boolean) {
        val fragment = (secondary as if1).v
        if (fragment != null) {
            fragment.j().l.notifyV(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same forwarding and first-listener check as notifyA, for the W event.
     */
    fun notifyW(nested: Boolean) {
        val fragment = (secondary as if1).v
        if (fragment != null) {
            fragment.j().l.notifyW(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same forwarding and first-listener check as notifyA, for the X event.
     */
    fun notifyX(nested: Boolean) {
        val fragment = (secondary as if1).v
        if (fragment != null) {
            fragment.j().l.notifyX(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same forwarding and first-listener check as notifyA, for the Y event.
     */
    fun notifyY(nested: Boolean) {
        val fragment = (secondary as if1).v
        if (fragment != null) {
            fragment.j().l.notifyY(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Same pattern as notifyA for the Z event, also reading manager.t.d first.
     */
    fun notifyZ(nested: Boolean) {
        val manager = secondary as if1
        val hostContext = manager.t.d
        val fragment = manager.v
        if (fragment != null) {
            fragment.j().l.notifyZ(true)
        }
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (nested) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            tq0.k()
        }
    }

    /**
     * Works on the highest-first coefficients. i = 0 returns the constant term through
     * coefficientAt, and i = 1 folds every coefficient together with d.a. Any other i runs
     * Horner's scheme, where each step passes d.c(i, result) and the next coefficient to d.a; for
     * q = [2, 3] and i = 4 that is d.a(d.c(4, 2), 3).
     */
    fun evaluatePolynomial(i: Int): Int {
        val d = primary as xq2
        val q = secondary as IntArray
        if (i == 0) {
            return coefficientAt(0)
        }
        if (i == 1) {
            var result = 0
            for (index in q.indices) {
                result = d.a(result, q[index])
            }
            return result
        }
        var result = q[0]
        for (index in 1 until q.size) {
            result = d.a(d.c(i, result), q[index])
        }
        return result
    }

    /**
     * Dispatches on kind to one of three routines that recover a shared secret from the ciphertext
     * bs. Each recomputes the ciphertext from the recovered message and, on a mismatch, returns a
     * value derived from secret material instead of failing. The result is a byte array in every
     * case except the else branch meeting a packed size it does not handle, which returns null.
     */
    fun decryptKyberBlock(bs: ByteArray): ByteArray? {
        when (kind) {
            10 -> {
                val kem = primary as xt0
                val outputLength = kem.o
                val result = ByteArray(outputLength)
                val secretKey = w66.c((secondary as kg1).q)
                val pkHashLength = kem.n
                val keyLength = kem.m
                val seedLength = kem.k
                val shake = kem.p
                val dim = kem.c_2
                val rows = dim * 8
                val logQ = kem.a
                // The ciphertext starts with rows·logQ/8 bytes, followed by 64·logQ/8 bytes. With
                // dim = 2 and logQ = 15 that is 16·15/8 = 30 bytes, then bytes 30 to 150.
                val firstCipherLength = rows * logQ / 8
                val firstCipher = w66.p(bs, 0, firstCipherLength)
                val secondCipher = w66.p(bs, firstCipherLength, logQ * 64 / 8 + firstCipherLength)
                val sLength = kem.l
                // The secret key is read as kem.l bytes of s, 16 bytes of seedA, logQ·dim bytes of
                // the b part, dim·16 bytes of the stored matrix, and then kem.n bytes of the
                // public-key hash.
                val s = w66.p(secretKey, 0, sLength)
                val seedEnd = sLength + 16
                val seedA = w66.p(secretKey, sLength, seedEnd)
                val bEnd = logQ * dim * 8 / 8 + seedEnd
                val bBytes = w66.p(secretKey, seedEnd, bEnd)
                val stEnd = dim * 128 / 8 + bEnd
                val stBytes = w66.p(secretKey, bEnd, stEnd)
                // Each entry takes two bytes from stBytes through nc5.p. Because the byte offset
                // is (offset + col)·2, the bytes are consumed in order, and the filled array is
                // passed to xt0.g with dim.
                val sTransposed = ShortArray(rows)
                for (row in 0 until 8) {
                    for (col in 0 until dim) {
                        val offset = row * dim
                        sTransposed[offset + col] = nc5.p(col * 2 + offset * 2, stBytes)
                    }
                }
                val sMatrix = xt0.g(sTransposed, dim)
                val pkHash = w66.p(secretKey, stEnd, stEnd + pkHashLength)
                val bPrime = kem.j(firstCipher, 8, dim)
                val cMatrix = kem.j(secondCipher, 8, 8)
                val bPrimeS = kem.f(bPrime, 8, kem.c_2, sMatrix, 8)
                // Each difference of cMatrix and bPrimeS is ANDed with kem.b − 1, so a negative
                // difference keeps only its low bits under that mask.
                val qMask = kem.b - 1
                val mMatrix = ShortArray(64)
                for (row in 0 until 8) {
                    for (col in 0 until 8) {
                        val index = row * 8 + col
                        mMatrix[index] = ((cMatrix[index] - bPrimeS[index]) and qMask).toShort()
                    }
                }
                val extractBits = kem.d
                val valueMask = ((1 shl logQ) - 1).toShort()
                val muPrime = ByteArray(extractBits * 8)
                val bitsMask = ((1 shl extractBits) - 1).toShort()
                var position = 0
                for (block in 0 until 8) {
                    var packed = 0L
                    for (slot in 0 until 8) {
                        val value = mMatrix[position].toInt() and valueMask.toInt()
                        // Keeps the top extractBits of each logQ-bit value, with rounding. For
                        // logQ = 15 and extractBits = 2, shift is 13, and 20000 gives (20000 +
                        // 4096) >> 13 = 2.
                        val shift = logQ - extractBits
                        val rounded = ((value + (1 shl (shift - 1))) shr shift).toShort().toInt() and bitsMask.toInt()
                        // Eight rounded values of extractBits bits each are packed into one long
                        // and written out as extractBits little-endian bytes. With extractBits =
                        // 2, each block yields 2 bytes and the eight blocks yield 16.
                        packed = packed or (rounded.toLong() shl (extractBits * slot))
                        position++
                    }
                    for (byteIndex in 0 until extractBits) {
                        muPrime[block * extractBits + byteIndex] = ((packed shr (byteIndex * 8)) and 0xffL).toByte()
                    }
                }
                val hashLength = seedLength + keyLength
                val seedAndKey = ByteArray(hashLength)
                // The hash absorbs the public-key hash and then kem.j bytes of muPrime, and
                // squeezes seedLength + keyLength bytes. The first seedLength bytes seed the
                // sampling below; the rest form kPrime.
                shake.f(pkHash, 0, pkHashLength)
                shake.f(muPrime, 0, kem.j)
                shake.c(seedAndKey, 0, hashLength)
                val kPrime = w66.p(seedAndKey, seedLength, hashLength)
                val eLength = dim * 16
                val sampleCount = eLength + 64
                val sampleBytesLength = sampleCount * 2
                val sampleBytes = ByteArray(sampleBytesLength)
                // The fixed byte -106 precedes the seed, then 2·(16·dim + 64) bytes are drawn and
                // read as shorts. sPrime uses samples from index 0, ePrime from rows = 8·dim, and
                // eDoublePrime from 16·dim.
                shake.update((-106).toByte())
                shake.f(seedAndKey, 0, seedLength)
                shake.c(sampleBytes, 0, sampleBytesLength)
                val samples = ShortArray(sampleCount)
                for (index in 0 until sampleCount) {
                    samples[index] = nc5.p(index * 2, sampleBytes)
                }
                val sPrime = kem.i(samples, 0, 8, dim)
                val ePrime = kem.i(samples, rows, 8, dim)
                val aMatrix = (kem.r as hg1).c(seedA)
                val columns = kem.c_2
                // Rebuilds both ciphertext parts from the recovered message. bDoublePrime comes
                // from sPrime, the matrix that hg1 derives from seedA, and ePrime; cPrime comes
                // from sPrime, the b part, eDoublePrime and kem.b(muPrime).
                val bDoublePrime = kem.e(kem.f(sPrime, 8, columns, aMatrix, columns), ePrime, 8, dim)
                val eDoublePrime = kem.i(samples, eLength, 8, 8)
                val bMatrix = kem.j(bBytes, dim, 8)
                val cPrime = kem.e(kem.e(kem.f(sPrime, 8, kem.c_2, bMatrix, 8), eDoublePrime, 8, 8), kem.b(muPrime), 8, 8)
                // ORs together the XOR of every original and recomputed entry, so difference is
                // zero only when both parts match. The loops always run over the full arrays.
                var difference: Short = 0
                for (index in bPrime.indices) {
                    difference = (difference.toInt() or (bPrime[index].toInt() xor bDoublePrime[index].toInt())).toShort()
                }
                for (index in cMatrix.indices) {
                    difference = (difference.toInt() or (cMatrix[index].toInt() xor cPrime[index].toInt())).toShort()
                }
                // Constant-time choice between the recovered key and the fallback secret.
                val selector = if (difference.toInt() == 0) 0 else -1
                val length = kPrime.size
                val chosenKey = ByteArray(length)
                for (index in kPrime.indices) {
                    // With selector 0 every byte comes from kPrime, and with -1 every byte comes
                    // from s. s is indexed up to kPrime.size, so it has to be at least that long.
                    chosenKey[index] = (((selector.inv() and kPrime[index].toInt()) or (s[index].toInt() and selector)) and 0xff).toByte()
                }
                // The output hashes both ciphertext parts and the chosen key into kem.o bytes, so
                // it depends on the ciphertext as well as on the key.
                shake.f(firstCipher, 0, firstCipher.size)
                shake.f(secondCipher, 0, secondCipher.size)
                shake.f(chosenKey, 0, length)
                shake.c(result, 0, outputLength)
                return result
            }
            15 -> {
                val result = ByteArray(64)
                val secretKey = w66.c((secondary as qm1).q)
                val kem = primary as km1
                val words = kem.k
                val u = LongArray(words)
                val v = LongArray(words)
                val product = LongArray(words)
                val secret = LongArray(words)
                val seedHash = ByteArray(32)
                val derived = ByteArray(64)
                val messageLength = kem.c
                val message = ByteArray(messageLength)
                val fallback = ByteArray(32)
                val codewordLength = kem.b
                val codeword = ByteArray(codewordLength)
                val seedLength = kem.q
                // The secret vector is expanded from the first seedLength key bytes through l34
                // and kem.c. u and v are then read from bs at offset 0 and at offset uBytes
                // through t65.c.
                val expander = l34(seedLength, secretKey)
                kem.c(kem.e, expander, secret)
                val uBytes = kem.j
                t65.c(0, uBytes, bs, u)
                val vBytes = kem.n
                t65.c(uBytes, vBytes, bs, v)
                kem.r.b(product, secret, u)
                // Clears words from kem.m up to ceil(kem.a / 64); with kem.a = 100 the end index
                // is (100 + 63) >> 6 = 2.
                Arrays.fill(product, kem.m, (kem.a + 63) shr 6, 0L)
                pi6.a(words, 0, 0, v, product)
                val repetitions = kem.i
                val decoded = w66.c(codeword)
                val blockCount = words / 2
                val blocks = arrayOfNulls<v01>(blockCount)
                // Each 64-bit word is split with the low half first, so 0x0000000500000003 gives 3
                // and then 5. Each block takes four consecutive halves, that is two words, which
                // is why blockCount is words / 2.
                val halves = IntArray(words * 2)
                for (index in 0 until words) {
                    val offset = index * 2
                    val word = product[index]
                    halves[offset] = word.toInt()
                    halves[offset + 1] = (word shr 32).toInt()
                }
                for (index in 0 until blockCount) {
                    val block = v01(3)
                    blocks[index] = block
                    System.arraycopy(halves, index * 4, block.c_2, 0, 4)
                }
                val counts = IntArray(128)
                val transform = IntArray(128)
                // For each codeword byte, repetitions consecutive blocks are combined bit by bit.
                // counts[p] ends as the number of copies with bit p set, a value from 0 to
                // repetitions.
                for (index in 0 until codewordLength) {
                    val first = index * repetitions
                    for (word in 0 until 4) {
                        for (bit in 0 until 32) {
                            counts[word * 32 + bit] = (blocks[first]!!.c_2[word] shr bit) and 1
                        }
                    }
                    for (copy in 1 until repetitions) {
                        for (word in 0 until 4) {
                            for (bit in 0 until 32) {
                                counts[word * 32 + bit] += (blocks[copy + first]!!.c_2[word] shr bit) and 1
                            }
                        }
                    }
                    var source = w66.d(counts)
                    var target = w66.d(transform)
                    var round = 0
                    // Seven rounds of pairwise sums and differences over 128 entries form a fast
                    // Hadamard-style transform. The buffers swap after every round, so the final
                    // result is in source; that is why source is copied into transform while
                    // target only refills counts.
                    while (round < 7) {
                        for (pair in 0 until 64) {
                            val even = pair * 2
                            val left = source[even]
                            val odd = even + 1
                            target[pair] = left + source[odd]
                            target[pair + 64] = source[even] - source[odd]
                        }
                        round++
                        val swap = source
                        source = target
                        target = swap
                    }
                    System.arraycopy(target, 0, counts, 0, 128)
                    System.arraycopy(source, 0, transform, 0, 128)
                    // Subtracting repetitions·64 from entry 0 offsets the constant term. The
                    // largest magnitude then wins, and ties keep the earlier position because the
                    // test is strictly greater.
                    transform[0] -= repetitions * 64
                    var peak = 0
                    var peakValue = 0
                    var peakIndex = 0
                    for (position in 0 until 128) {
                        val value = transform[position]
                        val sign = if (value > 0) -1 else 0
                        val magnitude = (sign and value) or (sign.inv() and -value)
                        if (magnitude > peak) {
                            peakValue = value
                        }
                        if (magnitude > peak) {
                            peakIndex = position
                        }
                        peak = Math.max(magnitude, peak)
                    }
                    // Bit 7 marks a positive peak and the low seven bits hold its position. A
                    // positive peak at 37 yields 128 or 37 = 165, stored as the byte -91.
                    decoded[index] = ((if (peakValue > 0) 1 else 0) * 128 or peakIndex).toByte()
                }
                mi5.a(product, blocks)
                System.arraycopy(decoded, 0, codeword, 0, codewordLength)
                val fieldBits = kem.h
                val delta = kem.d
                val payloadLength = kem.c
                val payloadOffset = kem.g
                val fieldSize = 1 shl fieldBits
                val received = w66.c(codeword)
                val syndromeCount = delta * 2
                val syndromes = IntArray(syndromeCount)
                // Only codeword lengths 46, 56 and 90 select a ts5 table; for any other length,
                // syndromes stays all zero.
                if (codewordLength == 46) {
                    ts5.c(syndromes, received, delta, codewordLength, ts5.a)
                } else if (codewordLength == 56) {
                    ts5.c(syndromes, received, delta, codewordLength, ts5.b)
                } else if (codewordLength == 90) {
                    ts5.c(syndromes, received, delta, codewordLength, ts5.c)
                }
                // Error locator polynomial computed without data-dependent branches.
                val sigma = IntArray(fieldSize)
                sigma[0] = 1
                val sigmaLength = delta + 1
                val sigmaCopy = IntArray(sigmaLength)
                val xSigma = IntArray(sigmaLength)
                var discrepancy = syndromes[0]
                xSigma[1] = 1
                var step = 0
                var degree = 0
                var previousDegree = 0
                var previousStep = 65535
                var previousDiscrepancy = 1
                // Each of the 2·delta steps follows the Berlekamp–Massey update, but degree,
                // previousStep, previousDiscrepancy, xSigma and previousDegree are changed through
                // the 65535-or-0 mask instead of an if. On the first step, previousStep = 65535
                // gives candidate ((0 − 65535) and 0xffff) + 0 = 1, so a nonzero first syndrome
                // raises degree to 1.
                while (step < syndromeCount) {
                    System.arraycopy(sigma, 0, sigmaCopy, 0, sigmaLength)
                    val factor = qg5.d(discrepancy, qg5.c(previousDiscrepancy))
                    val nextStep = step + 1
                    var index = 1
                    while (index <= nextStep && index <= delta) {
                        val current = sigma[index]
                        sigma[index] = qg5.d(factor, xSigma[index]) xor current
                        index++
                    }
                    val candidate = (((step - previousStep) and 0xffff) + previousDegree) and 0xffff
                    val mask = (if (discrepancy != 0) 65535 else 0) and (if (candidate > degree) 65535 else 0)
                    val newDegree = ((candidate xor degree) and mask) xor degree
                    // The final step only records the new degree and leaves the loop, skipping the
                    // update that would prepare another discrepancy.
                    if (step == syndromeCount - 1) {
                        degree = newDegree
                        break
                    }
                    previousStep = previousStep xor ((step xor previousStep) and mask)
                    previousDiscrepancy = previousDiscrepancy xor ((discrepancy xor previousDiscrepancy) and mask)
                    for (position in delta downTo 1) {
                        val below = position - 1
                        xSigma[position] = (mask and sigmaCopy[below]) xor (mask.inv() and xSigma[below])
                    }
                    previousDegree = previousDegree xor ((degree xor previousDegree) and mask)
                    discrepancy = syndromes[nextStep]
                    var term = 1
                    while (term <= nextStep && term <= delta) {
                        discrepancy = discrepancy xor qg5.d(sigma[term], syndromes[nextStep - term])
                        term++
                    }
                    step = nextStep
                    degree = newDegree
                }
                val roots = IntArray(256)
                val errorFlags = ByteArray(256)
                val evenPart = IntArray(fieldSize)
                val oddPart = IntArray(fieldSize)
                val betaSquares = IntArray(7)
                val evenValues = IntArray(128)
                val oddValues = IntArray(128)
                val basis = IntArray(7)
                val subsetSums = IntArray(128)
                // basis holds 128, 64, 32, 16, 8, 4 and 2. jd6.c fills subsetSums from it, and
                // jd6.b splits sigma into evenPart and oddPart.
                for (index in 0 until 7) {
                    basis[index] = 1 shl (7 - index)
                }
                jd6.c(7, subsetSums, basis)
                jd6.b(fieldBits, fieldBits, evenPart, oddPart, sigma)
                for (index in 0 until 7) {
                    val beta = basis[index]
                    betaSquares[index] = qg5.d(beta, beta) xor basis[index]
                }
                val evenLength = (delta + 2) / 2
                val depth = fieldBits - 1
                jd6.a(evenValues, evenPart, evenLength, 7, depth, betaSquares, fieldBits)
                jd6.a(oddValues, oddPart, sigmaLength / 2, 7, depth, betaSquares, fieldBits)
                // Builds 256 values from the two halves. Entry index is evenValues[index] xor
                // qg5.d(subsetSums[index], oddValues[index]), and entry 128 + index is that value
                // xor oddValues[index].
                System.arraycopy(oddValues, 0, roots, 128, 128)
                roots[0] = evenValues[0]
                roots[128] = roots[128] xor evenValues[0]
                for (index in 1 until 128) {
                    val value = evenValues[index] xor qg5.d(subsetSums[index], oddValues[index])
                    roots[index] = value
                    val upper = 128 + index
                    roots[upper] = value xor roots[upper]
                }
                val rootBasis = IntArray(7)
                val rootSums = IntArray(128)
                for (index in 0 until 7) {
                    rootBasis[index] = 1 shl (7 - index)
                }
                jd6.c(7, rootSums, rootBasis)
                errorFlags[0] = (errorFlags[0].toInt() xor ((((-roots[0]) shr 15) and 0xffff) xor 1)).toByte()
                errorFlags[0] = (errorFlags[0].toInt() xor ((((-roots[128]) shr 15) and 0xffff) xor 1)).toByte()
                for (index in 1 until 128) {
                    val element = rootSums[index]
                    val logs = ts5.d
                    val lower = 255 - logs[element]
                    // Math.abs((-x) shr 15) xor 1 is 1 when x is 0 and 0 for x from 1 to 32768. A
                    // zero evaluation therefore toggles the flag at 255 minus the ts5.d entry for
                    // that element.
                    errorFlags[lower] = (errorFlags[lower].toInt() xor (Math.abs((-roots[index]) shr 15) xor 1)).toByte()
                    val upper = 255 - logs[rootSums[index] xor 1]
                    errorFlags[upper] = (errorFlags[upper].toInt() xor (Math.abs((-roots[128 + index]) shr 15) xor 1)).toByte()
                }
                // zPoly starts as 1 followed by the sigma coefficients up to degree, with zeros
                // beyond it. Each index up to delta then gains the products of sigma and the
                // syndromes, masked so that indices above degree contribute nothing.
                val zPoly = IntArray(codewordLength)
                zPoly[0] = 1
                for (index in 1 until sigmaLength) {
                    zPoly[index] = (if (index - degree < 1) 65535 else 0) and sigma[index]
                }
                zPoly[1] = zPoly[1] xor syndromes[0]
                for (index in 2..delta) {
                    val mask = if (index - degree < 1) 65535 else 0
                    zPoly[index] = zPoly[index] xor (syndromes[index - 1] and mask)
                    for (term in 1 until index) {
                        zPoly[index] = zPoly[index] xor (qg5.d(sigma[term], syndromes[index - term - 1]) and mask)
                    }
                }
                val errorValues = IntArray(codewordLength)
                val positions = IntArray(delta)
                val magnitudes = IntArray(delta)
                var errorCount = 0
                // Writes the ts5.e value of each flagged index into the next free slot of
                // positions. Every slot is visited for every index and only the slot equal to
                // errorCount can change, so the loop does the same work whether or not an index is
                // flagged.
                for (index in 0 until codewordLength) {
                    val flag = if (errorFlags[index].toInt() != 0) 65535 else 0
                    var added = 0
                    for (slot in 0 until delta) {
                        val match = if (slot == errorCount) 65535 else 0
                        val current = positions[slot]
                        val selected = match and flag
                        positions[slot] = current + (selected and ts5.e[index])
                        added += selected and 1
                    }
                    errorCount += added
                }
                // For each position, the numerator runs over zPoly with powers of its inverse, and
                // the denominator multiplies (inverse·other position) xor 1 over the other delta −
                // 1 positions. Slots at or beyond errorCount get magnitude zero.
                for (index in 0 until delta) {
                    val inverse = qg5.c(positions[index])
                    var power = 1
                    var numerator = 1
                    for (term in 1..delta) {
                        power = qg5.d(power, inverse)
                        numerator = numerator xor qg5.d(power, zPoly[term])
                    }
                    var denominator = 1
                    for (term in 1 until delta) {
                        denominator = qg5.d(denominator, qg5.d(inverse, positions[(index + term) % delta]) xor 1)
                    }
                    magnitudes[index] = (if (index < errorCount) 65535 else 0) and qg5.d(numerator, qg5.c(denominator))
                }
                var placed = 0
                // Hands the magnitudes out in slot order to the flagged indices, using the same
                // all-slots pattern as the position pass, so the k-th flagged index gets the k-th
                // magnitude.
                for (index in 0 until codewordLength) {
                    val flag = if (errorFlags[index].toInt() != 0) 65535 else 0
                    var added = 0
                    for (slot in 0 until delta) {
                        val match = if (slot == placed) 65535 else 0
                        val current = errorValues[index]
                        val selected = match and flag
                        errorValues[index] = current + (magnitudes[slot] and selected)
                        added += selected and 1
                    }
                    placed += added
                }
                // XORs the magnitudes into the received codeword; unflagged indices stay unchanged
                // because their errorValues entry is zero.
                for (index in 0 until codewordLength) {
                    received[index] = (received[index].toInt() xor errorValues[index]).toByte()
                }
                // The message is copied from received starting one byte before payloadOffset, then
                // truncated to messageLength.
                val payload = ByteArray(payloadLength)
                System.arraycopy(received, payloadOffset - 1, payload, 0, payloadLength)
                System.arraycopy(payload, 0, message, 0, messageLength)
                // ts3(256) over the first seedLength secret-key bytes followed by a single 1 byte
                // gives seedHash, which both km1.a calls use.
                val digest = ts3(256)
                digest.f(secretKey, 0, seedLength)
                digest.update(1.toByte())
                digest.doFinal(seedHash, 0)
                // The first 32 bytes of derived become the candidate key. secret is cleared before
                // kem.b rebuilds product and secret from the recovered message, for comparison
                // with u and v.
                km1.a(derived, 512, seedHash, message, 0, messageLength, bs, uBytes + vBytes, 16, 0.toByte())
                System.arraycopy(derived, 0, result, 0, 32)
                Arrays.fill(secret, 0L)
                kem.b(product, secret, secretKey, message, derived)
                // The fallback is derived from kem.l secret-key bytes starting at seedLength + 32
                // and from all of bs, so it is fixed for a given key and ciphertext.
                km1.a(fallback, 256, seedHash, secretKey, seedLength + 32, kem.l, bs, 0, bs.size, 3.toByte())
                // Re-encryption check: keep the derived key only if both parts match.
                val uMismatch = if (!w66.m(words, u, product)) 1 else 0
                // keepMask is 0 when u or v differs from its recomputed value and -1 when both
                // match; with -1 the derived bytes are kept, otherwise the fallback bytes replace
                // them.
                val keepMask = (if (!w66.m(words, v, secret)) 1 else uMismatch) - 1
                for (index in 0 until kem.l) {
                    result[index] = (((result[index].toInt() and keepMask) xor (fallback[index].toInt() and keepMask.inv())) and 0xff).toByte()
                }
                // Every intermediate buffer is overwritten with zeros, and only the first 32 bytes
                // of result leave the method.
                Arrays.fill(u, 0L)
                Arrays.fill(v, 0L)
                Arrays.fill(product, 0L)
                Arrays.fill(secret, 0L)
                Arrays.fill(seedHash, 0.toByte())
                Arrays.fill(derived, 0.toByte())
                Arrays.fill(message, 0.toByte())
                Arrays.fill(fallback, 0.toByte())
                Arrays.fill(codeword, 0.toByte())
                return w66.p(result, 0, 32)
            }
            else -> {
                val params = secondary as ki2
                val privateKey = primary as si2
                val messageLength = params.m
                val symmetric = params.p
                val secretLength = params.l
                val encoded = privateKey.encoded
                val seed = ByteArray(64)
                val keyAndCoins = ByteArray(64)
                // The public key bytes are the tail of the encoded private key from offset
                // params.i; secretVector.f reads the whole encoding.
                val publicKeyBytes = w66.p(encoded, params.i, encoded.size)
                val indCpa = params.b
                val engine = indCpa.a
                val uVector = ok(engine, 3)
                val secretVector = ok(engine, 3)
                val decompressedV = ShortArray(256)
                val mp = ok(engine, 2)
                val uLength = engine.f
                val uBytes = w66.p(bs, 0, uLength)
                val polynomials = uVector.d as Array<ok>
                val k = uVector.b
                var output: ByteArray? = null
                // A u part of 320 bytes per polynomial carries 10-bit values, and 352 bytes
                // carries 11-bit values. Either way each polynomial gets 256 coefficients: 64
                // groups of 4 or 32 groups of 8.
                if (uLength == k * 320) {
                    var position = 0
                    for (poly in 0 until k) {
                        for (group in 0 until 64) {
                            val b0 = uBytes[position].toInt() and 0xff
                            val b1 = uBytes[position + 1].toInt() and 0xff
                            val b2 = uBytes[position + 2].toInt() and 0xff
                            val b3 = uBytes[position + 3].toInt() and 0xff
                            val values = shortArrayOf(
                                (b0 or (b1 shl 8).toShort().toInt()).toShort(),
                                ((b1 shr 2) or (b2 shl 6).toShort().toInt()).toShort(),
                                ((b2 shr 4) or (b3 shl 4).toShort().toInt()).toShort(),
                                ((b3 shr 6) or ((uBytes[position + 4].toInt() and 0xff) shl 2).toShort().toInt()).toShort()
                            )
                            position += 5
                            for (slot in 0 until 4) {
                                val target = polynomials[poly]
                                // Scales each 10-bit value with rounding; 512 gives (512·3329 +
                                // 512) >> 10 = 1665.
                                val value = (((values[slot].toInt() and 0x3ff) * 3329 + 512) shr 10).toShort()
                                (target.d as ShortArray)[group * 4 + slot] = value
                            }
                        }
                    }
                } else {
                    if (uLength != k * 352) {
                        // Any other u length is reported through c.r, and the method returns null
                        // before touching v.
                        c.r("Kyber PolyVecCompressedBytes neither 320 * KyberK or 352 * KyberK!")
                        return output
                    }
                    var position = 0
                    for (poly in 0 until k) {
                        for (group in 0 until 32) {
                            val b0 = uBytes[position].toInt() and 0xff
                            val b1 = uBytes[position + 1].toInt() and 0xff
                            val b2 = uBytes[position + 2].toInt() and 0xff
                            val joined6 = (b2 shr 6) or ((uBytes[position + 3].toInt() and 0xff) shl 2)
                            val b4 = uBytes[position + 4].toInt() and 0xff
                            val b5 = uBytes[position + 5].toInt() and 0xff
                            val b6 = uBytes[position + 6].toInt() and 0xff
                            val joined10 = (b6 shr 7) or ((uBytes[position + 7].toInt() and 0xff) shl 1)
                            val b8 = uBytes[position + 8].toInt() and 0xff
                            val b9 = uBytes[position + 9].toInt() and 0xff
                            val values = shortArrayOf(
                                (b0 or (b1 shl 8)).toShort(),
                                ((b1 shr 3) or (b2 shl 5)).toShort(),
                                (joined6 or (b4 shl 10).toShort().toInt()).toShort(),
                                ((b4 shr 1) or (b5 shl 7)).toShort(),
                                ((b5 shr 4) or (b6 shl 4)).toShort(),
                                (joined10 or (b8 shl 9).toShort().toInt()).toShort(),
                                ((b8 shr 2) or (b9 shl 6)).toShort(),
                                ((b9 shr 5) or ((uBytes[position + 10].toInt() and 0xff) shl 3)).toShort()
                            )
                            position += 11
                            for (slot in 0 until 8) {
                                val target = polynomials[poly]
                                // Scales each 11-bit value with rounding; 1024 gives (1024·3329 +
                                // 1024) >> 11 = 1665.
                                val value = (((values[slot].toInt() and 0x7ff) * 3329 + 1024) shr 11).toShort()
                                (target.d as ShortArray)[group * 8 + slot] = value
                            }
                        }
                    }
                }
                val vBytes = w66.p(bs, uLength, bs.size)
                val compressedBytes = engine.e
                // A 128-byte v part holds two 4-bit values per byte, and a 160-byte part holds
                // eight 5-bit values per 5 bytes. Any other size ends with c.r and a null return.
                if (compressedBytes == 128) {
                    var position = 0
                    for (index in 0 until 128) {
                        val pair = index * 2
                        val packed = vBytes[position]
                        // The low nibble comes first; a nibble of 8 becomes (8·3329 + 8) >> 4 =
                        // 1665.
                        decompressedV[pair] = (((packed.toInt() and 0xf).toShort() * 3329 + 8) shr 4).toShort()
                        decompressedV[pair + 1] = ((((packed.toInt() and 0xff) shr 4).toShort() * 3329 + 8) shr 4).toShort()
                        position++
                    }
                } else {
                    if (compressedBytes != 160) {
                        c.r("PolyCompressedBytes is neither 128 or 160!")
                        return output
                    }
                    var position = 0
                    for (index in 0 until 32) {
                        val b0 = vBytes[position].toInt() and 0xff
                        val b1 = vBytes[position + 1].toInt() and 0xff
                        val b2 = vBytes[position + 2].toInt() and 0xff
                        val b3 = vBytes[position + 3].toInt() and 0xff
                        val b4 = vBytes[position + 4].toInt() and 0xff
                        val unpacked = byteArrayOf(
                            b0.toByte(), ((b0 shr 5) or (b1 shl 3)).toByte(), (b1 shr 2).toByte(),
                            ((b1 shr 7) or (b2 shl 1)).toByte(), ((b2 shr 4) or (b3 shl 4)).toByte(), (b3 shr 1).toByte(),
                            ((b3 shr 6) or (b4 shl 2)).toByte(), (b4 shr 3).toByte()
                        )
                        position += 5
                        for (slot in 0 until 8) {
                            decompressedV[index * 8 + slot] = (((unpacked[slot].toInt() and 0x1f) * 3329 + 16) shr 5).toShort()
                        }
                    }
                }
                secretVector.f(encoded)
                uVector.s()
                ok.q(mp, secretVector, uVector, engine)
                mp.r()
                for (index in 0 until 256) {
                    val value = decompressedV[index]
                    val coefficients = mp.d as ShortArray
                    // Takes the coefficient-wise difference decompressedV minus mp, truncated to
                    // 16 bits by toShort.
                    coefficients[index] = (value - coefficients[index]).toShort()
                }
                mp.u()
                val messageBytes = ByteArray(32)
                mp.e()
                for (index in 0 until 32) {
                    messageBytes[index] = 0
                    for (bit in 0 until 8) {
                        val coefficient = (mp.d as ShortArray)[index * 8 + bit].toInt()
                        // The AND of the two differences is negative only when both are, so the
                        // bit is 1 exactly for coefficients from 833 to 2496. For example, 1665
                        // gives 1 and 100 gives 0.
                        val bitValue = ((((coefficient - 2497) and (832 - coefficient)) ushr 31) shl bit).toByte()
                        messageBytes[index] = (bitValue.toInt() or messageBytes[index].toInt()).toByte()
                    }
                }
                // The hash input is the recovered message followed by 32 bytes of encoded that end
                // 32 bytes before secretLength. The first half of the 64-byte output is the
                // candidate key and the second half supplies the coins for re-encryption.
                System.arraycopy(messageBytes, 0, seed, 0, 32)
                System.arraycopy(encoded, secretLength - 64, seed, 32, 32)
                val hash = symmetric.q as ts3
                hash.f(seed, 0, 64)
                hash.doFinal(keyAndCoins, 0)
                val rejectionLength = messageLength + 32
                val rejection = ByteArray(rejectionLength)
                // rejection holds the 32 bytes ending at secretLength followed by the first
                // messageLength ciphertext bytes. prf absorbs all of it and writes its output back
                // over the same array, whose first 32 bytes serve as the substitute key.
                System.arraycopy(encoded, secretLength - 32, rejection, 0, 32)
                System.arraycopy(bs, 0, rejection, 32, messageLength)
                val prf = symmetric.y as ws3
                prf.f(rejection, 0, rejectionLength)
                prf.c(rejection, 0, rejectionLength)
                val reencrypted = indCpa.a(publicKeyBytes, w66.p(seed, 0, 32), w66.p(keyAndCoins, 32, 64))
                // Starting from the XOR of the sizes catches a length difference. Every
                // re-encrypted byte is then compared with the same index of bs.
                var difference = reencrypted.size xor bs.size
                for (index in reencrypted.indices) {
                    difference = difference or (bs[index].toInt() xor reencrypted[index].toInt())
                }
                // All ones when the re-encrypted ciphertext differs (implicit rejection).
                val mask = (0 - (difference and 0xff)) shr 24
                // Only the low byte of difference reaches the mask: 0 gives mask 0, which keeps
                // the hash output, while 5 gives -5 shr 24 = -1, which copies the rejection bytes.
                for (index in 0 until 32) {
                    keyAndCoins[index] = ((rejection[index].toInt() and mask) or (keyAndCoins[index].toInt() and mask.inv())).toByte()
                }
                // Returns only the first params.o bytes of keyAndCoins.
                output = w66.p(keyAndCoins, 0, params.o)
                return output
            }
        }
    }

    /**
     * Builds the map from backend name to class name once, from the metadata of the
     * TransportBackendDiscovery service entry, and caches it in secondary. It then creates the
     * class registered for s through its no-argument constructor. Any failure while reading the
     * metadata caches an empty map, so every later call returns null without retrying.
     */
    fun loadBackendFactory(s: String?): CctBackendFactory? {
        @Suppress("UNCHECKED_CAST")
        var backends = secondary as Map<String, String>?
        if (backends == null) {
            val context = primary as Context?
            var bundle: BaseBundle?
            try {
                val packageManager = context!!.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, without which serviceInfo.metaData
                    // would not be filled.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val map = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Only String values under keys with the "backend:" prefix count. A value such
                    // as "a, b" under "backend:x.Factory" maps both a and b to x.Factory; blank
                    // names are skipped.
                    if (value is String && key.startsWith("backend:")) {
                        for (next in value.split(",")) {
                            val name = next.trim()
                            if (!name.isEmpty()) {
                                // substring(8) drops the eight-character "backend:" prefix. When
                                // two keys list the same name, the key visited last wins.
                                map[name] = key.substring(8)
                            }
                        }
                    }
                }
                backends = map
            }
            secondary = backends
        }
        // Unknown names return null before any reflection takes place.
        val className = backends!![s] ?: return null
        // The listed reflection failures are logged and produce null. A class that is not a
        // CctBackendFactory makes asSubclass throw ClassCastException, which is not caught and
        // reaches the caller.
        try {
            return Class.forName(className)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        }
        return null
    }

    /**
     * Coefficient of x^i, counted from the end because the array is highest-first. For [3, 0, 7],
     * coefficientAt(0) is 7 and coefficientAt(2) is 3; an i above degree() indexes out of range.
     */
    fun coefficientAt(i: Int): Int {
        val q = secondary as IntArray
        return q[q.size - 1 - i]
    }

    /**
     * Array length minus one, so the zero polynomial [0] reports degree 0.
     */
    fun degree(): Int {
        return (secondary as IntArray).size - 1
    }

    /**
     * Kind 17 only: reads the current value of the State stored in secondary and casts it to nl2.
     */
    fun getSharedState(): nl2 {
        return (secondary as State<*>).value as nl2
    }

    /**
     * Kind 1 reads the lazily built gf4 value. Other kinds open the encrypted "telnoro_profile"
     * store on first use and keep it in primary until clearProfile resets it.
     */
    fun getPreferences(): SharedPreferences {
        when (kind) {
            1 -> return (secondary as gf4).getValue() as SharedPreferences
            else -> {
                var preferences = primary as SharedPreferences?
                if (preferences == null) {
                    val context = secondary as Context
                    // The file name "telnoro_profile" has to match the one clearProfile deletes,
                    // or that clean-up would target another file.
                    val keyBuilder = MasterKey.Builder(context)
                    keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    // Key names are encrypted with AES-256-SIV, which is deterministic, so the
                    // same name always finds the same stored entry; values use AES-256-GCM.
                    preferences = EncryptedSharedPreferences.create(context, "telnoro_profile", keyBuilder.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
                    primary = preferences
                }
                return preferences
            }
        }
    }

    /**
     * Checks only the first coefficient. For arrays from the polynomial constructor that is
     * enough, because leading zeros were stripped and only [0] starts with zero.
     */
    fun isZeroPoly(): Boolean {
        return (secondary as IntArray)[0] == 0
    }

    /**
     * A profile exists only when both device_id and email are stored. The upload flag defaults to
     * false and user_id may be null.
     */
    fun readProfile(): KeyState? {
        val deviceId = getPreferences().getString("device_id", null)
        val email = getPreferences().getString("email", null)
        if (deviceId != null && email != null) {
            return KeyState(
                deviceId, email, getPreferences().getBoolean("signed_prekeys_uploaded_v2", false),
                getPreferences().getString("user_id", null)
            )
        }
        return null
    }

    /**
     * Resolves s through requireValue and returns an empty string instead of null when nothing is
     * stored. It is synchronized together with the other migration methods, so their
     * read-then-write sequences do not interleave.
     */
    @Synchronized
    fun getPreference(s: String): String {
        val preferences = getPreferences()
        val key = requireValue(s)
        val string = preferences.getString(key, "")
        return string ?: ""
    }

    /**
     * Without recovery_email there is no recovery state. Missing fields default to a null user, a
     * start time of 0 and pending false.
     */
    fun readRecovery(): RecoveryState? {
        val email = getPreferences().getString("recovery_email", null) ?: return null
        return RecoveryState(
            email, getPreferences().getString("recovery_user", null),
            getPreferences().getLong("recovery_started", 0L), getPreferences().getBoolean("recovery_pending", false)
        )
    }

    /**
     * Opens and locks the path at most once; with a channel already in secondary the call returns
     * at once. Parent directories are created first, FileOutputStream empties any existing
     * content, and FileChannel.lock blocks until the lock is granted. On failure the channel is
     * closed and secondary reset so a later call can retry, and the cause is wrapped in
     * IllegalStateException.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val path = primary as String?
        if ((secondary as FileChannel?) == null) {
            try {
                val file = File(path)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                val channel = FileOutputStream(file).channel
                secondary = channel
                if (channel != null) {
                    channel.lock()
                }
            } catch (throwable: Throwable) {
                val channel = secondary as FileChannel?
                if (channel != null) {
                    channel.close()
                }
                secondary = null
                throw IllegalStateException("Unable to lock file: '$path'.", throwable)
            }
        }
    }

    /**
     * Runs only when isMigrationNeeded(s) is true. It writes the value produced by jc4.K under
     * "migrated:" plus the resolved key, and a commit failure throws.
     */
    @Synchronized
    fun migratePreference(s: String, s1: String?) {
        if (!isMigrationNeeded(s)) {
            return
        }
        val normalized = jc4.K(getPreference(s)).toString()
        val editor = getPreferences().edit().putString("migrated:" + requireValue(s)!!, normalized)
        // Also records a "pending:" entry when s1 is null or jc4.x accepts it, and the normalized
        // text is at most 60 characters. A 61-character value gets only the migrated entry.
        if ((s1 == null || jc4.x(s1)) && normalized.length <= 60) {
            editor.putString("pending:" + requireValue(s)!!, normalized)
        }
        if (!editor.commit()) {
            throw IllegalStateException("Check failed.")
        }
    }

    /**
     * Multiplies each coefficient by i through d.c. i = 0 returns a new zero polynomial; i = 1
     * returns this same instance, so the result shares its array.
     */
    fun multiplyScalar(i: Int): ProfileStore {
        val q = secondary as IntArray
        val d = primary as xq2
        if (i == 0) {
            return ProfileStore(d, intArrayOf(0))
        }
        if (i == 1) {
            return this
        }
        val length = q.size
        val result = IntArray(length)
        for (index in 0 until length) {
            result[index] = d.c(q[index], i)
        }
        return ProfileStore(d, result)
    }

    /**
     * Multiplies two polynomials. A result of length n + m − 1 collects, at index i + j, the d.c
     * product of coefficient i and coefficient j through d.a; two 2-term inputs give 3 terms. A
     * zero factor returns [0].
     */
    fun multiplyPoly(a: ProfileStore): ProfileStore? {
        val d = primary as xq2
        if (d == a.primary as xq2) {
            if (!isZeroPoly() && !a.isZeroPoly()) {
                val q = secondary as IntArray
                val length = q.size
                val q1 = a.secondary as IntArray
                val length1 = q1.size
                val result = IntArray(length + length1 - 1)
                for (i in 0 until length) {
                    val coefficient = q[i]
                    for (j in 0 until length1) {
                        val target = i + j
                        result[target] = d.a(result[target], d.c(coefficient, q1[j]))
                    }
                }
                return ProfileStore(d, result)
            }
            return ProfileStore(d, intArrayOf(0))
        }
        // Polynomials whose xq2 fields are not equal are reported through c.o, and the method
        // returns null.
        c.o("ModulusPolys do not have same ModulusGF field")
        return null
    }

    /**
     * True only when the key has no "migrated:" entry and no "pending:" entry, and jc4.x rejects
     * the stored value.
     */
    @Synchronized
    fun isMigrationNeeded(s: String): Boolean {
        val preferences = getPreferences()
        val key = "migrated:" + requireValue(s)!!
        return !preferences.contains(key) && getPendingPreference(s) == null && !jc4.x(getPreference(s))
    }

    /**
     * Returns the "pending:" value for the resolved key, or null when none was written.
     */
    @Synchronized
    fun getPendingPreference(s: String): String? {
        val preferences = getPreferences()
        val key = "pending:" + requireValue(s)!!
        return preferences.getString(key, null)
    }

    /**
     * Passing null deletes all four profile keys; otherwise all four are written together in one
     * commit.
     */
    fun writeProfile(keyState: KeyState?) {
        val editor = getPreferences().edit()
        if (keyState == null) {
            editor.remove("device_id")
                .remove("email")
                .remove("signed_prekeys_uploaded_v2")
                .remove("user_id")
        } else {
            editor.putString("device_id", keyState.deviceId)
                .putString("email", keyState.email)
                .putBoolean("signed_prekeys_uploaded_v2", keyState.signedPrekeysUploaded)
                .putString("user_id", keyState.userId)
        }
        if (editor.commit()) {
            return
        }
        // A failed synchronous commit is reported through c.q instead of returning silently.
        c.q("A kulcsállapot mentése nem sikerült.")
    }

    /**
     * A null recovery writes null strings, which SharedPreferences treats as removals, together
     * with 0 and false, so readRecovery then returns null.
     */
    fun writeRecovery(recovery: RecoveryState?) {
        if (getPreferences().edit()
                .putString("recovery_email", recovery?.email)
                .putString("recovery_user", recovery?.user)
                .putLong("recovery_started", recovery?.startedAt ?: 0L)
                .putBoolean("recovery_pending", recovery?.pending ?: false)
                .commit()
        ) {
            return
        }
        c.q("Check failed.")
    }

    /**
     * Returns the et4 span container that i creates on first use.
     */
    override fun a(): Any? {
        return primary as et4?
    }

    /**
     * Computes this minus a. Each coefficient c of a becomes (929 − c) % 929, so 5 becomes 924 and
     * 0 stays 0; the result is then added to this.
     */
    fun negatePoly(a: ProfileStore): ProfileStore? {
        if ((primary as xq2) == (a.primary as xq2)) {
            if (a.isZeroPoly()) {
                return this
            }
            val q = a.secondary as IntArray
            val length = q.size
            val result = IntArray(length)
            for (index in 0 until length) {
                // Additive inverse modulo 929.
                result[index] = (929 - q[index]) % 929
            }
            return addPoly(ProfileStore(a.primary as xq2, result))
        }
        // Mismatched fields are reported through c.o, and the method returns null.
        c.o("ModulusPolys do not have same ModulusGF field")
        return null
    }

    /**
     * Kind 5: returns the q51 built in the ek3 constructor.
     */
    override fun b(): aa4? {
        return secondary as q51?
    }

    /**
     * Kind 27: persists and publishes the setting only when action.g returns null. Any other
     * result returns false. CancellationException is rethrown so coroutine cancellation still
     * propagates, and every other exception becomes false.
     */
    suspend fun setMessageSound(enabled: Boolean, action: sl): Boolean {
        val result: Any?
        try {
            result = action.g(enabled)
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            return false
        }
        if (result == null) {
            (primary as SharedPreferences).edit().putBoolean("message_sound", enabled).apply()
            (secondary as MutableStateFlow<Boolean>).value = enabled
            return true
        }
        return false
    }

    /**
     * Unwraps i bytes into i − 4 bytes using four engine calls at offsets 0, 8, 16 and 24. It
     * computes a 4-byte tag over the unwrapped bytes and returns them only when w66.n accepts that
     * tag against the trailing four input bytes; otherwise c.q reports a mismatch and null is
     * returned.
     */
    override fun c(i: Int, bs: ByteArray): ByteArray? {
        val mac = secondary as ii1
        val length = i - 4
        val unwrapped = ByteArray(length)
        val engine = primary as hi1
        engine.f(0, 0, bs, unwrapped)
        engine.f(8, 8, bs, unwrapped)
        engine.f(16, 16, bs, unwrapped)
        engine.f(24, 24, bs, unwrapped)
        val computedMac = ByteArray(4)
        mac.update(unwrapped, 0, length)
        mac.doFinal(computedMac, 0)
        val receivedMac = ByteArray(4)
        // The last four of the i input bytes are the received tag.
        System.arraycopy(bs, i - 4, receivedMac, 0, 4)
        if (w66.n(computedMac, receivedMac)) {
            return unwrapped
        }
        c.q("mac mismatch")
        return null
    }

    /**
     * Clears the entries, then deletes the file; each step logs its own failure without stopping
     * the other.
     */
    @Synchronized
    fun clearProfile() {
        try {
            try {
                clearPreferences()
            } catch (exception: Exception) {
                Log.w("EncryptedProfileStore", "Failed to clear profile preferences", exception)
            } finally {
                try {
                    if (!(secondary as Context).deleteSharedPreferences("telnoro_profile")) {
                        throw IllegalStateException("Check failed.")
                    }
                } catch (exception: Exception) {
                    Log.w("EncryptedProfileStore", "Failed to delete profile preferences", exception)
                }
            }
        } finally {
            // primary is reset even when both steps failed, so the next getPreferences call opens
            // the store again.
            primary = null
        }
    }

    /**
     * Signs the message: it takes the non-negative integer from w66.x(bs), a nonce below the group
     * order, r = q^nonce mod c mod order, and s = (nonce·message + x·r) mod order, where x comes
     * from the xi1 key in primary.
     */
    override fun d(bs: ByteArray): Array<BigInteger?> {
        val message = BigInteger(1, w66.x(bs))
        val params = (primary as yr).d as ti1
        var order: BigInteger
        var nonce: BigInteger
        do {
            order = params.d
            nonce = su.c(order.bitLength(), secondary as SecureRandom)
        } while (nonce.compareTo(order) >= 0)
        val signature = arrayOfNulls<BigInteger>(2)
        val r = params.q.modPow(nonce, params.c).mod(order)
        signature[0] = r
        signature[1] = nonce.multiply(message).add((primary as xi1).q.multiply(r)).mod(order)
        return signature
    }

    /**
     * Creates the map on first use. A second annotation of the same class replaces the first,
     * because the key is the annotation's class.
     */
    fun putAnnotation(annotation: Annotation) {
        @Suppress("UNCHECKED_CAST")
        var annotations = secondary as HashMap<Class<out Annotation>, Annotation>?
        if (annotations == null) {
            annotations = HashMap()
            secondary = annotations
        }
        annotations[annotation.annotationClass.java] = annotation
    }

    /**
     * Kind 3 reuses an r41 only when it was built for this same curve instance and holds a point.
     * The other branch reuses a previous x91 only if its table holds at least as many entries as
     * this curve needs.
     */
    override fun e(existing: kd3?): kd3? {
        when (kind) {
            3 -> {
                val curve = primary as ci1
                var cached: r41? = null
                if (existing is r41) {
                    cached = existing
                }
                if (cached == null || cached.a !== curve || cached.b == null) {
                    val table = curve.b
                    val point = (secondary as j01).t(table.d as mc6)
                    cached = r41()
                    cached.a = curve
                    cached.b = point
                }
                return cached
            }
            else -> {
                val curve = primary as jz0
                val previous: x91? = if (existing is x91) existing else null
                val bits = ld6.a(curve)
                // Curves above 250 bits use width 6, so a 256-bit curve gets a 64-entry table with
                // step (256 + 5) / 6 = 43; smaller curves use width 5 and 32 entries.
                val width = if (bits > 250) 6 else 5
                val tableSize = 1 shl width
                if (previous != null) {
                    val table = previous.b
                    if (table != null && table.c() >= tableSize) {
                        return previous
                    }
                }
                val step = (bits + width - 1) / width
                val pointCount = width + 1
                val points = arrayOfNulls<j01>(pointCount)
                points[0] = secondary as j01
                // Each point comes from the previous one through x(step), and the extra last point
                // combines points[0] with points[1] through v.
                for (index in 1 until width) {
                    points[index] = points[index - 1]!!.x(step)
                }
                points[width] = points[0]!!.v(points[1])
                curve.p(points, 0, pointCount, null)
                val lookup = arrayOfNulls<j01>(tableSize)
                lookup[0] = points[0]
                // Fills every index from its lowest set bit: lookup[index] is lookup[index −
                // 2^bit] combined with points[bit] through a. For example, lookup[4] comes from
                // lookup[0] and points[2], and lookup[5] from lookup[4] and points[0].
                for (bit in width - 1 downTo 0) {
                    val point = points[bit]
                    val stride = 1 shl bit
                    var index = stride
                    while (index < tableSize) {
                        lookup[index] = lookup[index - stride]!!.a(point)
                        index += stride shl 1
                    }
                }
                curve.p(lookup, 0, tableSize, null)
                val result = x91()
                result.a = null
                result.b = null
                // The table, the extra point and the width are all set before return, so the c()
                // check above can compare against tableSize on the next call.
                result.c = -1
                result.b = curve.b(lookup, tableSize)
                result.a = points[width]
                result.c = width
                return result
            }
        }
    }

    /**
     * Verifies (r, s). Both have to lie strictly between 0 and the order. The check recombines
     * q^(s·v) and y^((order − r)·v) modulo c, reduces modulo the order and compares with r, where
     * v is the message raised to order − 2.
     */
    override fun f(r: BigInteger, s: BigInteger, bs: ByteArray): Boolean {
        val message = BigInteger(1, w66.x(bs))
        val params = (primary as yr).d as ti1
        val zero = BigInteger.valueOf(0L)
        if (zero.compareTo(r) < 0) {
            val order = params.d
            val modulus = params.c
            if (order.compareTo(r) > 0 && zero.compareTo(s) < 0 && order.compareTo(s) > 0) {
                // Fermat-style inverse: with order 7 and message 3, 3^5 mod 7 = 5, and 3·5 = 15 ≡
                // 1.
                val inverse = message.modPow(order.subtract(BigInteger("2")), order)
                val first = s.multiply(inverse).mod(order)
                val second = order.subtract(r).multiply(inverse).mod(order)
                return params.q.modPow(first, modulus)
                    .multiply((primary as cj1).q.modPow(second, modulus))
                    .mod(modulus).mod(order) == r
            }
        }
        return false
    }

    /**
     * Walks every element of the linked set held in gd, keying each through q92 and raising its
     * count in the bt2 table. counts.a() runs before the walk on every pass.
     */
    override fun g(gd: gd4) {
        @Suppress("UNCHECKED_CAST")
        val counts = secondary as bt2<Any?>
        counts.a()
        val set = gd.d as gt2
        val elements = set.b
        val links = set.c_2
        var index = set.e
        while (index != Int.MAX_VALUE) {
            // The next index sits in bits 31 to 61 of the link word and is read before the element
            // can be removed, so removal doesn't break the walk; Int.MAX_VALUE ends the chain.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val element = elements[index]
            val key = (primary as q92).b(element)
            val slot = counts.d(key)
            var count = if (slot >= 0) counts.c_2[slot] else 0
            // Entries seen seven times in a row are dropped.
            if (count == 7) {
                gd.remove(element)
            } else {
                count++
                counts.g(count, key)
            }
            index = next
        }
    }

    /**
     * Builds a new cp2 on every call from the context held by w5 and the current value of qc0.
     */
    override fun get(): Any {
        val context = (primary as w5).c as Context
        val value = (secondary as qc0).get()
        return cp2(context, value as yl)
    }

    /**
     * Fixed name reported by the wrap pair h and c.
     */
    override fun getAlgorithmName(): String {
        return "GOST28147Wrap"
    }

    /**
     * The order comes from the parameters of whichever key init stored in primary.
     */
    override fun getOrder(): BigInteger {
        return ((primary as yr).d as ti1).d
    }

    /**
     * Wraps i bytes into i + 4 bytes: the tag is computed over the input, the four engine calls
     * fill the output, and doFinal appends the 4-byte tag at offset i.
     */
    override fun h(i: Int, bs: ByteArray): ByteArray {
        val mac = secondary as ii1
        mac.update(bs, 0, i)
        val wrapped = ByteArray(i + 4)
        val engine = primary as hi1
        engine.f(0, 0, bs, wrapped)
        engine.f(8, 8, bs, wrapped)
        engine.f(16, 16, bs, wrapped)
        engine.f(24, 24, bs, wrapped)
        mac.doFinal(wrapped, i)
        return wrapped
    }

    /**
     * Metadata with bit 4 of c set is accepted without a span. The container is created once,
     * wrapping an existing Spannable directly or copying the text into a SpannableString. Flag 33
     * is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays outside the span.
     */
    override fun i(sequence: CharSequence?, start: Int, end: Int, metadata: sq4): Boolean {
        if ((metadata.c and 4) > 0) {
            return true
        }
        if ((primary as et4?) == null) {
            primary = et4(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        secondary as ao1
        val span = tq4(metadata)
        (primary as et4).setSpan(span, start, end, 33)
        return true
    }

    override fun init(forward: Boolean, r: r50?) {
        when (kind) {
            12 -> {
                // Kind 12: an o73 wrapper is unwrapped to its d before casting to q73. The engine
                // and the MAC get the same params.d, and the MAC also receives the full sbox.
                val params = (if (r is o73) r.d else r) as q73
                (primary as hi1).init(forward, params.d)
                val sbox = params.c
                (secondary as ii1).init(n73(params.d, sbox, 0, sbox.size))
            }
            else -> {
                var params = r
                var random: SecureRandom? = null
                if (forward) {
                    if (params is o73) {
                        val withRandom = params
                        random = withRandom.c
                        params = withRandom.d
                    }
                    // Signing stores the xi1 private key, taking the random source from the o73
                    // wrapper or else from mi0.b(). Verification stores the cj1 public key and
                    // leaves secondary null, so d cannot run afterwards.
                    primary = params as xi1?
                    if (random == null) {
                        random = mi0.b()
                    } else {
                        mi0.a
                    }
                } else {
                    primary = params as cj1?
                }
                secondary = random
                ga6.b(((primary as yr).d as ti1).c)
                mi0.e.get() as ki0
            }
        }
    }

    /**
     * Returns h of the first change whose a field vd5.d matches l, or false when none matches.
     */
    fun containsFrame(l: Long): Boolean {
        val changes = (secondary as f23).d as ArrayList<*>
        val size = changes.size
        var found: Any? = null
        var index = 0
        while (index < size) {
            val candidate = changes[index]
            if (vd5.d((candidate as gc3).a, l)) {
                found = candidate
                break
            }
            index++
        }
        val change = found as gc3?
        if (change != null) {
            return change.h
        }
        return false
    }

    /**
     * Kind 5: returns the p51 built in the ek3 constructor.
     */
    override fun k(): g74? {
        return primary as p51?
    }

    /**
     * Adds two polynomials, aligning them at the constant term because arrays are highest-first.
     * For [1, 2, 3] plus [4, 5], the offset i is 1, so the result is [1, d.a(4, 2), d.a(5, 3)]. A
     * zero operand returns the other instance itself.
     */
    fun addPoly(a: ProfileStore): ProfileStore? {
        val d = primary as xq2
        if (d == a.primary as xq2) {
            if (isZeroPoly()) {
                return a
            }
            if (a.isZeroPoly()) {
                return this
            }
            var q = secondary as IntArray
            var q1 = a.secondary as IntArray
            // Keep the longer coefficient array in q.
            if (q.size <= q1.size) {
                val tmp = q1
                q1 = q
                q = tmp
            }
            val result = IntArray(q.size)
            val i = q.size - q1.size
            System.arraycopy(q, 0, result, 0, i)
            for (index in i until q.size) {
                result[index] = d.a(q1[index - i], q[index])
            }
            return ProfileStore(d, result)
        }
        c.o("ModulusPolys do not have same ModulusGF field")
        return null
    }

    /**
     * Two items count as equal when fx1.a accepts the keys q92 derives from them.
     */
    override fun m(first: Any?, second: Any?): Boolean {
        val d = primary as q92
        return fx1.a(d.b(first), d.b(second))
    }

    /**
     * Appends a "key=value" entry; for example, s = "id" and o = 3 adds "id=3" for toString to
     * print.
     */
    fun addEntry(s: String?, o: Any?) {
        val str = "$s=$o"
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<String?>).add(str)
    }

    /**
     * Copies the properties map into an unmodifiable snapshot, so later putAnnotation calls do not
     * change a c81 built earlier; a missing map becomes an empty one.
     */
    fun buildResult(): c81 {
        val properties = secondary as HashMap<*, *>?
        return c81(
            primary as String?,
            if (properties == null) Collections.emptyMap<Any?, Any?>()
            else Collections.unmodifiableMap(HashMap<Any?, Any?>(properties))
        )
    }

    /**
     * Removes every entry in one synchronous commit and throws when the commit reports failure.
     */
    @Synchronized
    fun clearPreferences() {
        if (!getPreferences().edit().clear().commit()) {
            throw IllegalStateException("Check failed.")
        }
    }

    /**
     * Only when fx1.a accepts the pending value against s1 does it drop the pending entry and
     * write s1 as migrated, both in one commit; a failed commit throws.
     */
    @Synchronized
    fun markMigrated(s: String, s1: String) {
        if (fx1.a(getPendingPreference(s), s1) &&
            !getPreferences().edit().remove("pending:" + requireValue(s)!!)
                .putString("migrated:" + requireValue(s)!!, s1).commit()
        ) {
            throw IllegalStateException("Check failed.")
        }
    }

    /**
     * Sorts the first q items with yc1.x, copies them into a reusable buffer of at least max(16,
     * count) slots, and calls vector.h(). It then dispatches the nodes flagged m2 from last to
     * first.
     */
    @Suppress("UNCHECKED_CAST")
    fun sortAndRelease() {
        val vector = primary as xt2<*>
        val items = vector.c as Array<Any?>
        val size = vector.q
        Arrays.sort(items, 0, size, yc1.x as Comparator<Any?>)
        var count = vector.q
        var nodes = secondary as Array<l82?>?
        if (nodes == null || nodes.size < count) {
            nodes = arrayOfNulls(Math.max(16, count))
        }
        // While the loop runs, secondary is null, so any call that reaches sortAndRelease
        // meanwhile allocates its own buffer instead of writing into this one.
        secondary = null
        for (index in 0 until count) {
            nodes[index] = vector.c[index] as l82?
        }
        vector.h()
        count--
        while (-1 < count) {
            val node = nodes[count]!!
            if (node.m2) {
                dispatchNodes(node)
            }
            // Each slot is nulled after use, so the buffer kept in secondary holds no node
            // references between calls.
            nodes[count] = null
            count--
        }
        secondary = nodes
    }

    override fun toString(): String {
        when (kind) {
            24 -> {
                // Prints from the highest degree down, skipping zero terms and leaving out a
                // coefficient of 1 except on the constant. [1, 0, 5, 2] prints "x^3 + 5x + 2", and
                // a negative coefficient is printed as " - " followed by its absolute value.
                val builder = StringBuilder(degree() * 8)
                var degree = degree()
                while (degree >= 0) {
                    var coefficient = coefficientAt(degree)
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            builder.append(" - ")
                            coefficient = -coefficient
                        } else if (builder.length > 0) {
                            builder.append(" + ")
                        }
                        if (degree == 0 || coefficient != 1) {
                            builder.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                builder.append('x')
                            } else {
                                builder.append("x^")
                                builder.append(degree)
                            }
                        }
                    }
                    degree--
                }
                return builder.toString()
            }
            28 -> {
                // Prints the simple class name of secondary followed by the collected entries, for
                // example "Foo{id=3, name=a}".
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val list = primary as ArrayList<*>
                val size = list.size
                for (i in 0 until size) {
                    builder.append(list[i] as String?)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun requireValue(s: String?): String? {
            val value = ProfileKeys.resolve(s)
            if (value != null) {
                return value
            }
            c.o("Required value was null.")
            return null
        }

        @JvmStatic
        fun dispatchNodes(node: l82) {
            if (node.n2 > 0) {
                if (node.g2.d == h82.Idle && !node.p() && !node.q() && !node.o2 && node.J()) {
                    val head = node.f2.f
                    if ((head.x and 0x100) != 0) {
                        var child: pq2? = head
                        while (child != null) {
                            if ((child.q and 0x100) != 0) {
                                var current: pq2? = child
                                var pending: xt2<pq2?>? = null
                                while (current != null) {
                                    if (current is tk1) {
                                        current.v(ub6.e(current, 256))
                                    } else if ((current.q and 0x100) != 0 && current is fr0) {
                                        var delegate: pq2? = current.Q1
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.q and 0x100) != 0) {
                                                if (++matches == 1) {
                                                    current = delegate
                                                } else {
                                                    if (pending == null) {
                                                        pending = xt2(arrayOfNulls<pq2>(16))
                                                    }
                                                    if (current != null) {
                                                        pending.b(current)
                                                        current = null
                                                    }
                                                    pending.b(delegate)
                                                }
                                            }
                                            delegate = delegate.X
                                        }
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    current = ub6.c(pending)
                                }
                            }
                            if ((child.x and 0x100) == 0) {
                                break
                            }
                            child = child.X
                        }
                    }
                }
                node.m2 = false
                val children = node.z()
                val items = children.c
                val size = children.q
                for (index in 0 until size) {
                    dispatchNodes(items[index] as l82)
                }
            }
        }
    }
}
