package tvgames

/** The TV screen of a console's games, as its view model knows it. */
interface TvGamesScreen
