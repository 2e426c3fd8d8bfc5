/*
 * Stateless singleton: the private constructor leaves INSTANCE as its only instance.
 */
package app.telnoro.crypto.nativebind;

public final class UniffiWithHandle
{
  public static final UniffiWithHandle INSTANCE = new UniffiWithHandle();

  private UniffiWithHandle() {
  }
}
