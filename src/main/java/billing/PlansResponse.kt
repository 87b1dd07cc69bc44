package billing

import com.google.gson.annotations.SerializedName

data class PlansResponse(
    @SerializedName("plans") val planIds: List<PlanID> = emptyList()
) {
    /**
     * Both plan loads (loadPlans and PlanListCallback) keep only entries whose status is ACTIVE,
     * ignoring case: PayPal's status of a plan that can be subscribed to.
     */
    data class PlanID(
        @SerializedName("id") var id: String? = null,
        @SerializedName("status") var status: String? = null,
    )
}
