package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Work on the app's files. Kind 1 wipes the local Olm state: every pickle file (account, sessions,
 * pending sessions) and the store's lock file in the no-backup directory. The stores must be closed
 * first.
 */
public final class ContextTask implements ActionCallback {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        File directory = this.context.getApplicationContext().getNoBackupFilesDir();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".pickle") || name.equals("olm-state.lock")) {
                    file.delete();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
