package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the elements of a serial descriptor being built. */
public final class DescriptorBuilder {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();

    public DescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }
}
