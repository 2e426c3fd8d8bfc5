package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import com.google.android.gms.tasks.Tasks;

/** Writes ASN.1 encodings (BouncyCastle ASN1OutputStream, definite lengths). */
public class Asn1Writer {
    public final OutputStream out;
    /** A held reference; MainActivity's copied lifecycle code keeps its scope reference here. */
    public final Object reference;

    public Asn1Writer(OutputStream out) {
        this.out = out;
        this.reference = null;
    }

    public Asn1Writer(java.util.concurrent.atomic.AtomicReference reference) {
        this.out = null;
        this.reference = reference;
    }

    /** A writer for the contents of a constructed encoding; here the same stream. */
    public Asn1Writer subWriter() {
        return this;
    }

    public final void writeByte(int b) {
        try {
            this.out.write(b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void writeBytes(byte[] bytes, int off, int len) {
        try {
            this.out.write(bytes, off, len);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public final void writeLength(int length) {
        if (length < 128) {
            writeByte(length);
            return;
        }
        byte[] stack = new byte[5];
        int pos = stack.length;
        do {
            stack[--pos] = (byte) length;
            length >>>= 8;
        } while (length != 0);
        int count = stack.length - pos;
        stack[--pos] = (byte) (0x80 | count);
        writeBytes(stack, pos, count + 1);
    }

    /** Identifier octets: flags are the class and constructed bits. */
    public final void writeTag(int flags, int tagNo) {
        if (tagNo < 31) {
            writeByte(flags | tagNo);
            return;
        }
        byte[] stack = new byte[6];
        int pos = stack.length;
        stack[--pos] = (byte) (tagNo & 0x7F);
        while (tagNo > 127) {
            tagNo >>>= 7;
            stack[--pos] = (byte) (tagNo & 0x7F | 0x80);
        }
        stack[--pos] = (byte) (flags | 0x1F);
        writeBytes(stack, pos, stack.length - pos);
    }

    /** A primitive encoding: tag (if withTag), length, contents. */
    public final void writeEncoded(int tag, boolean withTag, byte[] contents) {
        if (withTag) {
            writeByte(tag);
        }
        writeLength(contents.length);
        writeBytes(contents, 0, contents.length);
    }

    public final void writeElement(int tag, boolean withTag, byte[] contents) {
        writeEncoded(tag, withTag, contents);
    }

    /** Writes the DER form of a primitive with its tag. */
    public final void writePrimitive(Asn1Object primitive) {
        primitive.getDerForm().encode(this, true);
    }

    public static int lengthOfLength(int length) {
        int count = 1;
        if (length > 127) {
            int size = 1;
            int val = length;
            while ((val >>>= 8) != 0) {
                size++;
            }
            count += size;
        }
        return count;
    }

    public static int tagLength(int tagNo) {
        int length = 1;
        if (tagNo >= 31) {
            if (tagNo < 128) {
                length++;
            } else {
                byte[] stack = new byte[5];
                int pos = stack.length;
                stack[--pos] = (byte) (tagNo & 0x7F);
                do {
                    tagNo >>= 7;
                    stack[--pos] = (byte) (tagNo & 0x7F | 0x80);
                } while (tagNo > 127);
                length += stack.length - pos;
            }
        }
        return length;
    }

    /** The length of a primitive encoding with contentsLength content octets. */
    public static int lengthOf(int contentsLength, boolean withTag) {
        return (withTag ? 1 : 0) + lengthOfLength(contentsLength) + contentsLength;
    }

    public static int elementLength(int contentsLength, boolean withTag) {
        return lengthOf(contentsLength, withTag);
    }

    // The copied ML Kit code also reaches its background task executor (MLTaskExecutor) by this name.
    private static final Executor TASK_EXECUTOR = Executors.newSingleThreadExecutor();

    /** The shared background executor of ML Kit tasks. */
    public static Executor instance() {
        return TASK_EXECUTOR;
    }

    /** Runs callable on the background executor; the result is a play-services task. */
    public static PendingResult schedule(Callable callable) {
        return new PendingResult(Tasks.call(TASK_EXECUTOR, callable));
    }
}
