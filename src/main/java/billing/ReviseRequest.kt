/*
 * Body of a revise call; Gson writes planId as plan_id.
 */
package billing

import com.google.gson.annotations.SerializedName

data class ReviseRequest(
    @SerializedName("plan_id") val planId: String
)
