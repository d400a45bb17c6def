package app.db;

import base.Unit;

import functions.Function1;

import resources.Closeables;

import persistence.PendingDownloadDaoImpl;

import catalog.DownloadItem;

import sqlite.Connection;

import sqlite.Statement;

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
		Connection connection = (Connection) obj;
		switch (kind) {
			case 0:
				EntityInsertAdapter entityInsertAdapter = (EntityInsertAdapter) this.dao.pendingDownloadInsertAdapter;
				DownloadItem item = this.downloadItem;
				if (item != null) {
					Statement statement = connection.prepare("INSERT OR REPLACE INTO `pending_downloads` (`id`,`game_unique_id`,`game_name`,`is_downloading`,`is_downloaded`,`console_tag`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)");
					try {
						entityInsertAdapter.a(statement, item);
						statement.step();
					} catch (Throwable th) {
						try {
							throw th;
						} finally {
							Closeables.closeFinally(statement, th);
						}
					}
					Closeables.closeFinally(statement, null);
				}
				return Unit.INSTANCE;
			case 1:
				((EntityDeleteOrUpdateAdapter) this.dao.pendingDownloadDeleteAdapter).e(connection, this.downloadItem);
				return Unit.INSTANCE;
			default:
				((EntityDeleteOrUpdateAdapter) this.dao.pendingDownloadUpdateAdapter).e(connection, this.downloadItem);
				return Unit.INSTANCE;
		}
	}
}
