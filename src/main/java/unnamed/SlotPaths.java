package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/** The path from the root group down to a position, as the keys of the groups on the way. */
public final class SlotPaths {
    private SlotPaths() {
    }

    public static ArrayList pathTo(SlotCursor reader, int group, Integer slot) {
        ArrayList path = new ArrayList();
        if (slot != null) {
            path.add(slot);
        }
        for (int current = group; current >= 0; current = reader.parent(current)) {
            path.add(SlotIndex.key(reader.groups, current));
            if (reader.parent(current) == current) {
                break;
            }
        }
        Collections.reverse(path);
        return path;
    }
}
