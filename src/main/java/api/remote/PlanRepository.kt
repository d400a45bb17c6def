/*
 * Carries the auth data source that ServiceGateway.plans hands to PlanListLoader.
 */
package api.remote

import datasource.AuthDataSource

class PlanRepository(@JvmField val authDataSource: AuthDataSource)
