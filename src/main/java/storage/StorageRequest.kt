package storage

/** A file a storage provider is asked to open, as the merged flow collector names it (app.storage.BaseStorageFile). */
typealias StorageRequest = app.storage.BaseStorageFile
