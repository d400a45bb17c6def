package repository

import app.files.DownloadGameFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.net.URL

/** Transfers game files from the download links the backend hands out. */
class DownloadsRepository {
    /** Emits [download.DownloadProgress] while [url] is copied to [destination], then the end state. */
    fun downloadGameFile(url: URL, destination: File): Flow<Any> = flow { DownloadGameFile(url, destination) }
}
