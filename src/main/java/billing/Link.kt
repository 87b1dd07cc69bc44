/*
 * Gson model of a rel and href pair; both stay null when absent.
 */
package billing

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("rel") val rel: String? = null,
    @SerializedName("href") val href: String? = null
)
