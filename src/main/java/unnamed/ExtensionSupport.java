/*
 * Decodes a UPC/EAN add-on from one barcode row, starting just after its start guard. decodeRow
 * reads each digit with ProductCodeReader.decodeDigit and records which digits matched the second
 * parity set as a bit pattern. It then accepts the digits only if that pattern agrees with them.
 * The two-digit form checks the pattern against the value mod 4, and the five-digit form checks it
 * against the EAN-5 checksum. Each call reuses the instance's text and counters.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reader of a UPC/EAN add-on after the start guard: kind 0 reads the five-digit form (suggested
 * price), kind 1 the two-digit form (issue number).
 */
public final class ExtensionSupport {
    private static final int[] CHECK_DIGIT_ENCODINGS = {0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05};

    /**
     * 1 selects the two-digit form; any other value reads five digits.
     */
    public final int kind;
    public final StringBuilder text = new StringBuilder();
    public final int[] counters = new int[4];

    public ExtensionSupport(int kind) {
        this.kind = kind;
    }

    private int digitCount() {
        return kind == 1 ? 2 : 5;
    }

    /** Decodes the digits after the guard at range and returns them with their metadata. */
    public DecodeResult decodeRow(int rowNumber, BitRow row, int[] range) throws NotFound {
        // The buffers belong to the instance and still hold the previous call's contents, so they
        // are cleared first.
        StringBuilder result = text;
        result.setLength(0);
        int[] digitCounters = counters;
        digitCounters[0] = 0;
        digitCounters[1] = 0;
        digitCounters[2] = 0;
        digitCounters[3] = 0;
        int digits = digitCount();
        int end = row.size;
        int rowOffset = range[1];
        int parityPattern = 0;
        // The loop also stops if the row ends early, which leaves too few digits and fails the
        // length check below.
        for (int x = 0; x < digits && rowOffset < end; x++) {
            int bestMatch = ProductCodeReader.decodeDigit(row, digitCounters, rowOffset, ProductCodeReader.DIGIT_PATTERNS);
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : digitCounters) {
                rowOffset += counter;
            }
            // A match of 10 or more came from the second parity set. Its bit is placed from the
            // left, so for five digits the first digit sets bit 4.
            if (bestMatch >= 10) {
                parityPattern |= 1 << (digits - 1 - x);
            }
            // Between digits, skips to the next set module and then past it, to where the next
            // digit starts. After the last digit, rowOffset stays at that digit's end, which
            // becomes the second result point.
            if (x != digits - 1) {
                rowOffset = row.nextUnset(row.nextSet(rowOffset));
            }
        }
        if (result.length() != digits) {
            throw NotFound.get();
        }
        String resultString = result.toString();
        Map<MetadataType, Object> metadata;
        if (kind == 1) {
            // For example, the digits 34 give 34 % 4 = 2, binary 10, so only the first digit may
            // have the second parity.
            if (Integer.parseInt(resultString) % 4 != parityPattern) {
                throw NotFound.get();
            }
            metadata = new EnumMap<>(MetadataType.class);
            metadata.put(MetadataType.ISSUE_NUMBER, Integer.valueOf(resultString));
        } else {
            // The parity pattern must appear in the table, and its index must equal the checksum
            // of the five digits.
            if (checkDigit(parityPattern) != checksum(resultString)) {
                throw NotFound.get();
            }
            String price = parsePrice(resultString);
            // No metadata is attached when parsePrice returns null, which happens for 90000.
            metadata = null;
            if (price != null) {
                metadata = new EnumMap<>(MetadataType.class);
                metadata.put(MetadataType.SUGGESTED_PRICE, price);
            }
        }
        ScanPoint[] points = {
                new ScanPoint((range[0] + range[1]) / 2.0f, rowNumber),
                new ScanPoint(rowOffset, rowNumber)
        };
        DecodeResult decoded = new DecodeResult(resultString, null, points, CodeFormat.UPC_EAN_EXTENSION);
        if (metadata != null) {
            decoded.putMetadata(metadata);
        }
        return decoded;
    }

    /** The EAN-5 checksum: 3 times the 1st, 3rd and 5th digits plus 9 times the others, mod 10. */
    private static int checksum(String s) {
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            int digit = s.charAt(i) - '0';
            sum += digit * ((i & 1) == 0 ? 3 : 9);
        }
        return sum % 10;
    }

    private static int checkDigit(int parityPattern) throws NotFound {
        for (int d = 0; d < 10; d++) {
            if (parityPattern == CHECK_DIGIT_ENCODINGS[d]) {
                return d;
            }
        }
        throw NotFound.get();
    }

    /** The price the five digits stand for: currency by the first digit, then units.hundredths. */
    private static String parsePrice(String raw) {
        String currency;
        switch (raw.charAt(0)) {
            case '0':
                currency = "£";
                break;
            case '5':
                currency = "$";
                break;
            case '9':
                switch (raw) {
                    case "90000":
                        return null;
                    case "99991":
                        return "0.00";
                    case "99990":
                        return "Used";
                }
                currency = "";
                break;
            default:
                currency = "";
                break;
        }
        // The last four digits give units and hundredths. For example, 51234 gives $12.34, and
        // 50105 gives $1.05 through the zero padding.
        int rawAmount = Integer.parseInt(raw.substring(1));
        String unitsString = String.valueOf(rawAmount / 100);
        int hundredths = rawAmount % 100;
        String hundredthsString = hundredths < 10 ? "0" + hundredths : String.valueOf(hundredths);
        return currency + unitsString + '.' + hundredthsString;
    }
}
