/*
 * Binds entity fields into Room delete and update statements for four tables, with kind choosing
 * both the SQL from createQuery and the matching binding in bind. Delete kinds bind only the id to
 * the single placeholder; update kinds bind every column in order and then the id again for the
 * WHERE clause. Room's handle prepares createQuery's SQL and calls bind, so the two switches must
 * keep the same case numbers and placeholder order.
 */
package app.db;

import catalog.ConsoleCategory;

import catalog.DownloadItem;

import games.DataFile;

import games.Item;

import androidx.sqlite.SQLiteStatement;

public final class EntityDeleteOrUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Object> {
	// Selects the table and delete or update statement handled by this adapter.
	public final int kind;

	/**
	 * Kinds: 0 is a consoles delete, 1 a pending_downloads delete, 2 a pending_downloads update, 3
	 * a datafiles delete, 4 a games delete, and any other value a games update.
	 */
	public EntityDeleteOrUpdateAdapter(int kind) {
		this.kind = kind;
	}

	@Override
	public final void bind(SQLiteStatement statement, Object obj) {
		// The cast in each case must match the entity type the caller passes for this kind, or a
		// ClassCastException is thrown.
		switch (this.kind) {
			case 0:
				statement.bindLong(1, ((ConsoleCategory) obj).id);
				break;
			case 1:
				statement.bindLong(1, ((DownloadItem) obj).id);
				break;
			case 2:
				DownloadItem downloadItem = (DownloadItem) obj;
				statement.bindLong(1, downloadItem.id);
				String gameUniqueId = downloadItem.gameUniqueId;
				// A null string is bound as SQL NULL rather than as text.
				if (gameUniqueId == null) {
					statement.bindNull(2);
				} else {
					statement.bindText(2, gameUniqueId);
				}
				String gameName = downloadItem.gameName;
				if (gameName == null) {
					statement.bindNull(3);
				} else {
					statement.bindText(3, gameName);
				}
				// Booleans are stored as 1 or 0.
				statement.bindLong(4, downloadItem.isDownloading ? 1L : 0L);
				statement.bindLong(5, downloadItem.isDownloaded ? 1L : 0L);
				String consoleTag = downloadItem.consoleTag;
				if (consoleTag == null) {
					statement.bindNull(6);
				} else {
					statement.bindText(6, consoleTag);
				}
				statement.bindLong(7, downloadItem.createdAt);
				statement.bindLong(8, downloadItem.updatedAt);
				// Placeholder 9 is the WHERE id; with id 7, placeholders 1 and 9 both get 7, so
				// row 7 is rewritten in place.
				statement.bindLong(9, downloadItem.id);
				break;
			case 3:
				statement.bindLong(1, ((DataFile) obj).id);
				break;
			case 4:
				statement.bindLong(1, ((Item) obj).id);
				break;
			default:
				// Fifteen placeholders: fourteen columns in createQuery order, then the id for
				// WHERE.
				Item item = (Item) obj;
				statement.bindLong(1, item.id);
				String serverId = item.uniqueServerId;
				if (serverId == null) {
					statement.bindNull(2);
				} else {
					statement.bindText(2, serverId);
				}
				String serverImageUrl = item.serverImageUrl;
				if (serverImageUrl == null) {
					statement.bindNull(3);
				} else {
					statement.bindText(3, serverImageUrl);
				}
				String serverName = item.serverName;
				if (serverName == null) {
					statement.bindNull(4);
				} else {
					statement.bindText(4, serverName);
				}
				String fileName = item.fileName;
				if (fileName == null) {
					statement.bindNull(5);
				} else {
					statement.bindText(5, fileName);
				}
				String fileUri = item.fileUri;
				if (fileUri == null) {
					statement.bindNull(6);
				} else {
					statement.bindText(6, fileUri);
				}
				String title = item.title;
				if (title == null) {
					statement.bindNull(7);
				} else {
					statement.bindText(7, title);
				}
				String systemId = item.systemId;
				if (systemId == null) {
					statement.bindNull(8);
				} else {
					statement.bindText(8, systemId);
				}
				String developer = item.developer;
				if (developer == null) {
					statement.bindNull(9);
				} else {
					statement.bindText(9, developer);
				}
				String coverFrontUrl = item.coverFrontUrl;
				if (coverFrontUrl == null) {
					statement.bindNull(10);
				} else {
					statement.bindText(10, coverFrontUrl);
				}
				statement.bindLong(11, item.lastIndexedAt);
				// A null lastPlayedAt stays NULL; a present value is unboxed.
				Long lastPlayedAt = item.lastPlayedAt;
				if (lastPlayedAt == null) {
					statement.bindNull(12);
				} else {
					statement.bindLong(12, lastPlayedAt.longValue());
				}
				statement.bindLong(13, item.isFavorite ? 1L : 0L);
				statement.bindLong(14, item.createdAt);
				statement.bindLong(15, item.id);
				break;
		}
	}

	/**
	 * Returns the SQL for this kind; an unknown kind falls through to the games update.
	 */
	@Override
	public final String createQuery() {
		switch (this.kind) {
			case 0:
				return "DELETE FROM `consoles` WHERE `id` = ?";
			case 1:
				return "DELETE FROM `pending_downloads` WHERE `id` = ?";
			case 2:
				// OR ABORT stops this statement on a constraint conflict, leaving earlier changes
				// in the transaction.
				return "UPDATE OR ABORT `pending_downloads` SET `id` = ?,`game_unique_id` = ?,`game_name` = ?,`is_downloading` = ?,`is_downloaded` = ?,`console_tag` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
			case 3:
				return "DELETE FROM `datafiles` WHERE `id` = ?";
			case 4:
				return "DELETE FROM `games` WHERE `id` = ?";
			default:
				return "UPDATE OR ABORT `games` SET `id` = ?,`uniqueServerId` = ?,`serverImageUrl` = ?,`serverName` = ?,`fileName` = ?,`fileUri` = ?,`title` = ?,`systemId` = ?,`developer` = ?,`coverFrontUrl` = ?,`lastIndexedAt` = ?,`lastPlayedAt` = ?,`isFavorite` = ?,`createdAt` = ? WHERE `id` = ?";
		}
	}
}
