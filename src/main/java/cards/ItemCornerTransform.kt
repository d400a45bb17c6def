/*
 * A Glide bitmap transformation that rounds a cover's corners by a fixed radius, with kind used
 * only to tell cache entries and instances apart.
 */
package cards

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds the corners of a game's cover in the favourites (kind 0) and My Games (kind 1) lists. */
class ItemCornerTransform(@JvmField val kind: Int) : BitmapTransformation() {

    /**
     * outWidth and outHeight are not used, so the bitmap keeps its size and only its corners are
     * cut.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, CORNER_RADIUS)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The cache key holds kind and the radius, so Glide's disk cache stores results separately
        // per kind and stops reusing them when the radius changes.
        messageDigest.update("cards.ItemCornerTransform.$kind.$CORNER_RADIUS".toByteArray(Charsets.UTF_8))
    }

    /**
     * equals and hashCode use only kind, in line with the cache key, so two transforms of the same
     * kind count as the same transformation.
     */
    override fun equals(other: Any?): Boolean = other is ItemCornerTransform && other.kind == kind

    override fun hashCode(): Int = "cards.ItemCornerTransform".hashCode() * 31 + kind

    private companion object {
        const val CORNER_RADIUS = 16
    }
}
