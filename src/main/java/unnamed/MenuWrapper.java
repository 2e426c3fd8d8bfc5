package unnamed;

import android.view.MenuItem;

/** Wraps framework menu items before they reach a listener. */
public interface MenuWrapper {
    MenuItem wrapItem(MenuItem menuItem);
}
