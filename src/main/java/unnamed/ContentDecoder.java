/*
 * Decodes a tagged element's body: when raw is false it wraps the buffered definite-length bytes
 * as octet data; otherwise it parses the contents as a vector of elements.
 */
package unnamed;

import java.io.IOException;

public final class ContentDecoder extends BaseDecoder {
	public final boolean raw;

	public ContentDecoder(int tagClass, int index, boolean raw, StreamParser parser) {
		super(tagClass, index, parser);
		this.raw = raw;
	}

	@Override
	public final Asn1Object decodeBody() throws IOException {
		if (!raw) {
			byte[] bytes = ((DefiniteInput) (LimitedInput) parser.input).toByteArray();
			return new MeasureSpacing(4, tagClass, tagNumber, new OctetData(bytes));
		}
		var source = parser.readVector();
		// A one-element vector is wrapped directly with code 3; any other size becomes a sequence
		// with code 4.
		return source.size == 1 ? new MeasureSpacing(3, tagClass, tagNumber, source.get(0)) : new MeasureSpacing(4, tagClass, tagNumber, SequenceFactory.createSequence(source));
	}
}
