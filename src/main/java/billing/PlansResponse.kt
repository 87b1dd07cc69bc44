package billing

import com.google.gson.annotations.SerializedName

data class PlansResponse(
    @SerializedName("plans") val planIds: List<PlanID> = emptyList()
) {
    /**
     * loadPlans keeps only entries whose status is exactly ENABLED.
     */
    data class PlanID(
        @SerializedName("id") var id: String? = null,
        @SerializedName("status") var status: String? = null,
    )
}
