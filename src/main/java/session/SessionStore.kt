package session

import android.content.Context
import android.content.SharedPreferences
import one.store.games.data.remote.api.dto.AccessTokenResponse

/**
 * The stored session: the access token (the app token until sign-in, then the user token) and the time
 * it was saved, the app config id, the signed-in user and the tag of the user's plan.
 * Every value has one key here; all repositories read it through [datasource.AuthDataSource.tokenStore].
 */
class SessionStore(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("one.store.games.session", Context.MODE_PRIVATE)

    var accessTokenResponse: AccessTokenResponse?
        get() {
            val token = preferences.getString(KEY_ACCESS_TOKEN, null) ?: return null
            return AccessTokenResponse(token, preferences.getLong(KEY_EXPIRES_IN, 0L))
        }
        set(value) {
            preferences.edit()
                .putString(KEY_ACCESS_TOKEN, value?.accessToken)
                .putLong(KEY_EXPIRES_IN, value?.expiresIn ?: 0L)
                .apply()
        }

    /** When [accessTokenResponse] was saved, in milliseconds. */
    var lastTokenTime: Long
        get() = preferences.getLong(KEY_TOKEN_TIME, 0L)
        set(value) = preferences.edit().putLong(KEY_TOKEN_TIME, value).apply()

    var appConfigId: String
        get() = preferences.getString(KEY_APP_CONFIG_ID, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_APP_CONFIG_ID, value).apply()

    var userId: String
        get() = preferences.getString(KEY_USER_ID, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_USER_ID, value).apply()

    var email: String
        get() = preferences.getString(KEY_EMAIL, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_EMAIL, value).apply()

    var name: String
        get() = preferences.getString(KEY_NAME, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_NAME, value).apply()

    /** Tag of the user's plan ("1_day" is the free tier, "" when not subscribed). */
    var planTagName: String
        get() = preferences.getString(KEY_PLAN_TAG_NAME, "").orEmpty()
        set(value) = preferences.edit().putString(KEY_PLAN_TAG_NAME, value).apply()

    /** Subscription start, in seconds (-1 when there is none). */
    var startTime: Long
        get() = preferences.getLong(KEY_START_TIME, -1L)
        set(value) = preferences.edit().putLong(KEY_START_TIME, value).apply()

    /** Subscription expiry, in seconds (-1 when there is none). */
    var expiryTime: Long
        get() = preferences.getLong(KEY_EXPIRY_TIME, -1L)
        set(value) = preferences.edit().putLong(KEY_EXPIRY_TIME, value).apply()

    /** Forgets the token and the user (sign out). */
    fun clear() {
        preferences.edit()
            .remove(KEY_ACCESS_TOKEN)
            .remove(KEY_EXPIRES_IN)
            .remove(KEY_TOKEN_TIME)
            .remove(KEY_USER_ID)
            .remove(KEY_EMAIL)
            .remove(KEY_NAME)
            .remove(KEY_PLAN_TAG_NAME)
            .remove(KEY_START_TIME)
            .remove(KEY_EXPIRY_TIME)
            .apply()
    }

    private companion object {
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_EXPIRES_IN = "expires_in"
        const val KEY_TOKEN_TIME = "token_time"
        const val KEY_APP_CONFIG_ID = "app_config_id"
        const val KEY_USER_ID = "user_id"
        const val KEY_EMAIL = "email"
        const val KEY_NAME = "name"
        const val KEY_PLAN_TAG_NAME = "plan_tag_name"
        const val KEY_START_TIME = "start_time"
        const val KEY_EXPIRY_TIME = "expiry_time"
    }
}
