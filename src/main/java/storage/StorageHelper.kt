package storage

import settings.SharedSettings

/** The controller type chosen for each port of a system, kept in [sharedPreferences] (game screens). */
class StorageHelper(val sharedPreferences: SharedSettings)
