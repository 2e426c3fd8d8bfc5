package unnamed;

/** Serializes and parses the keys of one type URL (Tink KeySerializer/KeyParser). */
public final class FormatHolder {
    public final TypeUrl typeUrl;

    public FormatHolder(TypeUrl typeUrl) {
        this.typeUrl = typeUrl;
    }
}
