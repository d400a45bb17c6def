package app.db;

import app.files.ProcessPendingContinuation;

import coroutines.Continuation;

import continuations.ContinuationImpl;

import catalog.DownloadItem;

public interface PendingDownloadDao {

    Object insert(DownloadItem downloadItem, Continuation continuation);

    Object update(DownloadItem downloadItem, ContinuationImpl continuation);

    Object remove(DownloadItem downloadItem, Continuation continuation);

    Object getAll(Continuation continuation);

    Object findByGameId(String gameUniqueId, ProcessPendingContinuation processPendingContinuation);
}
