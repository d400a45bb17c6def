/*
 * Declares suspend-style access to pending download records, writing one DownloadItem at a time or
 * reading all records or those for one game unique id.
 */
package app.db;

import kotlin.coroutines.Continuation;

import catalog.DownloadItem;

public interface PendingDownloadDao {

    Object insert(DownloadItem downloadItem, Continuation continuation);

    Object update(DownloadItem downloadItem, Continuation continuation);

    Object remove(DownloadItem downloadItem, Continuation continuation);

    Object getAll(Continuation continuation);

    Object findByGameId(String gameUniqueId, Continuation continuation);
}
