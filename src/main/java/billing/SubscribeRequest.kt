/*
 * Request body holding one plan id, which Gson writes as plan_id.
 */
package billing

import com.google.gson.annotations.SerializedName

data class SubscribeRequest(
    @SerializedName("plan_id") val planId: String
)
