package tvhome

import one.store.games.data.remote.api.dto.Console

/** What the TV home shows: loading, a failed load ([error]), or the consoles. */
data class TvHomeState(
    val isLoading: Boolean,
    val error: Throwable?,
    val consoleList: List<Console>?,
)

/** The profile row of the TV home menu. */
const val MENU_PROFILE = 0

/** The games (consoles) row of the TV home menu. */
const val MENU_GAMES = 1
