/*
 * Unpacks a zip archive into the folder that holds it and reports each outcome to the flow as a
 * negative integer code. A first pass only opens the archive to check it and then closes it. A
 * second pass streams every entry and writes each file that resolves inside the target folder.
 * Errors are sorted into codes by exception type and message.
 */
package app.files

import kotlinx.coroutines.flow.FlowCollector
import logging.ErrorReporter
import logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

internal suspend fun FlowCollector<Int>.ExtractZipFile(source: File) {
    // -4: the file could not be opened as a zip archive; extraction is still attempted
    try {
        ZipFile(source)
    } catch (exception: IOException) {
        emit(-4)
        null
    }?.let { zip ->
        try {
            // The archive is opened only to test it; the entries are read by the ZipInputStream
            // below.
            zip.close()
        } catch (exception: IOException) {
            ErrorReporter.reportClose()
        }
    }
    try {
        ZipInputStream(FileInputStream(source)).use { zis ->
            while (true) {
                val entry = zis.nextEntry
                if (entry == null) {
                    // -1: every entry has been handled
                    emit(-1)
                    break
                }
                // Entry names are joined to the folder unchanged, so a name with ../ segments can
                // point anywhere until it is made canonical.
                val filePath: String = source.parentFile!!.toString() + "/" + entry.name
                val file = File(filePath)
                val canonicalFile = file.canonicalFile
                val parentFile = source.parentFile!!
                // The canonical path turns .. segments into a real location. An entry named ../x
                // therefore resolves outside the source's folder and goes to the -5 branch.
                if (canonicalFile.startsWith(parentFile.canonicalPath + "/")) {
                    if (entry.isDirectory) {
                        if (!file.isDirectory) {
                            file.mkdirs()
                        }
                        // Directory entries only create folders; no bytes are copied for them.
                        continue
                    }
                    // -3: nested archives are not extracted
                    if (file.extension == "zip" || file.extension == "7z" || file.extension == "rar") {
                        emit(-3)
                        continue
                    }
                    // An archive may list a file before its folder entry, so the parents are
                    // created here.
                    file.parentFile?.mkdirs()
                    val fos = BufferedOutputStream(FileOutputStream(file))
                    fos.use {
                        // copyTo stops at the end of the current entry, not at the end of the
                        // whole archive.
                        zis.copyTo(it, 8192)
                    }
                } else {
                    val error =
                        SecurityException("Path traversal characters Exception")
                    FirebaseCrashlytics.getInstance().recordException(error)
                    // -5: the entry points outside the target folder and is skipped
                    emit(-5)
                }
            }
        }
    } catch (exception: IOException) {
        // Only these two exact messages count as a full disk; any other IOException message
        // becomes -6.
        when (exception.message) {
            "write failed: ENOSPC (No space left on device)",
            "no enough space",
                -> {
                // -2: no space left on the device
                emit(-2)
            }

            else -> {
                FirebaseCrashlytics.getInstance()
                    .recordException(exception)
                // -6: reading or writing failed
                emit(-6)
            }
        }
        // The tag and report are set after both IOException codes are emitted.
        Logger.setTag("ZipInputStream.Extract")
        ErrorReporter.reportExtract()
    } catch (exception: Exception) {
        // This path also catches a NullPointerException from parentFile!! when the source has no
        // parent folder, so that case reports -7.
        Logger.setTag("ZipInputStream.Extract")
        ErrorReporter.reportExtract()
        FirebaseCrashlytics.getInstance().recordException(exception)
        // -7: any other failure
        emit(-7)
    }
}
