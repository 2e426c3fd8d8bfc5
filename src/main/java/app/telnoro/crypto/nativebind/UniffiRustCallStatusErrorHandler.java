/*
 * Turns a failed call's error buffer into the exception that uniffiCheckCallStatus throws.
 */
package app.telnoro.crypto.nativebind;

public interface UniffiRustCallStatusErrorHandler<E> {
   E lift(RustBuffer.ByValue errorBuf);
}
