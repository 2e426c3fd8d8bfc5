package unnamed;

import android.view.Menu;

/** The menu of a support action mode. */
public interface CompatMenu extends Menu {
}
