/*
 * Exposes the OBJECT and CLASS structure kinds as static constants for Java callers.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

/** The structure kinds of kotlinx.serialization's descriptors. */
public final class DescriptorKind {
    public static final SerialKind OBJECT = StructureKind.OBJECT.INSTANCE;
    public static final SerialKind CLASS = StructureKind.CLASS.INSTANCE;

    private DescriptorKind() {
    }
}
