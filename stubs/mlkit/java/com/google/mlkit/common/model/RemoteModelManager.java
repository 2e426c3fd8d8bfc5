/*
 * Stand-in for ML Kit (not served here): the device's store of downloaded models. The downloaded
 * models are kept in memory for the process; a download completes at once, a delete removes the
 * model. Results come as completed play-services Tasks, as ML Kit's do.
 */
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    private final Set<RemoteModel> downloaded = new LinkedHashSet<>();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        synchronized (downloaded) {
            return Tasks.forResult(downloaded.contains(model));
        }
    }

    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        synchronized (downloaded) {
            downloaded.add(model);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> deleteDownloadedModel(RemoteModel model) {
        synchronized (downloaded) {
            downloaded.remove(model);
        }
        return Tasks.forResult(null);
    }

    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        Set<T> result = new LinkedHashSet<>();
        synchronized (downloaded) {
            for (RemoteModel model : downloaded) {
                if (type.isInstance(model)) {
                    result.add(type.cast(model));
                }
            }
        }
        return Tasks.forResult(result);
    }
}
