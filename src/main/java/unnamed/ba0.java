package unnamed;

/** Copies a range of bytes out of an array. */
public interface ba0 {
    byte[] a(byte[] bytes, int offset, int length);
}
