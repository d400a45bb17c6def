package app.util

import one.store.games.data.remote.api.dto.SubscriptionExtended

/** The user's subscription as loaded at the start of a download (null when the user has none). */
class SubscriptionState {
    var subscription: SubscriptionExtended? = null
}
