/*
 * Returns whatever state the link context's handler loads, which may be null.
 */
package app.deeplink

internal suspend fun loadLinkState(context: LinkContext): Any? {
    return context.linkHandler.loadState()
}
