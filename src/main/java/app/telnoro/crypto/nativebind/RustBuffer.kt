package app.telnoro.crypto.nativebind

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * This is a helper for safely working with byte buffers returned from the Rust code.
 * A rust-owned buffer is represented by its capacity, its current length, and a
 * pointer to the underlying data.
 *
 * @suppress
 */
@Structure.FieldOrder("capacity", "len", "data")
public open class RustBuffer : Structure() {
    // Note: `capacity` and `len` are actually `ULong` values, but JVM only supports signed values.
    // When dealing with these fields, make sure to call `toULong()`.
    @JvmField
    public var `capacity`: kotlin.Long = 0

    /**
     * Values above Long.MAX_VALUE read back negative here.
     */
    @JvmField
    public var `len`: kotlin.Long = 0

    @JvmField
    public var `data`: Pointer? = null

    /**
     * JNA passes ByValue as the struct itself and ByReference as a pointer to it.
     */
    public class ByValue: RustBuffer(), Structure.ByValue
    public class ByReference: RustBuffer(), Structure.ByReference

    /**
     * Copies the pointer only, so both structs then share one native allocation.
     */
    internal fun setValue(other: RustBuffer) {
        `capacity` = other.`capacity`
        `len` = other.`len`
        `data` = other.`data`
    }

    public companion object {
        internal fun create(`capacity`: kotlin.ULong, `len`: kotlin.ULong, `data`: Pointer?): RustBuffer.ByValue {
            var buf = RustBuffer.ByValue()
            // Reinterprets the bits without a range check, e.g. 2^63 becomes Long.MIN_VALUE.
            buf.`capacity` = `capacity`.toLong()
            buf.`len` = `len`.toLong()
            buf.`data` = `data`
            return buf
        }

        // The Java converters call these two under these names, whatever the module is called.
        @JvmName("alloc_VKZWuLQ\$telnoro_core_crypto_release")
        internal fun alloc(`size`: kotlin.ULong = 0UL) : ByValue {
            val status = UniffiRustCallStatus()
            val buf = UniffiLib.INSTANCE.`ffi_telnoro_olm_rustbuffer_alloc`(`size`.toLong(), status)
            // Throws on a failed status before the returned buffer is inspected.
            Telnoro_olmKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status)
            // A null data pointer counts as failure even for the default size of zero.
            if (buf.`data` == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${`size`})")
            }
            return buf
        }

        @JvmName("free\$telnoro_core_crypto_release")
        internal fun free(buf: ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.`ffi_telnoro_olm_rustbuffer_free`(buf, status)
            Telnoro_olmKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status)
        }
    }

    @Suppress("TooGenericExceptionThrown")
    public fun asByteBuffer(): ByteBuffer? =
        this.data?.getByteBuffer(0, this.len)?.also {
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
