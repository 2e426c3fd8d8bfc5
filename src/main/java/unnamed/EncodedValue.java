package unnamed;

/** A primitive whose encoding members are write, isNullable and encodedSize. */
public abstract class EncodedValue extends Asn1Object {
}
