package unnamed;

/** Where a serial descriptor comes from. */
public interface DescriptorSource {
}
