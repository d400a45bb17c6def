package cache

import app.storage.StorageDirectories

/** The BIOS files the cores need, kept in the system directory of [directoriesManager]. */
class CacheClient(val directoriesManager: StorageDirectories)
