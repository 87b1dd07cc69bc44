/*
 * Gson model of a subscription lookup reply: status, quantity, plan id, shipping amount and
 * billing info, with nested types for the last payment and completed cycles. Every field is
 * nullable or has a default, so a reply that lacks any key still parses. Money values stay as the
 * strings sent.
 */
package billing

import com.google.gson.annotations.SerializedName

data class ActiveSubscriptionResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("quantity") val quantity: String? = null,
    @SerializedName("plan_id") val planId: String? = null,
    @SerializedName("shipping_amount") val shippingAmount: ShippingAmount? = null,
    @SerializedName("billing_info") val billingInfo: BillingInfo? = null,
) {

    data class ShippingAmount(
        @SerializedName("currency_code") val currencyCode: String? = null,
        @SerializedName("value") val value: String? = null
    )

    data class LastPayment(
        @SerializedName("status") val status: String? = null,
        @SerializedName("time") val time: String? = null,
        @SerializedName("amount") val amount: Amount? = null
    )

    data class Amount(
        @SerializedName("currency_code") val currencyCode: String? = null,
        @SerializedName("value") val value: String? = null
    )

    /**
     * cyclesCompleted stays 0 when the key is absent. The class has a no-argument constructor
     * because every parameter has a default, and that constructor applies the defaults.
     */
    data class CycleExecution(
        @SerializedName("tenure_type") val tenureType: String? = null,
        @SerializedName("cycles_completed") val cyclesCompleted: Int = 0
    )

    data class BillingInfo(
        @SerializedName("last_payment") val lastPayment: LastPayment? = null,
        @SerializedName("next_billing_time") val nextBillingTime: String? = null,
        @SerializedName("cycle_executions") val cycleExecutions: List<CycleExecution> = emptyList(),
    )
}
