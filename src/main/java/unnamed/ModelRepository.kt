package unnamed

import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.tasks.await

/** The device's on-device translation models (ML Kit's model manager). */
class ModelRepository(private val manager: RemoteModelManager = RemoteModelManager.getInstance()) : ModelDownloader {
    /** Whether the model of language [id] is on the device. */
    suspend fun fetchStatus(id: String): DownloadStatus {
        val downloaded = manager.isModelDownloaded(TranslateRemoteModel.Builder(id).build()).await()
        return if (downloaded == true) DownloadStatus.Downloaded else DownloadStatus.NotDownloaded
    }

    /** The language picker's check (SelectionViewModel): a picked language without its model. */
    override suspend fun statusOf(code: String): DownloadStatus = fetchStatus(code)
}
