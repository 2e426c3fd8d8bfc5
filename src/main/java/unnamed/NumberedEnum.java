package unnamed;

/** An enum constant with a wire number (protobuf-lite Internal.EnumLite). */
public interface NumberedEnum {
    int getNumber();
}
