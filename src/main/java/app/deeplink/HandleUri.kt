/*
 * Passes a URI straight to the link context's handler to handle.
 */
package app.deeplink

import android.net.Uri

internal suspend fun handleUri(context: LinkContext, uri: Uri) {
    context.linkHandler.handleUri(uri)
}
