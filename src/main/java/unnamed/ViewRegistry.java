package unnamed;

import android.view.View;

import androidx.customview.poolingcontainer.R;

import java.util.ArrayList;

/** The pooling-container listeners kept on a view (in a view tag), released with the view. */
public final class ViewRegistry {
    public final ArrayList<Object> listeners = new ArrayList<>();

    public static ViewRegistry of(View view) {
        Object existing = view.getTag(R.id.pooling_container_listener_holder_tag);
        if (existing instanceof ViewRegistry) {
            return (ViewRegistry) existing;
        }
        ViewRegistry registry = new ViewRegistry();
        view.setTag(R.id.pooling_container_listener_holder_tag, registry);
        return registry;
    }
}
