package app.files

import app.download.DownloadRepository
import app.logging.ErrorReporter
import app.logging.Logger
import app.model.DownloadItem

class PendingUseCase(
    val repository: DownloadRepository
) {
    suspend fun processPending(uniqueId: String) {
        val device = repository.api.loadByUniqueId(uniqueId) ?: return
        Logger.instance.tag("PendingUseCase")
        ErrorReporter.report(device.name)
        repository.startDownload(device)
    }

    suspend fun resumeDownloads() {
        val all = repository.api.loadSecond()
        all.filter { it.isDownloading }.forEach { repository.startDownload(it) }
    }

    suspend fun insertPending(device: DownloadItem) {
        repository.save(device)
    }
}
