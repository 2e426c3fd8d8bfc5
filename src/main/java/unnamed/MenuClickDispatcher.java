/*
 * Routes a menu-item click either to a method found by reflection or to a wrapped listener, as
 * chosen by mode at construction. In mode 0, the Method held in target is called on the delegate
 * object. In mode 1, the item passes through the MenuWrapper before the original listener is
 * called.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuClickDispatcher implements MenuItem.OnMenuItemClickListener {
    /**
     * Parameter-type list with the single MenuItem argument that mode 0 passes to method.invoke.
     */
    public static final Class[] METHOD_ARGS = {MenuItem.class};
    public final int mode;
    /**
     * Not final: the no-argument constructor leaves target and delegate null, so in mode 0 both
     * must be assigned before the first click.
     */
    public Object target;
    public Object delegate;

    public MenuClickDispatcher(MenuWrapper menuWrapper, MenuItem.OnMenuItemClickListener listener) {
        this.mode = 1;
        this.target = menuWrapper;
        this.delegate = listener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0: {
                Object receiver = this.delegate;
                Method method = (Method) this.target;
                try {
                    boolean handled;
                    // A boolean-returning method decides whether the click is handled; any other
                    // return type counts as handled. Reflection failures, including exceptions
                    // thrown by the method, come back wrapped in RuntimeException.
                    if (method.getReturnType() == Boolean.TYPE) {
                        handled = (Boolean) method.invoke(receiver, menuItem);
                    } else {
                        method.invoke(receiver, menuItem);
                        handled = true;
                    }
                    return handled;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            default:
                return ((MenuItem.OnMenuItemClickListener) this.delegate).onMenuItemClick(((MenuWrapper) this.target).wrapItem(menuItem));
        }
    }

    public MenuClickDispatcher() {
        this.mode = 0;
    }
}
