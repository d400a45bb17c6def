package app.favourites.ui

import api.remote.ServiceGateway
import app.holder.DatabaseHolder
import app.ui2.FragmentHolder
import games.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shared.DatabaseSource

/** View model of the favourites list: the games marked favourite in the library. */
class FavouritesViewModel(
    val favouritesRepository: DatabaseHolder,
    val databaseSource: DatabaseSource,
    val userRepository: ServiceGateway,
) : FragmentHolder() {

    /**
     * Cold flow: the favourites query runs once per collection. Later changes to favourites are
     * not emitted until it is collected again.
     */
    val favouritesList: Flow<List<Item>> = flow {
        emit(databaseSource.database.gameDao().selectFavorites())
    }
}
