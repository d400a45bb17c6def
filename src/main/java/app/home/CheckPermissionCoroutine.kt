/*
 * Passes the context to ageRatingRepository.initialize and checks nothing itself.
 */
package app.home

import android.content.Context

suspend fun HomeViewModel.checkPermission(context: Context) {
    ageRatingRepository.initialize(context)
}
