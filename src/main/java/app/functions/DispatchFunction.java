/*
 * Implements one Transform whose invoke runs one of many small bodies, chosen by the kind fixed at
 * construction, so one class can stand in for many single-argument callbacks. The bodies fall into
 * groups: character, string and number predicates; file and storage-name tests; serial
 * classification into SerialInfo; and database bodies that take a SqlConnection, prepare a query,
 * map each row to ConsoleCategory, DownloadItem or Item, and close the statement in a finally
 * block. Instances hold no state besides kind, so each body depends only on its argument. Each
 * body casts obj to the type it expects, so passing the wrong type fails with ClassCastException.
 */
package app.functions;

import A6.Unit;

import B6.Empty;

import C6.GrowableList;

import K6.FileUtils;

import N6.Transform;

import O5.CommonUtils;

import O6.Preconditions;

import W6.GeneratedBinding;

import X6.RegexMatch;
import X6.Strings;

import a1.SqlConnection;
import a1.SqlStatement;

import a8.ConsoleCategory;
import a8.DownloadItem;

import g8.Host;
import g8.HostCompanion;

import java.io.File;
import java.util.ArrayList;

import l8.SystemId;

import o8.Item;

import one.store.games.data.remote.api.dto.SubscriptionDto;
import one.store.games.ui.profile.ProfileActivity;

import app.storage.BaseStorageFile;

import app.profile.ProfileCompanion;

import t3.ListUtils;

import v8.SerialInfo;
import v8.SerialMatcher;

// One function object per lambda; kind selects which body runs.
public final class DispatchFunction implements Transform {
    /**
     * Picks the body run by invoke: 0 to 28 select their own case, and any other value, negative
     * ones included, falls to the default serial body.
     */
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Shared locals are set before the switch: unit is the result of kinds 5 and 21, and systemId
     * starts as PSX so the default body reports PSX while kind 28 overwrites it.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SystemId systemId = SystemId.PSX;
        switch (this.kind) {
            case 0: {
                char charValue = ((Character) obj).charValue();
                // True for a digit, an uppercase letter or '&'; for example 'A', '7' and '&' give
                // true, while 'a' and ' ' give false. The non-short-circuit | still yields the
                // plain OR of the three tests.
                return Boolean.valueOf(Character.isDigit(charValue) | Character.isUpperCase(charValue) | (charValue == '&'));
            }
            case 1: {
                GeneratedBinding generatedBinding = (GeneratedBinding) obj;
                Preconditions.checkParameterNotNull(generatedBinding, "it");
                // Hands back the binding's own iterator; the check above rejects a null argument.
                return generatedBinding.iterator();
            }
            case 2:
                return obj;
            case 3:
                // True only when the argument is null.
                return Boolean.valueOf(obj == null);
            case 4: {
                SqlStatement statement = ((SqlConnection) obj).prepare("SELECT * FROM consoles");
                try {
                    // Column indexes are looked up once by name before stepping, so the row loop
                    // reads by position and column order in the table does not matter.
                    int idColumn = CommonUtils.columnIndexOrThrow(statement, "id");
                    int uniqueIdentifierColumn = CommonUtils.columnIndexOrThrow(statement, "unique_identifier");
                    int nameColumn = CommonUtils.columnIndexOrThrow(statement, "name");
                    int serverImageLinkColumn = CommonUtils.columnIndexOrThrow(statement, "server_image_link");
                    int tagColumn = CommonUtils.columnIndexOrThrow(statement, "tag");
                    int descriptionColumn = CommonUtils.columnIndexOrThrow(statement, "description");
                    int extensionsColumn = CommonUtils.columnIndexOrThrow(statement, "extensions");
                    int isSupportedColumn = CommonUtils.columnIndexOrThrow(statement, "is_supported");
                    ArrayList consoles = new ArrayList();
                    while (statement.step()) {
                        long id = statement.getLong(idColumn);
                        // Nullable text columns become null rather than being read as text; the
                        // same pattern repeats for every text field below.
                        String uniqueIdentifier = statement.isNull(uniqueIdentifierColumn) ? null : statement.getText(uniqueIdentifierColumn);
                        String name = statement.isNull(nameColumn) ? null : statement.getText(nameColumn);
                        String serverImageLink = statement.isNull(serverImageLinkColumn) ? null : statement.getText(serverImageLinkColumn);
                        String tag = statement.isNull(tagColumn) ? null : statement.getText(tagColumn);
                        String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                        String extensions = statement.isNull(extensionsColumn) ? null : statement.getText(extensionsColumn);
                        // is_supported is stored as an integer, and any nonzero value maps to
                        // true.
                        consoles.add(new ConsoleCategory(id, uniqueIdentifier, name, serverImageLink, tag, description, extensions, ((int) statement.getLong(isSupportedColumn)) != 0));
                    }
                    return consoles;
                } finally {
                    // Closing in finally releases the statement even when a column lookup or a
                    // step throws midway.
                    statement.close();
                }
            }
            case 5: {
                // Removes every row from consoles in a single step and returns unit, since there
                // is nothing to map.
                SqlStatement statement = ((SqlConnection) obj).prepare("DELETE FROM consoles");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return unit;
            }
            case 6: {
                // Fetches at most three rows not yet downloaded, lowest id first, so a caller sees
                // the oldest pending entries and never more than three at once.
                SqlStatement statement = ((SqlConnection) obj).prepare("SELECT * FROM pending_downloads WHERE is_downloaded = 0 ORDER BY id ASC LIMIT 3");
                try {
                    int idColumn = CommonUtils.columnIndexOrThrow(statement, "id");
                    int gameUniqueIdColumn = CommonUtils.columnIndexOrThrow(statement, "game_unique_id");
                    int gameNameColumn = CommonUtils.columnIndexOrThrow(statement, "game_name");
                    int isDownloadingColumn = CommonUtils.columnIndexOrThrow(statement, "is_downloading");
                    int isDownloadedColumn = CommonUtils.columnIndexOrThrow(statement, "is_downloaded");
                    int consoleTagColumn = CommonUtils.columnIndexOrThrow(statement, "console_tag");
                    int createdAtColumn = CommonUtils.columnIndexOrThrow(statement, "created_at");
                    int updatedAtColumn = CommonUtils.columnIndexOrThrow(statement, "updated_at");
                    ArrayList downloads = new ArrayList();
                    while (statement.step()) {
                        // Both flags map nonzero to true, and the two timestamps are read as raw
                        // longs with no null check.
                        downloads.add(new DownloadItem(statement.getLong(idColumn), statement.isNull(gameUniqueIdColumn) ? null : statement.getText(gameUniqueIdColumn), statement.isNull(gameNameColumn) ? null : statement.getText(gameNameColumn), ((int) statement.getLong(isDownloadingColumn)) != 0, ((int) statement.getLong(isDownloadedColumn)) != 0, statement.isNull(consoleTagColumn) ? null : statement.getText(consoleTagColumn), statement.getLong(createdAtColumn), statement.getLong(updatedAtColumn)));
                    }
                    return downloads;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                SqlStatement statement = (SqlStatement) obj;
                Preconditions.checkParameterNotNull(statement, "it");
                // Advances the given statement one row and reports whether a row was there, so
                // false means the result is exhausted.
                return Boolean.valueOf(statement.step());
            }
            case 8: {
                SqlStatement statement = (SqlStatement) obj;
                Preconditions.checkParameterNotNull(statement, "statement");
                GrowableList values = new GrowableList();
                while (statement.step()) {
                    // Only column 0 is read, narrowed from long to int, which keeps the low 32
                    // bits; for example 4294967297 becomes 1.
                    values.add(Integer.valueOf((int) statement.getLong(0)));
                }
                // The gathered ints are passed to ListUtils.build, which produces the value
                // returned.
                return ListUtils.build(values);
            }
            case 9: {
                ((Boolean) obj).getClass();
                HostCompanion hostCompanion = Host.Companion;
                Empty empty = Empty.INSTANCE;
                // Whatever the Boolean holds, the result is always the same Empty instance.
                return empty;
            }
            case 10: {
                RegexMatch regexMatch = (RegexMatch) obj;
                Preconditions.checkParameterNotNull(regexMatch, "it");
                // Takes the full text of the current match from the underlying matcher; the check
                // below rejects a null group.
                String group = regexMatch.matcher.group();
                Preconditions.checkExpressionNotNull(group, "group(...)");
                String withoutFirst = Strings.drop(1, group);
                // Strips one character from each end: "[abc]" becomes "abc". The max with 0 keeps
                // short matches from going negative, so a one-character match "x" gives "" after
                // the drop, then takes 0 characters.
                return Strings.take(Math.max(0, withoutFirst.length() - 1), withoutFirst);
            }
            case 11: {
                String text = (String) obj;
                Preconditions.checkParameterNotNull(text, "it");
                // True when the text has at least one non-whitespace character; "" and "  " both
                // give false.
                return Boolean.valueOf(!Strings.isBlank(text));
            }
            case 12: {
                File file = (File) obj;
                Preconditions.checkNotNull(file);
                // The file must be non-null; its result comes straight from FileUtils.extract.
                return FileUtils.extract(file);
            }
            case 13: {
                BaseStorageFile baseStorageFile = (BaseStorageFile) obj;
                Preconditions.checkParameterNotNull(baseStorageFile, "it");
                // The name's extension is compared exactly to "cue", with "" as the fallback when
                // there is none, so a name with no extension or with "CUE" in capitals gives
                // false.
                return Boolean.valueOf(Preconditions.areEqual(Strings.extensionOf(baseStorageFile.name, ""), "cue"));
            }
            case 14: {
                BaseStorageFile baseStorageFile = (BaseStorageFile) obj;
                Preconditions.checkParameterNotNull(baseStorageFile, "it");
                // Same exact comparison as above but against "m3u".
                return Boolean.valueOf(Preconditions.areEqual(Strings.extensionOf(baseStorageFile.name, ""), "m3u"));
            }
            case 15: {
                BaseStorageFile baseStorageFile = (BaseStorageFile) obj;
                Preconditions.checkParameterNotNull(baseStorageFile, "it");
                // Same "cue" test as kind 13.
                return Boolean.valueOf(Preconditions.areEqual(Strings.extensionOf(baseStorageFile.name, ""), "cue"));
            }
            case 16: {
                BaseStorageFile baseStorageFile = (BaseStorageFile) obj;
                Preconditions.checkParameterNotNull(baseStorageFile, "it");
                // Same "m3u" test as kind 14.
                return Boolean.valueOf(Preconditions.areEqual(Strings.extensionOf(baseStorageFile.name, ""), "m3u"));
            }
            case 17: {
                // Lists games with a non-empty fileName, newest createdAt first. In SQL a NULL
                // fileName makes the != test unknown, so those rows are dropped along with empty
                // names.
                SqlStatement statement = ((SqlConnection) obj).prepare("SELECT * FROM games WHERE fileName != '' ORDER BY createdAt DESC");
                try {
                    int idColumn = CommonUtils.columnIndexOrThrow(statement, "id");
                    int uniqueServerIdColumn = CommonUtils.columnIndexOrThrow(statement, "uniqueServerId");
                    int serverImageUrlColumn = CommonUtils.columnIndexOrThrow(statement, "serverImageUrl");
                    int serverNameColumn = CommonUtils.columnIndexOrThrow(statement, "serverName");
                    int fileNameColumn = CommonUtils.columnIndexOrThrow(statement, "fileName");
                    int fileUriColumn = CommonUtils.columnIndexOrThrow(statement, "fileUri");
                    int titleColumn = CommonUtils.columnIndexOrThrow(statement, "title");
                    int systemIdColumn = CommonUtils.columnIndexOrThrow(statement, "systemId");
                    int developerColumn = CommonUtils.columnIndexOrThrow(statement, "developer");
                    int coverFrontUrlColumn = CommonUtils.columnIndexOrThrow(statement, "coverFrontUrl");
                    int lastIndexedAtColumn = CommonUtils.columnIndexOrThrow(statement, "lastIndexedAt");
                    int lastPlayedAtColumn = CommonUtils.columnIndexOrThrow(statement, "lastPlayedAt");
                    int isFavoriteColumn = CommonUtils.columnIndexOrThrow(statement, "isFavorite");
                    int createdAtColumn = CommonUtils.columnIndexOrThrow(statement, "createdAt");
                    ArrayList games = new ArrayList();
                    while (statement.step()) {
                        // The id column is narrowed to int to match the Item constructor.
                        int id = (int) statement.getLong(idColumn);
                        String uniqueServerId = statement.isNull(uniqueServerIdColumn) ? null : statement.getText(uniqueServerIdColumn);
                        String serverImageUrl = statement.isNull(serverImageUrlColumn) ? null : statement.getText(serverImageUrlColumn);
                        String serverName = statement.isNull(serverNameColumn) ? null : statement.getText(serverNameColumn);
                        String fileName = statement.isNull(fileNameColumn) ? null : statement.getText(fileNameColumn);
                        String fileUri = statement.isNull(fileUriColumn) ? null : statement.getText(fileUriColumn);
                        String title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                        String systemIdValue = statement.isNull(systemIdColumn) ? null : statement.getText(systemIdColumn);
                        String developer = statement.isNull(developerColumn) ? null : statement.getText(developerColumn);
                        String coverFrontUrl = statement.isNull(coverFrontUrlColumn) ? null : statement.getText(coverFrontUrlColumn);
                        long lastIndexedAt = statement.getLong(lastIndexedAtColumn);
                        // lastPlayedAt is the only nullable number, kept as a boxed Long so a game
                        // never played stays null instead of 0.
                        Long lastPlayedAt = statement.isNull(lastPlayedAtColumn) ? null : Long.valueOf(statement.getLong(lastPlayedAtColumn));
                        // isFavorite is stored as an integer; nonzero means true.
                        boolean isFavorite = ((int) statement.getLong(isFavoriteColumn)) != 0;
                        long createdAt = statement.getLong(createdAtColumn);
                        games.add(new Item(id, uniqueServerId, serverImageUrl, serverName, fileName, fileUri, title, systemIdValue, developer, coverFrontUrl, lastIndexedAt, lastPlayedAt, isFavorite, createdAt));
                    }
                    return games;
                } finally {
                    statement.close();
                }
            }
            case 18: {
                // Same mapping as kind 17 but with no fileName filter, so every game row is
                // returned, newest first.
                SqlStatement statement = ((SqlConnection) obj).prepare("SELECT * FROM games ORDER BY createdAt DESC");
                try {
                    int idColumn = CommonUtils.columnIndexOrThrow(statement, "id");
                    int uniqueServerIdColumn = CommonUtils.columnIndexOrThrow(statement, "uniqueServerId");
                    int serverImageUrlColumn = CommonUtils.columnIndexOrThrow(statement, "serverImageUrl");
                    int serverNameColumn = CommonUtils.columnIndexOrThrow(statement, "serverName");
                    int fileNameColumn = CommonUtils.columnIndexOrThrow(statement, "fileName");
                    int fileUriColumn = CommonUtils.columnIndexOrThrow(statement, "fileUri");
                    int titleColumn = CommonUtils.columnIndexOrThrow(statement, "title");
                    int systemIdColumn = CommonUtils.columnIndexOrThrow(statement, "systemId");
                    int developerColumn = CommonUtils.columnIndexOrThrow(statement, "developer");
                    int coverFrontUrlColumn = CommonUtils.columnIndexOrThrow(statement, "coverFrontUrl");
                    int lastIndexedAtColumn = CommonUtils.columnIndexOrThrow(statement, "lastIndexedAt");
                    int lastPlayedAtColumn = CommonUtils.columnIndexOrThrow(statement, "lastPlayedAt");
                    int isFavoriteColumn = CommonUtils.columnIndexOrThrow(statement, "isFavorite");
                    int createdAtColumn = CommonUtils.columnIndexOrThrow(statement, "createdAt");
                    ArrayList games = new ArrayList();
                    while (statement.step()) {
                        // Row mapping matches kind 17 field for field; a change to Item's
                        // constructor must be made in all three game queries.
                        int id = (int) statement.getLong(idColumn);
                        String uniqueServerId = statement.isNull(uniqueServerIdColumn) ? null : statement.getText(uniqueServerIdColumn);
                        String serverImageUrl = statement.isNull(serverImageUrlColumn) ? null : statement.getText(serverImageUrlColumn);
                        String serverName = statement.isNull(serverNameColumn) ? null : statement.getText(serverNameColumn);
                        String fileName = statement.isNull(fileNameColumn) ? null : statement.getText(fileNameColumn);
                        String fileUri = statement.isNull(fileUriColumn) ? null : statement.getText(fileUriColumn);
                        String title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                        String systemIdValue = statement.isNull(systemIdColumn) ? null : statement.getText(systemIdColumn);
                        String developer = statement.isNull(developerColumn) ? null : statement.getText(developerColumn);
                        String coverFrontUrl = statement.isNull(coverFrontUrlColumn) ? null : statement.getText(coverFrontUrlColumn);
                        long lastIndexedAt = statement.getLong(lastIndexedAtColumn);
                        Long lastPlayedAt = statement.isNull(lastPlayedAtColumn) ? null : Long.valueOf(statement.getLong(lastPlayedAtColumn));
                        boolean isFavorite = ((int) statement.getLong(isFavoriteColumn)) != 0;
                        long createdAt = statement.getLong(createdAtColumn);
                        games.add(new Item(id, uniqueServerId, serverImageUrl, serverName, fileName, fileUri, title, systemIdValue, developer, coverFrontUrl, lastIndexedAt, lastPlayedAt, isFavorite, createdAt));
                    }
                    return games;
                } finally {
                    statement.close();
                }
            }
            case 19: {
                // Returns only rows with isFavorite equal to 1; with no ORDER BY, SQL sets no
                // order for the rows.
                SqlStatement statement = ((SqlConnection) obj).prepare("SELECT * FROM games WHERE isFavorite = 1");
                try {
                    int idColumn = CommonUtils.columnIndexOrThrow(statement, "id");
                    int uniqueServerIdColumn = CommonUtils.columnIndexOrThrow(statement, "uniqueServerId");
                    int serverImageUrlColumn = CommonUtils.columnIndexOrThrow(statement, "serverImageUrl");
                    int serverNameColumn = CommonUtils.columnIndexOrThrow(statement, "serverName");
                    int fileNameColumn = CommonUtils.columnIndexOrThrow(statement, "fileName");
                    int fileUriColumn = CommonUtils.columnIndexOrThrow(statement, "fileUri");
                    int titleColumn = CommonUtils.columnIndexOrThrow(statement, "title");
                    int systemIdColumn = CommonUtils.columnIndexOrThrow(statement, "systemId");
                    int developerColumn = CommonUtils.columnIndexOrThrow(statement, "developer");
                    int coverFrontUrlColumn = CommonUtils.columnIndexOrThrow(statement, "coverFrontUrl");
                    int lastIndexedAtColumn = CommonUtils.columnIndexOrThrow(statement, "lastIndexedAt");
                    int lastPlayedAtColumn = CommonUtils.columnIndexOrThrow(statement, "lastPlayedAt");
                    int isFavoriteColumn = CommonUtils.columnIndexOrThrow(statement, "isFavorite");
                    int createdAtColumn = CommonUtils.columnIndexOrThrow(statement, "createdAt");
                    ArrayList games = new ArrayList();
                    while (statement.step()) {
                        // Same row mapping as kinds 17 and 18.
                        int id = (int) statement.getLong(idColumn);
                        String uniqueServerId = statement.isNull(uniqueServerIdColumn) ? null : statement.getText(uniqueServerIdColumn);
                        String serverImageUrl = statement.isNull(serverImageUrlColumn) ? null : statement.getText(serverImageUrlColumn);
                        String serverName = statement.isNull(serverNameColumn) ? null : statement.getText(serverNameColumn);
                        String fileName = statement.isNull(fileNameColumn) ? null : statement.getText(fileNameColumn);
                        String fileUri = statement.isNull(fileUriColumn) ? null : statement.getText(fileUriColumn);
                        String title = statement.isNull(titleColumn) ? null : statement.getText(titleColumn);
                        String systemIdValue = statement.isNull(systemIdColumn) ? null : statement.getText(systemIdColumn);
                        String developer = statement.isNull(developerColumn) ? null : statement.getText(developerColumn);
                        String coverFrontUrl = statement.isNull(coverFrontUrlColumn) ? null : statement.getText(coverFrontUrlColumn);
                        long lastIndexedAt = statement.getLong(lastIndexedAtColumn);
                        Long lastPlayedAt = statement.isNull(lastPlayedAtColumn) ? null : Long.valueOf(statement.getLong(lastPlayedAtColumn));
                        boolean isFavorite = ((int) statement.getLong(isFavoriteColumn)) != 0;
                        long createdAt = statement.getLong(createdAtColumn);
                        games.add(new Item(id, uniqueServerId, serverImageUrl, serverName, fileName, fileUri, title, systemIdValue, developer, coverFrontUrl, lastIndexedAt, lastPlayedAt, isFavorite, createdAt));
                    }
                    return games;
                } finally {
                    statement.close();
                }
            }
            case 20: {
                // Gives each distinct systemId once, in ascending order; a NULL systemId shows up
                // as a single null entry in the list.
                SqlStatement statement = ((SqlConnection) obj).prepare("SELECT DISTINCT systemId FROM games ORDER BY systemId ASC");
                try {
                    ArrayList systemIds = new ArrayList();
                    while (statement.step()) {
                        // Only column 0 exists in this query, so it is read by position.
                        systemIds.add(statement.isNull(0) ? null : statement.getText(0));
                    }
                    return systemIds;
                } finally {
                    statement.close();
                }
            }
            case 21: {
                SubscriptionDto subscriptionDto = (SubscriptionDto) obj;
                ProfileCompanion profileCompanion = ProfileActivity.Companion;
                // The argument and the companion are not used; the result is always unit.
                return unit;
            }
            case 22:
                // Doubles the value with ordinary long arithmetic, so 5 gives 10 and values past
                // half of Long.MAX_VALUE wrap around.
                return Long.valueOf(2 * ((Long) obj).longValue());
            case 23:
                // True for any value up to and including 10000000000.
                return Boolean.valueOf(((Long) obj).longValue() <= 10000000000L);
            case 24:
                // False for directories and for paths that do not exist, not only for non-files
                // that exist.
                return Boolean.valueOf(((File) obj).isFile());
            case 25: {
                String serial = (String) obj;
                Preconditions.checkParameterNotNull(serial, "serial");
                SerialMatcher serialMatcher = SerialMatcher.INSTANCE;
                // Result comes entirely from SerialMatcher.matchesSerial; the INSTANCE read above
                // does not feed the call.
                return Boolean.valueOf(SerialMatcher.matchesSerial(serial));
            }
            case 26:
                // True for zero and positive values, so -1 gives false and 0 gives true.
                return Boolean.valueOf(((Integer) obj).intValue() >= 0);
            case 27: {
                String serial = (String) obj;
                Preconditions.checkParameterNotNull(serial, "serial");
                SerialMatcher serialMatcher = SerialMatcher.INSTANCE;
                // Same serial test as kind 25.
                return Boolean.valueOf(SerialMatcher.matchesSerial(serial));
            }
            case 28: {
                String serial = (String) obj;
                Preconditions.checkParameterNotNull(serial, "serial");
                // PSX is tested first, so a serial matching both patterns is classed as PSX; one
                // matching neither gets a null systemId.
                if (CommonUtils.matches(serial, SerialMatcher.PATTERN_PSX)) {
                    systemId = SystemId.PSX;
                } else if (CommonUtils.matches(serial, SerialMatcher.PATTERN_PSP)) {
                    systemId = SystemId.PSP;
                } else {
                    systemId = null;
                }
                // The original serial string is kept in the result, whatever system was found.
                return new SerialInfo(serial, systemId);
            }
            // Reached for any kind not listed above; it performs no pattern test and reuses the
            // PSX value set before the switch.
            default: {
                String serial = (String) obj;
                Preconditions.checkParameterNotNull(serial, "serial");
                return new SerialInfo(serial, systemId);
            }
        }
    }
}
