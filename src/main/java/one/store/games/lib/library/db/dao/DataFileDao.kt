/*
 * Suspending reads, an insert and a bulk delete of `datafiles` rows, as DataFile values.
 */
package one.store.games.lib.library.db.dao

import games.DataFile

/** DAO of the `datafiles` table. */
interface DataFileDao {
    suspend fun selectDataFilesForGame(gameId: Int): List<DataFile>

    /**
     * Only rows whose lastIndexedAt is strictly below the argument.
     */
    suspend fun selectByLastIndexedAtLessThan(lastIndexedAt: Long): List<DataFile>

    suspend fun insert(dataFile: DataFile)

    suspend fun delete(dataFiles: List<DataFile>)
}
