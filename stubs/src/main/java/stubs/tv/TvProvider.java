/*
 * Stand-in for the Android TV provider (com.android.providers.tv, authority "android.media.tv"): the device's store of
 * the channels and programs the TV home screen shows. It comes with the device, not with a served package, and this
 * host (Robolectric) has none, so the manifest names this one under the provider's authority. It keeps, in an
 * in-memory SQLite database, what an app writes through android.media.tv.TvContract: content://android.media.tv/channel
 * and /preview_program, a row of either by its id, and a channel's programs by "?channel=id"; with the columns the
 * app's ChannelHandler writes.
 */
package stubs.tv;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.tv.TvContract;
import android.net.Uri;

public final class TvProvider extends ContentProvider {
    private static final int CHANNELS = 0;
    private static final int CHANNEL = 1;
    private static final int PROGRAMS = 2;
    private static final int PROGRAM = 3;
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URIS.addURI(TvContract.AUTHORITY, "channel", CHANNELS);
        URIS.addURI(TvContract.AUTHORITY, "channel/#", CHANNEL);
        URIS.addURI(TvContract.AUTHORITY, "preview_program", PROGRAMS);
        URIS.addURI(TvContract.AUTHORITY, "preview_program/#", PROGRAM);
    }

    private SQLiteOpenHelper database;

    @Override
    public boolean onCreate() {
        database = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE channels (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, display_name TEXT,"
                        + " app_link_intent_uri TEXT)");
                db.execSQL("CREATE TABLE preview_programs (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " channel_id INTEGER NOT NULL, type INTEGER, title TEXT, poster_art_uri TEXT,"
                        + " poster_art_aspect_ratio INTEGER, intent_uri TEXT, internal_provider_id TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        return database.getReadableDatabase()
                .query(table(match), projection, where(uri, match, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = match(uri);
        if (match != CHANNELS && match != PROGRAMS) throw new IllegalArgumentException("Can't insert into " + uri);
        long id = database.getWritableDatabase().insertOrThrow(table(match), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        return database.getWritableDatabase().update(table(match), values, where(uri, match, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        return database.getWritableDatabase().delete(table(match), where(uri, match, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        switch (match(uri)) {
            case CHANNELS: return TvContract.Channels.CONTENT_TYPE;
            case CHANNEL: return TvContract.Channels.CONTENT_ITEM_TYPE;
            case PROGRAMS: return TvContract.PreviewPrograms.CONTENT_TYPE;
            default: return TvContract.PreviewPrograms.CONTENT_ITEM_TYPE;
        }
    }

    private static int match(Uri uri) {
        int match = URIS.match(uri);
        if (match == UriMatcher.NO_MATCH) throw new IllegalArgumentException("Unknown URI " + uri);
        return match;
    }

    private static String table(int match) {
        return match == CHANNELS || match == CHANNEL ? "channels" : "preview_programs";
    }

    /** The caller's selection, narrowed to the row of an id URI or to the channel a programs URI names. */
    private static String where(Uri uri, int match, String selection) {
        String channel = uri.getQueryParameter("channel");
        String own = match == CHANNEL || match == PROGRAM ? "_id = " + ContentUris.parseId(uri)
                : match == PROGRAMS && channel != null ? "channel_id = " + Long.parseLong(channel) : null;
        if (own == null) return selection;
        return selection == null ? own : own + " AND (" + selection + ")";
    }
}
