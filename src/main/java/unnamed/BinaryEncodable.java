package unnamed;

/**
 * Contract for objects that expose an encoded byte-array form.
 */
public interface BinaryEncodable {

   byte[] getEncoded();
}
