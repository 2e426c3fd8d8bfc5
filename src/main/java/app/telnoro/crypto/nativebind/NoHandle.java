/*
 * A stateless singleton; every use refers to the one INSTANCE.
 */
package app.telnoro.crypto.nativebind;

public final class NoHandle {
  public static final NoHandle INSTANCE = new NoHandle();

  private NoHandle() {
  }
}
