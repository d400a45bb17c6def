package api.remote

import api.state.DownloadResult
import datasource.AuthDataSource
import kotlinx.coroutines.flow.Flow

class AuthUseCases(@JvmField val authDataSource: AuthDataSource) {
    /** The user's subscription, null data when there is none (see [SubscriptionFetcher]). */
    fun subscriptions(): Flow<DownloadResult?> = SubscriptionFetcher(ServiceGateway(authDataSource)).fetch()
}
