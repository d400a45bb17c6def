package one.store.games.lib.game

/** A game that could not be loaded; [errorMessageId] is the string that tells the user why. */
class GameLoaderException(val errorMessageId: Int) : RuntimeException()
