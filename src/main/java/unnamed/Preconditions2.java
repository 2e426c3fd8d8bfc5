/*
 * Checks a start/end range against a size and builds the exception message for the first bound
 * that is wrong.
 */
package unnamed;

/** Index checks with Guava Preconditions' messages. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /** Throws IndexOutOfBoundsException unless 0 <= start <= end <= size. */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            // Example: start 2, end 1, size 5 passes both bound checks and reports end before
            // start. Start 6, end 7 reports the start index.
            if (start < 0 || start > size) {
                message = indexMessage("start index", start, size);
            } else if (end < 0 || end > size) {
                message = indexMessage("end index", end, size);
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static String indexMessage(String desc, int index, int size) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        // Reached only for a nonnegative index, so a negative size is reported as a bad argument
        // rather than a bad index.
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
