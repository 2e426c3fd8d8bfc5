/*
 * Declares a JNA structure holding a length and a data pointer, laid out in that field order;
 * ByValue lets it be passed by value in native calls.
 */
package app.telnoro.crypto.nativebind;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
  public int len;
  public Pointer data;

  public static final class ByValue extends ForeignBytes implements Structure.ByValue {
  }
}
