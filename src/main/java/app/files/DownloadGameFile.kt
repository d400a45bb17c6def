/*
 * Streams a URL into a local file and reports progress to the flow as DownloadProgress
 * percentages, then DownloadComplete. Any exception, including one from opening the connection or
 * writing the file, is logged and reported, and the flow gets DownloadFailed instead.
 */
package app.files

import download.DownloadComplete
import download.DownloadFailed
import download.DownloadProgress
import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorReporter
import logging.Logger
import java.io.File
import java.net.URL

internal suspend fun FlowCollector<Any>.DownloadGameFile(url: URL, destination: File) {
    try {
        // Progress 0 goes out before connecting, so collectors see a start even when the
        // connection fails.
        emit(DownloadProgress(0))

        val connection = url.openConnection()
        with(connection.getInputStream()) {
            use { stream ->
                val output = destination.outputStream()
                output.use {
                    val length = connection.contentLength
                    val buffer = ByteArray(8192)
                    var bytes = stream.read(buffer)
                    var downloaded = 0L
                    while (bytes >= 0) {
                        it.write(buffer, 0, bytes)
                        downloaded += bytes
                        bytes = stream.read(buffer)
                        // Progress is computed after the next read, so the last emit comes after
                        // read returns -1. With a length of 1000 and 250 bytes written, progress
                        // is 25. An unknown length (-1) keeps it at 0.
                        val progress = if (length > 0) ((downloaded * 100) / length).toInt() else 0
                        emit(DownloadProgress(progress))
                    }
                }
            }
        }
        connection.getInputStream().close()
        emit(DownloadComplete)
    } catch (exception: Exception) {
        Logger.setTag("DownloadGameFileUseCase")
        ErrorReporter.report()
        emit(DownloadFailed(exception))
    }
}
