package unnamed;

/** Kinds of extra data a decoded barcode can carry. */
public enum MetadataType {
    ISSUE_NUMBER,
    SUGGESTED_PRICE
}
