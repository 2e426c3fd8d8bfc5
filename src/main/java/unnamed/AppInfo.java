package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about the running app. */
public final class AppInfo {
    public static final InfoHelper HELPER = new InfoHelper();

    private AppInfo() {
    }

    /** The app's version name, or "" when it cannot be read. */
    public static String versionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
