package unnamed;

import com.google.android.gms.common.internal.LibraryVersion;
import java.util.concurrent.Callable;

/** Kind 2: reads the version of the owner's ML Kit module from the library version registry. */
public final class OwnerCallable implements Callable {
    public final int kind;
    public final Object owner;

    public OwnerCallable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return LibraryVersion.getInstance().getVersion(((ModuleRequestBuilder) this.owner).moduleName);
    }
}
