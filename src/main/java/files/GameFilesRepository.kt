package files

import app.files.ExtractZipFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

/** Operations on the downloaded game files. */
class GameFilesRepository {
    /** Unpacks [file] next to itself, emitting the extraction result codes (-1 = done). */
    fun extractZippedGameFile(file: File): Flow<Int> = flow { ExtractZipFile(file) }
}
