/*
 * Rebuilds the app's Android TV preview channel from the game database. update finds or creates
 * the preview channel, deletes its programs, then inserts one program per recent game. A cover is
 * attached only when a HEAD request for its URL succeeds. The channel and all its programs share
 * one launch intent, and the leanback entry is preferred.
 */
package one.store.games.ui.games.tv.channel

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.os.Build
import one.store.games.R
import one.store.games.lib.library.db.RetrogradeDatabase
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.HEAD
import retrofit2.http.Url

/** Keeps the app's preview channel on the Android TV home screen filled with the recently played games. */
class ChannelHandler(
    private val context: Context,
    private val retrogradeDatabase: RetrogradeDatabase,
    retrofit: Retrofit,
) {
    private val thumbnailsApi = retrofit.create(ThumbnailsApi::class.java)

    interface ThumbnailsApi {

        // HEAD returns only the status and headers, so checking a cover downloads no image; the
        // Void body is not read.
        @HEAD
        suspend fun thumbnailExists(@Url url: String): Response<Void>
    }

    suspend fun update() {
        // Preview channels and these TvContract calls need API 26, so older devices skip the whole
        // update.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val games = retrogradeDatabase.gameDao().selectFirstRecents(10)
        val channelId = findChannel() ?: createChannel() ?: return
        // Deleting first makes each run replace the program list instead of adding duplicates of
        // games already shown.
        context.contentResolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null)

        val launchIntent = launchIntent()?.toUri(Intent.URI_INTENT_SCHEME)
        // The checks run one after another, so ten games mean up to ten requests. An exception or
        // a non-2xx status leaves cover null, and the poster column is then stored empty.
        val programs = games.map { game ->
            val cover = game.coverFrontUrl?.takeIf { url ->
                runCatching { thumbnailsApi.thumbnailExists(url).isSuccessful }.getOrDefault(false)
            }
            ContentValues().apply {
                put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
                put(TvContract.PreviewPrograms.COLUMN_TYPE, TYPE_GAME)
                put(TvContract.PreviewPrograms.COLUMN_TITLE, game.title)
                put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, cover)
                put(
                    TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO,
                    TvContract.PreviewPrograms.ASPECT_RATIO_1_1,
                )
                put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, launchIntent)
                put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, game.id.toString())
            }
        }
        if (programs.isNotEmpty()) {
            context.contentResolver.bulkInsert(TvContract.PreviewPrograms.CONTENT_URI, programs.toTypedArray())
        }
    }

    /**
     * Takes the _ID of the first channel row whose type is preview; indexes 0 and 1 follow the
     * projection order. A null cursor or no match gives null.
     */
    private fun findChannel(): Long? =
        context.contentResolver.query(
            TvContract.Channels.CONTENT_URI,
            arrayOf(TvContract.Channels._ID, TvContract.Channels.COLUMN_TYPE),
            null,
            null,
            null,
        )?.use { cursor ->
            var id: Long? = null
            while (id == null && cursor.moveToNext()) {
                if (cursor.getString(1) == TvContract.Channels.TYPE_PREVIEW) id = cursor.getLong(0)
            }
            id
        }

    private fun createChannel(): Long? {
        val values = ContentValues().apply {
            put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW)
            put(TvContract.Channels.COLUMN_DISPLAY_NAME, context.getString(R.string.app_name))
            put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, launchIntent()?.toUri(Intent.URI_INTENT_SCHEME))
        }
        val uri = context.contentResolver.insert(TvContract.Channels.CONTENT_URI, values) ?: return null
        val channelId = ContentUris.parseId(uri)
        // Asks the system to show the newly created channel on the home screen.
        TvContract.requestChannelBrowsable(context, channelId)
        return channelId
    }

    private companion object {
        /** The preview program type "game" (TvContractCompat.PreviewProgramColumns.TYPE_GAME; the framework has no constant). */
        const val TYPE_GAME = 12
    }

    /**
     * Falls back to the regular launcher intent; when both are null, the stored intent URIs are
     * null.
     */
    private fun launchIntent(): Intent? =
        context.packageManager.getLeanbackLaunchIntentForPackage(context.packageName)
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
}
