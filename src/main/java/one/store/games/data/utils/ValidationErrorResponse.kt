/*
 * Gson-mapped error body mapping each key to a list of messages; the map may be null.
 */
package one.store.games.data.utils

import com.google.gson.annotations.SerializedName

data class ValidationErrorResponse(
    @SerializedName("error") val error: Map<String, List<String>>?
)
