/*
 * Gson-mapped error body holding an optional message and a numeric code.
 */
package one.store.games.data.utils

import com.google.gson.annotations.SerializedName

data class GeneralErrorResponse(
    @SerializedName("error") val error: String?,
    @SerializedName("code") val code: Int
)
