package saves

/** When a save file was last written and whether it holds anything. */
data class BasicFileInfo(val lastModified: Long, val exists: Boolean)
