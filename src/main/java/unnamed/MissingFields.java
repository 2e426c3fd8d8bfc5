/*
 * Both static methods hand their arguments unchanged to kotlinx.serialization's plugin helper;
 * seen and required are bit masks over the descriptor's elements, and each bit set in required but
 * not in seen is reported as a missing field.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Throws kotlinx.serialization's MissingFieldException for the required fields absent from seen. */
public final class MissingFields {
    private MissingFields() {
    }

    public static void fail(int seen, int required, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }

    public static void throwMissingFieldException(int seen, int required, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }
}
