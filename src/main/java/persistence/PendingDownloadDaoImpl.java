/*
 * Implements PendingDownloadDao's suspend functions in Java on top of DBUtil.performSuspending.
 * insert, update and remove wrap the item in a DaoActionLambda with kind 0, 2 and 1 and run it
 * read-write in a transaction. getAll and findByGameId run read-only, and both turn their result
 * rows into DownloadItem objects through the shared readAll.
 */
package persistence;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.db.DaoActionLambda;
import app.db.EntityDeleteOrUpdateAdapter;
import app.db.EntityInsertAdapter;
import app.db.PendingDownloadDao;
import catalog.DownloadItem;
import kotlin.coroutines.Continuation;

/** Room DAO of the `pending_downloads` table, written against Room's runtime API. */
public final class PendingDownloadDaoImpl implements PendingDownloadDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter pendingDownloadInsertAdapter = new EntityInsertAdapter(1);
    public final EntityDeleteOrUpdateAdapter pendingDownloadDeleteAdapter = new EntityDeleteOrUpdateAdapter(1);
    public final EntityDeleteOrUpdateAdapter pendingDownloadUpdateAdapter = new EntityDeleteOrUpdateAdapter(2);

    public PendingDownloadDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Object insert(DownloadItem downloadItem, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, new DaoActionLambda(this, downloadItem, 0), continuation);
    }

    @Override
    public Object update(DownloadItem downloadItem, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, new DaoActionLambda(this, downloadItem, 2), continuation);
    }

    @Override
    public Object remove(DownloadItem downloadItem, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, new DaoActionLambda(this, downloadItem, 1), continuation);
    }

    @Override
    public Object getAll(Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, (SQLiteConnection connection) -> {
            // Returns at most three rows not yet downloaded, lowest id first: with pending ids 9,
            // 2, 7 and 5 the result is 2, 5, 7.
            SQLiteStatement statement = connection.prepare("SELECT * FROM pending_downloads WHERE is_downloaded = 0 ORDER BY id ASC LIMIT 3");
            try {
                return readAll(statement);
            } finally {
                // Closed in finally so the statement is released even when readAll throws.
                statement.close();
            }
        }, continuation);
    }

    @Override
    public Object findByGameId(String gameUniqueId, Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM pending_downloads WHERE game_unique_id = ? LIMIT 1");
            try {
                // SQLite parameters are 1-based, so index 1 binds the single placeholder; the id
                // is bound as a value, not spliced into the SQL text.
                statement.bindText(1, gameUniqueId);
                List<DownloadItem> items = readAll(statement);
                // LIMIT 1 gives at most one row; with no match the list is empty and null is
                // returned.
                return items.isEmpty() ? null : items.get(0);
            } finally {
                statement.close();
            }
        }, continuation);
    }

    /**
     * Reads every remaining row of an already prepared statement into DownloadItem objects; the
     * caller prepares, binds and closes the statement. Column positions are found by name first,
     * and a missing column throws.
     */
    private static List<DownloadItem> readAll(SQLiteStatement statement) {
        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
        int gameUniqueIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "game_unique_id");
        int gameNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "game_name");
        int isDownloadingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_downloading");
        int isDownloadedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_downloaded");
        int consoleTagColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "console_tag");
        int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
        int updatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at");
        List<DownloadItem> downloads = new ArrayList<>();
        // Null text columns map to null. is_downloading and is_downloaded are integers in which
        // any nonzero value is true, and created_at and updated_at are read as raw longs.
        while (statement.step()) {
            downloads.add(new DownloadItem(
                    statement.getLong(idColumn),
                    statement.isNull(gameUniqueIdColumn) ? null : statement.getText(gameUniqueIdColumn),
                    statement.isNull(gameNameColumn) ? null : statement.getText(gameNameColumn),
                    statement.getLong(isDownloadingColumn) != 0,
                    statement.getLong(isDownloadedColumn) != 0,
                    statement.isNull(consoleTagColumn) ? null : statement.getText(consoleTagColumn),
                    statement.getLong(createdAtColumn),
                    statement.getLong(updatedAtColumn)));
        }
        return downloads;
    }
}
