/*
 * Produces serial descriptors lazily on invoke, and the constructor used decides the kind. The
 * enum form builds one object descriptor per element, and the other form fetches a single element
 * descriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class LazyDescriptors implements ActionCallback {
    public final int kind;
    public final int count;
    public final Object source;

    public LazyDescriptors(int count, EnumDescriptor source) {
        this.kind = 0;
        this.count = count;
        this.source = source;
    }

    public LazyDescriptors(SerialDescriptor source, int count) {
        this.kind = 1;
        this.source = source;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        int count = this.count;
        int count2;
        EnumDescriptor descriptor;
        switch (kind) {
            case 0:
                descriptor = (EnumDescriptor)source;
                count2 = 0;
                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                while (count2 < count) {
                    // Each descriptor is named with the fixed prefix plus the enum's element name
                    // at that index, so an element named X becomes
                    // app.telnoro.messages.SendState.X. Each one has no child descriptors.
                    descriptors[count2] = DescriptorBuilders.buildDescriptor("app.telnoro.messages.SendState." + descriptor.getElementName(count2), StructureKind.OBJECT.INSTANCE,
                            new SerialDescriptor[0]);
                    count2++;
                }
                return descriptors;
            default:
                // In this kind, count is used as the element index, not as a size.
                return ((SerialDescriptor)source).getElementDescriptor(count);
        }
    }
}
