package unnamed;

import java.util.List;

/** Where content sits in a composition: the path to it and the parent composition context. */
public final class ComposeResult {
    public final List path;
    public final Object parentContext;

    public ComposeResult(List path, Object parentContext) {
        this.path = path;
        this.parentContext = parentContext;
    }
}
