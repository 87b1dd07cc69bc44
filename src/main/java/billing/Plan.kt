/*
 * Gson model of a billing plan: id, name, description, status and billing cycles. Each cycle pairs
 * a frequency with a fixed price. Missing keys leave fields null, cycles empty and intervalCount
 * 0.
 */
package billing

import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("billing_cycles") val billingCycles: List<BillingCycle> = emptyList()
) {

    data class Frequency(
        @SerializedName("interval_unit") val intervalUnit: String? = null,
        @SerializedName("interval_count") val intervalCount: Int = 0
    )

    /**
     * value is kept as the string sent, paired with its currency code.
     */
    data class FixedPrice(
        @SerializedName("value") val value: String? = null,
        @SerializedName("currency_code") val currencyCode: String? = null
    )

    data class PricingScheme(
        @SerializedName("fixed_price") val fixedPrice: FixedPrice? = null
    )

    data class BillingCycle(
        @SerializedName("frequency") val frequency: Frequency? = null,
        @SerializedName("pricing_scheme") val pricingScheme: PricingScheme? = null
    )
}
