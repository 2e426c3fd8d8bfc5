package unnamed;

import java.util.ArrayList;

/** The changes a composition records, applied in order afterwards. */
public final class ChangeQueue {
    public final ArrayList<Runnable> changes = new ArrayList<>();

    public void apply() {
        for (Runnable change : changes) {
            change.run();
        }
        changes.clear();
    }
}
