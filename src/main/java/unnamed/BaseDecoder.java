package unnamed;

import java.io.IOException;

/** Decodes the body of one tagged element read by a StreamParser. */
public abstract class BaseDecoder {
    public final int tagClass;
    public final int tagNumber;
    public final StreamParser parser;

    public BaseDecoder(int tagClass, int tagNumber, StreamParser parser) {
        this.tagClass = tagClass;
        this.tagNumber = tagNumber;
        this.parser = parser;
    }

    public abstract Asn1Object decodeBody() throws IOException;
}
