/*
 * Gson-mapped error body whose only field is an optional error message.
 */
package one.store.games.data.utils

import com.google.gson.annotations.SerializedName

data class LoginErrorResponse(
    @SerializedName("error") val error: String?
)
