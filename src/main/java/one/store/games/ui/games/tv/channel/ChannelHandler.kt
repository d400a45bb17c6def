package one.store.games.ui.games.tv.channel

import D9.T_2
import F9.g_2
import F9.y_2

class ChannelHandler {

    interface ThumbnailsApi {

        @g_2
        suspend fun thumbnailExists(@y_2 url: String): T_2<Void>
    }
}
