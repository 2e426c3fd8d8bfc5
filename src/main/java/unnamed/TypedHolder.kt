/*
 * Bundles many unrelated roles behind one class. The constructor used and kind decide what target
 * holds, and each method casts target to the one type it needs, so a method meant for another kind
 * fails with a cast exception. The roles are ContentInfo reads and ContentInfo.Builder edits,
 * offset and velocity callbacks, and a popup position over e61 and ng1 targets. It also provides a
 * MAC named with a -GMAC suffix over a th1 cipher, key reading and generation over mk0, rk0 and
 * oz0 domains, SharedPreferences string storage, a y94 node set, and small notifications to other
 * owners. d must run before j, since d installs the mk0 that j reads.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContentInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation

import app.telnoro.R

import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.math.BigInteger
import java.util.concurrent.TimeUnit

class TypedHolder : hf0, jf0, hd3, ph3, k42, en, dc4, kw2, aj2 {
    /**
     * Set once by a constructor; it picks the start value in the single-argument constructor and
     * the branch taken in h and toString.
     */
    val kind: Int
    /**
     * Mutable because d replaces it with its parameters; every other method only reads it.
     */
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 12, 22 and 25 get their own start value, and any other kind passed here gets ke6.a
        // applied to the main Looper.
        target = when (kind) {
            12 -> y94(uc5.a)
            22 -> xq2.e
            25 -> null
            else -> ke6.a(Looper.getMainLooper())
        }
    }

    constructor(info: ContentInfo) {
        kind = 3
        target = info
    }

    constructor(text: EditText) {
        kind = 18
        target = ou1(text, 29)
    }

    constructor(data: ClipData, source: Int) {
        kind = 2
        // build, i, l and setExtras cast target to ContentInfo.Builder, so they rely on what wb.e
        // returns here.
        target = wb.e(data, source)
    }

    constructor(view: TextView) {
        kind = 19
        target = g31(view)
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        target = null
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        target = value
    }

    constructor(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
        firstFlag: Boolean,
        secondFlag: Boolean,
        settings: m32
    ) {
        kind = 1
        val defaults = eh4.l
        val policy = ao1.q
        val unit = TimeUnit.MINUTES
        // The same eh4.l value is given both to bm3 and to the cd0 it wraps, with minutes as the
        // time unit.
        target = bm3(
            defaults,
            unit,
            policy,
            cd0(
                defaults, first,
                second, third, fourth, firstFlag, secondFlag, settings
            )
        )
    }

    /**
     * Both suspension points share frame.x: label 1 saves the incoming velocity there, and label 2
     * saves the remaining value taken from the first call's result.
     */
    override fun O(consumed: Long, available: Long, continuation: Continuation<Any?>): Any? {
        val holder = target as e61
        val state = holder.a
        val frame: d61

        // A resumed frame carries the sign bit in its label
        if (continuation is d61 && (continuation.Y and Int.MIN_VALUE) != 0) {
            continuation.Y -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = d61(this, continuation)
        }
        var result = frame.y
        val label = frame.Y
        val suspended = kh0.COROUTINE_SUSPENDED
        var velocity = available
        val remaining: Long
        if (label == 2) {
            remaining = frame.x
            bj5.b(result)
        } else {
            when (label) {
                0 -> {
                    bj5.b(result)
                    // A positive rv4.c of the velocity resets state.b to zero before the default
                    // handling runs.
                    if (rv4.c(velocity) > 0.0f) {
                        (state.b)
                            .h(0f)
                    }
                    frame.x = velocity
                    frame.Y = 1
                    // The kw2 default implementation runs first, and its rv4 result supplies
                    // remaining.
                    result = super<kw2>.O(consumed, velocity, frame)
                    if (result === suspended) {
                        return suspended
                    }
                }

                1 -> {
                    velocity = frame.x
                    bj5.b(result)
                }

                else -> {
                    c.q("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            remaining = (result as rv4).a
            val speed = rv4.c(velocity)
            val spec = (holder.c)
            val behavior = (holder.b)
            frame.x = remaining
            frame.Y = 2
            // li.g receives the speed of the original velocity with holder.c and holder.b; its rv4
            // result is combined with remaining by rv4.e at the end.
            result = li.g(state, speed, spec, behavior, frame)
            if (result === suspended) {
                return suspended
            }
        }
        val e = rv4.e(
            remaining, (result as rv4)
                .a
        )
        return rv4(e)
    }

    override fun Q(source: Int, consumed: Long, available: Long): Long {
        val holder = target as e61
        val state = holder.a
        // When holder.d reports false, nothing is changed and 0 is returned.
        if ((holder.d.a()
                    as Boolean)
        ) {
            // The low 32 bits of consumed are read as a float and added to the current state.b
            // value.
            val g = (state.b
                .g())
            val f = g +
                    java.lang.Float.intBitsToFloat(consumed.and(0xffffffffL).toInt())
            state.b.h(f)
            // A negative low half in either available or consumed takes this branch, even when
            // available is positive.
            if (java.lang.Float.intBitsToFloat(available.and(0xffffffffL).toInt()) < 0f || java.lang.Float.intBitsToFloat(
                    consumed.and(
                        0xffffffffL
                    ).toInt()
                ) < 0f
            ) {
                val g1 = state.c.g()
                val g2 = state.c.g()
                state.b(
                    g2 +
                            java.lang.Float.intBitsToFloat(consumed.and(0xffffffffL).toInt())
                )
                // The returned low half is how far state.c moved across the state.b call. For
                // example, if state.c read 10 before and 12 after, the result carries 2f there and
                // zero in the high half.
                val f1 = (state.c
                    .g()) - g1
                return java.lang.Float.floatToRawIntBits(f1).toLong()
                    .and(0xffffffffL)
            }
            // Only a positive low half of available reaches here; zero or NaN falls through to 0.
            if (java.lang.Float.intBitsToFloat(available.and(0xffffffffL).toInt()) > 0f) {
                val g1 = (state.c
                    .g())
                val g2 = (state.c
                    .g())
                state.b(
                    g2 +
                            java.lang.Float.intBitsToFloat(available.and(0xffffffffL).toInt())
                )
                val f1 = (state.c
                    .g()) - g1
                // floatToRawIntBits(0.0f) is 0, so the high half stays empty and only the low half
                // carries the change.
                return java.lang.Float.floatToRawIntBits(0.0f).toLong().shl(32) or
                        java.lang.Float.floatToRawIntBits(f1).toLong()
                            .and(
                                0xffffffffL
                            )
            }
        }
        return 0L
    }

    override fun a(bounds: cw1, windowSize: Long, direction: u72, contentSize: Long): Long {

        // The offset and both sizes pack one int in the high 32 bits and another in the low 32
        // bits, and the result is packed the same way.
        val offset = ((target as ng1)
            .a() as yv1).a

        val offsetX = (offset
                shr 32).toInt()
        val contentX = (contentSize
                shr 32).toInt()
        // The horizontal call passes whether the direction is Ltr, while the vertical one always
        // passes true. For example, an offset high half of 5 and a bounds.a of 10 give ma6.a a
        // first argument of 15.
        val x = ma6.a(
            offsetX + bounds.a,
            contentX,
            (windowSize
                    shr 32).toInt(),
            direction == u72.Ltr
        )
        val offsetY = offset
            .and(0xFFFFFFFFL).toInt()
        val contentY = contentSize
            .and(0xFFFFFFFFL).toInt()
        val windowY = windowSize
            .and(0xFFFFFFFFL).toInt()
        return (x.toLong() shl 32) or
                ma6.a(offsetY + bounds.b, contentY, windowY, true)
                    .toLong()
                    .and(0xFFFFFFFFL)
    }

    override fun b(): Int {
        return (target as ContentInfo).source
    }

    override fun build(): kf0 {
        // The built ContentInfo is wrapped in a new kind 3 holder, whose b, c, f, g and toString
        // can read it.
        return kf0(TypedHolder((target as ContentInfo.Builder).build()))
    }

    override fun c(): ClipData? {
        return (target as ContentInfo).clip
    }

    override fun d(params: l22) {
        // This replaces whatever target held, so afterwards the holder serves j and other mk0
        // readers only.
        target = params as mk0
        val keyParams = params
        ga6.b(keyParams.c.d)
        val domain = (target as mk0).c
        (mi0.e.get()
                as ki0)
    }

    override fun doFinal(output: ByteArray, offset: Int): Int {
        try {
            return (target as th1)
                .doFinal(output, offset)
        } catch (e: mx1) {
            // An mx1 from the cipher is handed to to1.j; if that returns, 0 is reported as the
            // byte count.
            to1.j(e)
        }
        return 0
    }

    override fun e(key: String, value: String?) {
        val editor: SharedPreferences.Editor = (target as SharedPreferences)
            .edit()

        // A null value removes the key rather than storing null.
        if (value == null) {
            editor
                .remove(key)
        } else {
            editor
                .putString(key, value)
        }
        // commit writes synchronously and returns false on failure, which sends the message to
        // c.q.
        if (editor.commit()) return

        c.q("A munkamenet mentése nem sikerült.")
    }

    override fun f(): Int {
        return (target as ContentInfo).flags
    }

    override fun g(): ContentInfo {
        return target as ContentInfo
    }

    override fun get(): Any {
        val context = (target as w5).c as Context
        return yl(
            context, hf4(3),
            hf4(2), 15
        )
    }

    override fun getAlgorithmName(): String {
        return ((target as th1)
            .a).algorithmName + "-GMAC"
    }

    /**
     * 16 bytes, matching the 128-bit size passed in init.
     */
    override fun getMacSize() = 16

    @Throws(IOException::class)
    override fun h(stream: ByteArrayInputStream): fn? {
        return when (kind) {
            6 -> {
                val rk = target as rk0
                // The integer is read as exactly as many bytes as rk.d needs. A 2048-bit rk.d
                // gives (2048 + 7) / 8 = 256 bytes, which are read as an unsigned big-endian
                // value.
                val byteLength = (rk.d.bitLength() + 7) / 8
                val bs = ByteArray(byteLength)
                cz5.c(stream, bs, 0, byteLength)
                return wk0(BigInteger(1, bs), rk)
            }

            else -> {
                val domain = target as oz0

                val read = stream.read()
                if (read < 0)
                    throw EOFException()

                // The first byte is the usual elliptic-curve point prefix: 0 is rejected, 2 or 3
                // mean a compressed point, and 4, 6 or 7 mean both coordinates follow.
                when (read) {
                    0 -> {
                        tq0.l("Sender's public key invalid.")
                        null
                    }

                    2, 3, 4, 6, 7 -> {
                        val compressed = read == 2 || read == 3

                        val curve = domain.c_2
                        val k = curve.k()
                        // With k = 32, a compressed point needs 33 bytes and an uncompressed one
                        // 65, prefix byte included.
                        val i1 =
                            (if (compressed) k else k * 2) + 1
                        val bs = ByteArray(i1)
                        bs[0] = read.toByte()
                        val byteLength = i1 - 1
                        // A short read ends with EOFException rather than a partial point.
                        if (cz5.c(stream, bs, 1, byteLength) != byteLength)
                            throw EOFException()

                        p01(curve.g(bs), domain)
                    }

                    else -> {
                        to1.n(
                            "Sender's public key has invalid point encoding 0x",
                            Integer.toString(read, 16)
                        )
                        null
                    }
                }
            }
        }
    }

    override fun i(uri: Uri) {
        wb.s(
            target as ContentInfo.Builder, uri
        )
    }

    override fun init(params: r50) {
        if (params is n73) {
            val iv = params.c
            // The IV and key come from the n73 parameters, and the cipher is set up with true and
            // a 128-bit size; any other parameter type goes to c.o.
            val key = params.d as h42

            (target as th1).init(
                true,
                unnamed.h(
                    key, 128,
                    iv, null
                )
            )
        } else {
            c.o("GMAC requires ParametersWithIV")
        }
    }

    override fun j(): ou1 {
        val constant = nk0.a

        val keyParams = target as mk0
        val domain = keyParams.c
        // The public value is c_2 raised to this exponent modulo d of the same domain, and both
        // values are returned together in an ou1 of kind 9.
        val exponent =
            nk0.a(domain, keyParams.a)
        val publicValue =
            domain.c_2.modPow(exponent, domain.d)

        return ou1(9, wk0(publicValue, domain), uk0(exponent, domain))
    }

    override fun k(key: String): String? {
        return ((target as SharedPreferences)
            .getString(key, null)
                )
    }

    override fun l(flags: Int) {
        wb.r(target as ContentInfo.Builder, flags)
    }

    fun addNode(node: l82) {
        // Both add and remove need an attached node; a detached one is reported through eu1.b
        // before the set is touched.
        if (!node.I()) eu1.b("DepthSortedSet.add called on an unattached node")
        (target as y94).add(node)
    }

    /**
     * This only checks the type: the call fails unless target is an fc0.
     */
    fun requireTarget() {
        target as fc0
    }

    fun loadedState(): State<Boolean> {
        val loader = q21.a()
        // When the loader already reports 1, a fixed true state is returned. Otherwise a false
        // state is returned, and a jp0 holding it is registered with the loader.
        if (loader.c() == 1) return ms1(true)
        else {
            val state = sw5.l(false)
            loader.h(jp0(state, this))
            return state
        }
    }

    fun notifyTarget() {
        (target as xe1).x.L()
    }

    fun notifyPreviewFailed() {

        // The owner's h is the lock, and owner.a is checked under it before the message is sent.
        synchronized((target as mo0).h) {
            val owner = (target as mo0)
            if (owner.a) {
                (owner.d as Handler)
                    .obtainMessage(R.id.zxing_preview_failed)
                    .sendToTarget()
            }
        }
    }

    fun removeNode(node: l82): Boolean {
        if (!node.I())
            eu1.b("DepthSortedSet.remove called on an unattached node")
        return (target as y94)
            .remove(node)
    }

    override fun reset() {
        (target as th1).j(true)
    }

    override fun setExtras(bundle: Bundle) {
        wb.t(
            target as ContentInfo.Builder, bundle
        )
    }

    override fun t0(source: Int, available: Long): Long {
        val holder = target as e61
        val state = holder.a

        if (holder.d.a() as Boolean) {
            val low = (0xffffffffL and available).toInt()
            // The negated test also lets NaN through, so only a positive low half of available is
            // skipped.
            if (!(java.lang.Float.intBitsToFloat(low) > 0f)) {
                val g = state.c
                    .g()

                val g1 = state.c.g()
                state.b(java.lang.Float.intBitsToFloat(low) + g1)
                // When state.c does not change, 0 is returned and nothing is reported as consumed.
                if (g != state.c.g()) return e03.a(available, 0.0f, 2)
            }
        }
        return 0L
    }

    override fun toString(): String {
        return when (kind) {
            3 -> {
                "ContentInfoCompat{" + (target as ContentInfo) + "}"
            }

            12 -> {
                (target as y94).toString()
            }

            else -> {
                super.toString()
            }
        }
    }

    override fun update(input: Byte) {
        val mac = target as th1
        // mac.c() runs before every byte is stored.
        mac.c()
        val buffer = mac.u
        // Single bytes fill a 16-byte buffer. When the 16th arrives, the block passes through
        // be6.d and mac.b.v, the position returns to 0, and the running byte count w grows by 16.
        val position = mac.v
        buffer[position] = input
        mac.v = position + 1

        if (mac.v == 16) {
            val block = mac.o
            be6.d(block, buffer)
            mac.b.v(block)
            mac.v = 0
            mac.w += 16L
        }
    }

    override fun update(
        input: ByteArray,
        offset: Int,
        length: Int
    ) {
        (target as th1)
            .a(input, offset, length)
    }
}
