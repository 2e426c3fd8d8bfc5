package unnamed;

/** Barcode formats a decode result can have. */
public enum CodeFormat {
    UPC_EAN_EXTENSION
}
