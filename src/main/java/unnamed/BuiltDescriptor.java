/*
 * Builds a kotlinx.serialization descriptor once, in the constructor, and answers every
 * SerialDescriptor query from it. The name, kind and type parameters go to buildSerialDescriptor,
 * and the builder's element names are never added as elements.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/** A serial descriptor of the given name, kind and builder, built by kotlinx.serialization. */
public final class BuiltDescriptor implements SerialDescriptor {
    /**
     * Fixed after the constructor; every getter reads it.
     */
    private final SerialDescriptor built;

    public BuiltDescriptor(String serialName, SerialKind kind, int elementsCount, List<SerialDescriptor> typeParameters, DescriptorBuilder builder) {
        // The type parameters are copied into an array because buildSerialDescriptor takes them as
        // varargs; it rejects a blank name or StructureKind.CLASS with IllegalArgumentException.
        this.built = SerialDescriptorsKt.buildSerialDescriptor(serialName, kind,
                typeParameters.toArray(new SerialDescriptor[0]), classBuilder -> {
                    // The lambda runs inside buildSerialDescriptor, so a builder with any element
                    // name makes the constructor throw at the first one; an empty name list gives
                    // a descriptor with no elements.
                    for (String name : builder.elementNames) {
                        throw new IllegalStateException("Element " + name + " has no descriptor");
                    }
                    return Unit.INSTANCE;
                });
    }

    @Override
    public String getSerialName() {
        return built.getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return built.getKind();
    }

    @Override
    public int getElementsCount() {
        return built.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return built.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return built.getElementIndex(name);
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return built.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return built.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return built.isElementOptional(index);
    }

    @Override
    public List<Annotation> getAnnotations() {
        return built.getAnnotations();
    }

    @Override
    public boolean isNullable() {
        return built.isNullable();
    }

    @Override
    public boolean isInline() {
        return built.isInline();
    }
}
