package api.remote

import api.state.DownloadResult
import datasource.AuthDataSource
import kotlinx.coroutines.flow.Flow

class ApiGateway(@JvmField val authDataSource: AuthDataSource) {
    /** The signed-in user (see [UserLoader]); emits the api.state states. */
    fun getInfiniteUserIdFlow(): Flow<DownloadResult?> = UserLoader(this).load()
}
