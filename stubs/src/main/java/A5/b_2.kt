// The minified name (A5.b_2) of Gson's com.google.gson.annotations.SerializedName, as the DTOs name it: the annotation
// itself, so Gson reads the JSON names as before.
package A5

typealias b_2 = com.google.gson.annotations.SerializedName
