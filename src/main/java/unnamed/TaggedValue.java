package unnamed;

/** A parsed tagged value: its tag number and the object under the tag. */
public interface TaggedValue extends Asn1Value {
    int getTagNo();

    Asn1Encodable getBase();
}
