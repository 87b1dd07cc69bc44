package billing

import com.google.gson.annotations.SerializedName

/** Answer to a create or revise: the subscription id, its status and the links (one of them "approve"). */
data class SubscriptionResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("links") val links: List<Link>? = null
)
