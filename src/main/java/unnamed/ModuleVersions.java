package unnamed;

import android.content.Context;
import com.google.android.gms.dynamite.DynamiteModule;

/** The installed version of an optional play-services module (DynamiteModule). */
public final class ModuleVersions {
    private ModuleVersions() {
    }

    public static int lookup(Context context, String modulePackage) {
        return DynamiteModule.getRemoteVersion(context, modulePackage);
    }
}
