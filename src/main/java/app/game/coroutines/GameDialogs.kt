package app.game.coroutines

/** The long press's name for the game screen's UI helper. */
typealias GameDialogs = GameUiHelper
