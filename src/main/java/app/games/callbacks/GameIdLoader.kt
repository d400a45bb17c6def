package app.games.callbacks

/**
 * Passes the loaded game's ID to the view model's use case.
 */
internal class GameIdLoader(private val viewModel: GameDetailViewModel) {
    
    suspend fun load() {
        val game = viewModel.selectedGame.get()
        // Throws NullPointerException when no game is selected or it has no uniqueId.
        val gameId = game?.uniqueId!!
        viewModel.pendingUseCase.processPending(gameId)
    }
}
