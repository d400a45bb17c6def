/*
 * Implements ConsoleDao's suspend functions in Java. Each takes the caller's Continuation and
 * returns either the result or a suspension marker from DBUtil.performSuspending, which runs the
 * given block on a connection of database. Reads run read-only outside a transaction, and writes
 * run inside one. getAll maps every row of consoles to a ConsoleCategory, insertAll and upsert
 * hand entities to one shared EntityInsertAdapter, and deleteAll empties the table.
 */
package persistence;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import app.db.ConsoleDao;
import app.db.EntityInsertAdapter;
import catalog.ConsoleCategory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room DAO of the `consoles` table, written against Room's runtime API. */
public final class ConsoleDaoImpl implements ConsoleDao {
    public final RoomDatabase database;
    /**
     * Shared by insertAll and upsert, so both write rows the same way.
     */
    public final EntityInsertAdapter consoleInsertAdapter = new EntityInsertAdapter(0);

    public ConsoleDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Object getAll(Continuation continuation) {
        // Read-only and outside a transaction: the block issues a single SELECT.
        return DBUtil.performSuspending(database, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM consoles");
            try {
                // Column positions are looked up by name once, before stepping; a missing column
                // throws IllegalArgumentException rather than reading a wrong position.
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int uniqueIdentifierColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unique_identifier");
                int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int serverImageLinkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "server_image_link");
                int tagColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
                int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                int extensionsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "extensions");
                int isSupportedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_supported");
                ArrayList<ConsoleCategory> consoles = new ArrayList<>();
                // Each step() advances one row and returns false after the last, so an empty table
                // gives an empty list, never null. Nullable text columns become null, and
                // is_supported is stored as an integer, so 1 reads as true and 0 as false.
                while (statement.step()) {
                    consoles.add(new ConsoleCategory(
                            statement.getLong(idColumn),
                            statement.isNull(uniqueIdentifierColumn) ? null : statement.getText(uniqueIdentifierColumn),
                            statement.isNull(nameColumn) ? null : statement.getText(nameColumn),
                            statement.isNull(serverImageLinkColumn) ? null : statement.getText(serverImageLinkColumn),
                            statement.isNull(tagColumn) ? null : statement.getText(tagColumn),
                            statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn),
                            statement.isNull(extensionsColumn) ? null : statement.getText(extensionsColumn),
                            statement.getLong(isSupportedColumn) != 0));
                }
                return consoles;
            } finally {
                // Closed in finally so the prepared statement is released even when a column
                // lookup or a read throws.
                statement.close();
            }
        }, continuation);
    }

    @Override
    public Object insertAll(ArrayList consoles, Continuation continuation) {
        // Read-write in a transaction, so a failure partway through the list leaves none of its
        // rows written.
        return DBUtil.performSuspending(database, false, true, (SQLiteConnection connection) -> {
            consoleInsertAdapter.insert(connection, (Iterable<?>) consoles);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM consoles");
            try {
                // A single step executes the DELETE, which yields no rows.
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object upsert(ConsoleCategory consoleCategory, Continuation continuation) {
        return DBUtil.performSuspending(database, false, true, (SQLiteConnection connection) -> {
            consoleInsertAdapter.insert(connection, consoleCategory);
            return Unit.INSTANCE;
        }, continuation);
    }
}
