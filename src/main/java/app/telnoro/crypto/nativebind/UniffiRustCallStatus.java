/*
 * Mirrors the native call-status struct that UniffiLib functions fill in. JNA lays out the fields
 * in FieldOrder sequence, a byte code followed by a RustBuffer held by value, and this order must
 * match the native layout. The is* predicates compare code with the Telnoro_olmKt constants, and
 * the constructor allocates error_buf so that a fresh status can go straight to native code.
 */
package app.telnoro.crypto.nativebind;

import com.sun.jna.Structure;

import unnamed.ConstructorMarker;

@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
   public byte code;
   public RustBuffer.ByValue error_buf;
   public static final Companion Companion = new Companion(null);

   public UniffiRustCallStatus() {
      this.error_buf = new RustBuffer.ByValue();
   }

   public final boolean isError() {
      return this.code == Telnoro_olmKt.UNIFFI_CALL_ERROR;
   }

   public final boolean isPanic() {
      return this.code == Telnoro_olmKt.UNIFFI_CALL_UNEXPECTED_ERROR;
   }

   public final boolean isSuccess() {
      return this.code == Telnoro_olmKt.UNIFFI_CALL_SUCCESS;
   }

   public static final class Companion {
      public final UniffiRustCallStatus.ByValue create(byte code, RustBuffer.ByValue errorBuf) {
         errorBuf.getClass();
         UniffiRustCallStatus.ByValue status = new UniffiRustCallStatus.ByValue();
         status.code = code;
         status.error_buf = errorBuf;
         return status;
      }

      private Companion() {
      }

      public Companion(ConstructorMarker it) {
         this();
      }
   }

   public static final class ByValue extends UniffiRustCallStatus implements com.sun.jna.Structure.ByValue {
   }
}
