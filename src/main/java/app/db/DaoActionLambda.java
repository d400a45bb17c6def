/*
 * Performs one pending-download write on the SQLite connection passed to invoke, picked by kind,
 * and returns Unit so it can serve as a Kotlin function over that connection.
 */
package app.db;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jdk7.AutoCloseableKt;

import persistence.PendingDownloadDaoImpl;

import catalog.DownloadItem;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

public final class DaoActionLambda implements Function1 {
	// 0 inserts the pending download, 1 and any other value hand it to the matching delete or update adapter.
	public final int kind;
	public final PendingDownloadDaoImpl dao;
	public final DownloadItem downloadItem;

	public DaoActionLambda(PendingDownloadDaoImpl dao, DownloadItem downloadItem, int kind) {
		this.kind = kind;
		this.dao = dao;
		this.downloadItem = downloadItem;
	}

	@Override
	public final Object invoke(Object obj) {
		int kind = this.kind;
		SQLiteConnection connection = (SQLiteConnection) obj;
		switch (kind) {
			case 0:
				EntityInsertAdapter entityInsertAdapter = (EntityInsertAdapter) this.dao.pendingDownloadInsertAdapter;
				DownloadItem item = this.downloadItem;
				// A null item skips the insert entirely, yet still returns Unit.
				if (item != null) {
					// The SQL matches the column order a kind 1 EntityInsertAdapter binds; an id
					// of 0 becomes NULL through nullif.
					SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `pending_downloads` (`id`,`game_unique_id`,`game_name`,`is_downloading`,`is_downloaded`,`console_tag`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)");
					try {
						entityInsertAdapter.bind(statement, item);
						statement.step();
					} catch (Throwable th) {
						// Closes the statement with the failure attached, then rethrows it.
						try {
							throw th;
						} finally {
							AutoCloseableKt.closeFinally(statement, th);
						}
					}
					// On the normal path, closes the statement after its single step.
					AutoCloseableKt.closeFinally(statement, null);
				}
				return Unit.INSTANCE;
			case 1:
				((EntityDeleteOrUpdateAdapter) this.dao.pendingDownloadDeleteAdapter).handle(connection, this.downloadItem);
				return Unit.INSTANCE;
			// Any kind other than 0 or 1 is handed to the update adapter.
			default:
				((EntityDeleteOrUpdateAdapter) this.dao.pendingDownloadUpdateAdapter).handle(connection, this.downloadItem);
				return Unit.INSTANCE;
		}
	}
}
