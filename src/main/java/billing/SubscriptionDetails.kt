package billing

import com.google.gson.annotations.SerializedName

/** The subscription read for its status alone; only "ACTIVE" makes the user premium. */
data class SubscriptionDetails(
    @SerializedName("status") val status: String? = null
)
