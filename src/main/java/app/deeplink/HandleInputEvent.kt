/*
 * Passes a URI and its input event to the link context's handler.
 */
package app.deeplink

import android.net.Uri
import android.view.InputEvent

internal suspend fun handleInputEvent(context: LinkContext, uri: Uri, event: InputEvent) {
    context.linkHandler.handleInputEvent(uri, event)
}
