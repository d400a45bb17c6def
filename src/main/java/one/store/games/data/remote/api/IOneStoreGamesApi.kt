/*
 * Retrofit description of the backend's REST calls, made into a working client by create. Every
 * call is a suspend function that returns the Gson-parsed body; an HTTP error status or a network
 * failure surfaces as an exception in the caller's coroutine. Apart from the token call, each
 * request sends the given token string as the Authorization header value. Request bodies are plain
 * maps serialized by Gson, so their keys must match the backend's field names.
 */
package one.store.games.data.remote.api

import android.content.Context
import one.store.games.R
import one.store.games.data.remote.api.dto.AccessTokenResponse
import one.store.games.data.remote.api.dto.AppConfigDto
import one.store.games.data.remote.api.dto.ConsoleDto
import one.store.games.data.remote.api.dto.GameDto
import one.store.games.data.remote.api.dto.PlanDto
import one.store.games.data.remote.api.dto.SubscriptionDtoExtended
import one.store.games.data.remote.api.dto.UserDto
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The One Store Games backend. Tokens are sent as they are stored, in the Authorization header. */
interface IOneStoreGamesApi {

    /**
     * Gets the access token that the other calls send; this call takes no Authorization header.
     */
    @POST("api/v1/oauth/token")
    suspend fun getAppAccessToken(@Body params: HashMap<String, Any>): AccessTokenResponse

    @GET("api/v1/app-config")
    suspend fun getAppConfig(
        @Header("Authorization") token: String,
        @QueryMap params: HashMap<String, Any>
    ): AppConfigDto

    /**
     * Email sign-in answers with an access token for the user.
     */
    @POST("api/v1/login")
    suspend fun login(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>
    ): AccessTokenResponse

    /**
     * Google sign-in answers with an access token, like the email sign-in.
     */
    @POST("api/v1/login/google")
    suspend fun googleLogin(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>
    ): AccessTokenResponse

    /**
     * Registration answers with the created user, not with a token.
     */
    @POST("api/v1/register")
    suspend fun signUp(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>
    ): UserDto

    /**
     * Looks the user up from the token alone; no user id is sent.
     */
    @GET("api/v1/user")
    suspend fun getUserFromToken(@Header("Authorization") token: String): UserDto

    @PUT("api/v1/user")
    suspend fun updateUser(
        @Header("Authorization") token: String,
        @Body params: HashMap<String, Any>
    ): UserDto

    /**
     * Consoles of one user, whereas getAllConsoles takes no user id.
     */
    @GET("api/v1/users/{userId}/consoles")
    suspend fun getConsoles(
        @Header("Authorization") token: String,
        @Path("userId") userId: String
    ): List<ConsoleDto>

    @GET("api/v1/consoles")
    suspend fun getAllConsoles(@Header("Authorization") token: String): List<ConsoleDto>

    @GET("api/v1/plans")
    suspend fun getPlans(@Header("Authorization") token: String): List<PlanDto>

    @GET("api/v1/plans/{planId}")
    suspend fun getPlanById(
        @Header("Authorization") token: String,
        @Path("planId") planId: String
    ): PlanDto

    /**
     * Here the path argument comes before the header. Retrofit binds arguments by annotation, so
     * the order differs from the other user calls without harm.
     */
    @GET("api/v1/users/{userId}/subscription")
    suspend fun getUserSubscriptions(
        @Path("userId") userId: String,
        @Header("Authorization") token: String
    ): SubscriptionDtoExtended

    /** Registers a Google Play purchase of a plan as the user's subscription; the backend checks it first. */
    @POST("api/v1/users/{userId}/subscription")
    suspend fun purchase(
        @Header("Authorization") token: String,
        @Path("userId") userId: String,
        @Body params: HashMap<String, Any>
    ): SubscriptionDtoExtended

    /**
     * Posts a download request for one game; the body's keys are the backend's, and the answer is
     * that game's description.
     */
    @POST("api/v1/users/{userId}/games/download")
    suspend fun downloadGame(
        @Header("Authorization") token: String,
        @Path("userId") userId: String,
        @Body body: HashMap<String, Any>
    ): GameDto

    /** One page (1-based) of the games of a console, optionally filtered by a search text; an empty page ends the list. */
    @GET("api/v1/consoles/{consoleId}/games")
    suspend fun getGames(
        @Header("Authorization") token: String,
        @Path("consoleId") consoleId: String,
        @Query("page") page: Int,
        @Query("search") search: String?
    ): List<GameDto>

    companion object {
        // Each call builds a new Retrofit instance, so a caller that wants one client should keep
        // the result. Retrofit needs the base URL to end with a slash, and the relative api/v1
        // paths are resolved against it.
        @JvmStatic
        fun create(context: Context): IOneStoreGamesApi = retrofit(context).create(IOneStoreGamesApi::class.java)

        /** Base URL: the system property "api_base_url", else the string resource of that name. */
        @JvmStatic
        fun retrofit(context: Context): Retrofit =
            Retrofit.Builder()
                .baseUrl(System.getProperty("api_base_url") ?: context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }
}
