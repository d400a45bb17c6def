/*
 * Binds entity fields into Room insert statements for four tables, with kind choosing both the SQL
 * from createQuery and the field binding in bind. Each bind case sets placeholders 1 onward in the
 * same column order as its INSERT, binding null strings or a null lastPlayedAt as SQL NULL and
 * booleans as 1 or 0. The games table has two kinds whose binding is identical and which differ
 * only in the conflict clause, so callers pick replace or abort behavior through kind.
 */
package app.db;

import catalog.ConsoleCategory;

import catalog.DownloadItem;

import games.DataFile;

import games.Item;

import androidx.sqlite.SQLiteStatement;

public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {
	// Selects the table and insert statement handled by this adapter.
	public final int kind;

	/**
	 * Kinds: 0 is a consoles replace, 1 a pending_downloads replace, 2 a datafiles abort, 3 a
	 * games replace, and any other value a games abort.
	 */
	public EntityInsertAdapter(int kind) {
		this.kind = kind;
	}

	/**
	 * Fills one entity into a statement prepared from createQuery; the caller runs it, as
	 * DaoActionLambda does with step.
	 */
	@Override
	public final void bind(SQLiteStatement statement, Object obj) {
		// Each cast must match the entity type supplied for this kind, otherwise a
		// ClassCastException is thrown before anything is bound.
		switch (this.kind) {
			case 0:
				ConsoleCategory category = (ConsoleCategory) obj;
				// The id goes to placeholder 1, which the SQL wraps in nullif, so an id of 0
				// reaches the table as NULL.
				statement.bindLong(1, category.id);
				String uniqueIdentifier = category.uniqueIdentifier;
				// A null text field binds NULL, so the column holds no value.
				if (uniqueIdentifier == null) {
					statement.bindNull(2);
				} else {
					statement.bindText(2, uniqueIdentifier);
				}
				String name = category.name;
				if (name == null) {
					statement.bindNull(3);
				} else {
					statement.bindText(3, name);
				}
				String serverImageLink = category.serverImageLink;
				if (serverImageLink == null) {
					statement.bindNull(4);
				} else {
					statement.bindText(4, serverImageLink);
				}
				String tag = category.tag;
				if (tag == null) {
					statement.bindNull(5);
				} else {
					statement.bindText(5, tag);
				}
				String description = category.description;
				if (description == null) {
					statement.bindNull(6);
				} else {
					statement.bindText(6, description);
				}
				String extensions = category.extensions;
				if (extensions == null) {
					statement.bindNull(7);
				} else {
					statement.bindText(7, extensions);
				}
				// Placeholder 8 is the last column; is_supported true binds 1, false binds 0.
				statement.bindLong(8, category.isSupported ? 1L : 0L);
				break;
			case 1:
				// Eight placeholders, matching the pending_downloads insert that DaoActionLambda
				// also issues inline.
				DownloadItem item = (DownloadItem) obj;
				statement.bindLong(1, item.id);
				String gameUniqueId = item.gameUniqueId;
				if (gameUniqueId == null) {
					statement.bindNull(2);
				} else {
					statement.bindText(2, gameUniqueId);
				}
				String gameName = item.gameName;
				if (gameName == null) {
					statement.bindNull(3);
				} else {
					statement.bindText(3, gameName);
				}
				statement.bindLong(4, item.isDownloading ? 1L : 0L);
				statement.bindLong(5, item.isDownloaded ? 1L : 0L);
				String consoleTag = item.consoleTag;
				if (consoleTag == null) {
					statement.bindNull(6);
				} else {
					statement.bindText(6, consoleTag);
				}
				statement.bindLong(7, item.createdAt);
				// Both timestamps are bound as given; no time is filled in here.
				statement.bindLong(8, item.updatedAt);
				break;
			case 2:
				DataFile file = (DataFile) obj;
				statement.bindLong(1, file.id);
				// gameId is bound as a plain number with no null branch, unlike the text columns.
				statement.bindLong(2, file.gameId);
				String dataFileName = file.fileName;
				if (dataFileName == null) {
					statement.bindNull(3);
				} else {
					statement.bindText(3, dataFileName);
				}
				String dataFileUri = file.fileUri;
				if (dataFileUri == null) {
					statement.bindNull(4);
				} else {
					statement.bindText(4, dataFileUri);
				}
				// lastIndexedAt sits at 5, before path at 6, as the column list orders them.
				statement.bindLong(5, file.lastIndexedAt);
				String dataFilePath = file.path;
				if (dataFilePath == null) {
					statement.bindNull(6);
				} else {
					statement.bindText(6, dataFilePath);
				}
				break;
			case 3:
				// Fourteen placeholders; this case and the default bind alike, and only the SQL's
				// conflict clause differs.
				Item game = (Item) obj;
				statement.bindLong(1, game.id);
				String serverId = game.uniqueServerId;
				if (serverId == null) {
					statement.bindNull(2);
				} else {
					statement.bindText(2, serverId);
				}
				String serverImageUrl = game.serverImageUrl;
				if (serverImageUrl == null) {
					statement.bindNull(3);
				} else {
					statement.bindText(3, serverImageUrl);
				}
				String serverName = game.serverName;
				if (serverName == null) {
					statement.bindNull(4);
				} else {
					statement.bindText(4, serverName);
				}
				String fileName = game.fileName;
				if (fileName == null) {
					statement.bindNull(5);
				} else {
					statement.bindText(5, fileName);
				}
				String fileUri = game.fileUri;
				if (fileUri == null) {
					statement.bindNull(6);
				} else {
					statement.bindText(6, fileUri);
				}
				String title = game.title;
				if (title == null) {
					statement.bindNull(7);
				} else {
					statement.bindText(7, title);
				}
				String systemId = game.systemId;
				if (systemId == null) {
					statement.bindNull(8);
				} else {
					statement.bindText(8, systemId);
				}
				String developer = game.developer;
				if (developer == null) {
					statement.bindNull(9);
				} else {
					statement.bindText(9, developer);
				}
				String coverFrontUrl = game.coverFrontUrl;
				if (coverFrontUrl == null) {
					statement.bindNull(10);
				} else {
					statement.bindText(10, coverFrontUrl);
				}
				statement.bindLong(11, game.lastIndexedAt);
				// A null lastPlayedAt binds NULL at 12; otherwise its unboxed value is bound.
				Long lastPlayedAt = game.lastPlayedAt;
				if (lastPlayedAt == null) {
					statement.bindNull(12);
				} else {
					statement.bindLong(12, lastPlayedAt.longValue());
				}
				// isFavorite true binds 1, false binds 0; createdAt follows at 14.
				statement.bindLong(13, game.isFavorite ? 1L : 0L);
				statement.bindLong(14, game.createdAt);
				break;
			default:
				// Same binding as kind 3, paired with the abort insert.
				Item newGame = (Item) obj;
				statement.bindLong(1, newGame.id);
				String newServerId = newGame.uniqueServerId;
				if (newServerId == null) {
					statement.bindNull(2);
				} else {
					statement.bindText(2, newServerId);
				}
				String newServerImageUrl = newGame.serverImageUrl;
				if (newServerImageUrl == null) {
					statement.bindNull(3);
				} else {
					statement.bindText(3, newServerImageUrl);
				}
				String newServerName = newGame.serverName;
				if (newServerName == null) {
					statement.bindNull(4);
				} else {
					statement.bindText(4, newServerName);
				}
				String newFileName = newGame.fileName;
				if (newFileName == null) {
					statement.bindNull(5);
				} else {
					statement.bindText(5, newFileName);
				}
				String newFileUri = newGame.fileUri;
				if (newFileUri == null) {
					statement.bindNull(6);
				} else {
					statement.bindText(6, newFileUri);
				}
				String newTitle = newGame.title;
				if (newTitle == null) {
					statement.bindNull(7);
				} else {
					statement.bindText(7, newTitle);
				}
				String newSystemId = newGame.systemId;
				if (newSystemId == null) {
					statement.bindNull(8);
				} else {
					statement.bindText(8, newSystemId);
				}
				String newDeveloper = newGame.developer;
				if (newDeveloper == null) {
					statement.bindNull(9);
				} else {
					statement.bindText(9, newDeveloper);
				}
				String newCoverFrontUrl = newGame.coverFrontUrl;
				if (newCoverFrontUrl == null) {
					statement.bindNull(10);
				} else {
					statement.bindText(10, newCoverFrontUrl);
				}
				statement.bindLong(11, newGame.lastIndexedAt);
				Long newLastPlayedAt = newGame.lastPlayedAt;
				if (newLastPlayedAt == null) {
					statement.bindNull(12);
				} else {
					statement.bindLong(12, newLastPlayedAt.longValue());
				}
				statement.bindLong(13, newGame.isFavorite ? 1L : 0L);
				statement.bindLong(14, newGame.createdAt);
				break;
		}
	}

	/**
	 * Every statement wraps placeholder 1 in nullif(?, 0): id 0 inserts NULL, and any other id is
	 * inserted as given.
	 */
	@Override
	public final String createQuery() {
		switch (this.kind) {
			case 0:
				// OR REPLACE: when the row conflicts on a unique key, for example id 12 already
				// present, the old row is deleted and the new one inserted.
				return "INSERT OR REPLACE INTO `consoles` (`id`,`unique_identifier`,`name`,`server_image_link`,`tag`,`description`,`extensions`,`is_supported`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
			case 1:
				return "INSERT OR REPLACE INTO `pending_downloads` (`id`,`game_unique_id`,`game_name`,`is_downloading`,`is_downloaded`,`console_tag`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
			case 2:
				// OR ABORT: a conflicting datafile fails with a constraint error, and this
				// statement's changes are backed out.
				return "INSERT OR ABORT INTO `datafiles` (`id`,`gameId`,`fileName`,`fileUri`,`lastIndexedAt`,`path`) VALUES (nullif(?, 0),?,?,?,?,?)";
			case 3:
				return "INSERT OR REPLACE INTO `games` (`id`,`uniqueServerId`,`serverImageUrl`,`serverName`,`fileName`,`fileUri`,`title`,`systemId`,`developer`,`coverFrontUrl`,`lastIndexedAt`,`lastPlayedAt`,`isFavorite`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
			default:
				// Reached for any kind other than 0 to 3; a conflict aborts instead of replacing
				// the existing game.
				return "INSERT OR ABORT INTO `games` (`id`,`uniqueServerId`,`serverImageUrl`,`serverName`,`fileName`,`fileUri`,`title`,`systemId`,`developer`,`coverFrontUrl`,`lastIndexedAt`,`lastPlayedAt`,`isFavorite`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
		}
	}
}
