package saves

import app.storage.StorageDirectories

/** The preview images of the save states, kept in [directoriesManager]'s state-previews folder. */
class StorageInfo(val directoriesManager: StorageDirectories)
