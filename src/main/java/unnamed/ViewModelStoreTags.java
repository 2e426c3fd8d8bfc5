package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/** The ViewModelStoreOwner set on a view or its ancestors, or null. */
public final class ViewModelStoreTags {
    private ViewModelStoreTags() {
    }

    public static ViewModelStoreOwner get(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
