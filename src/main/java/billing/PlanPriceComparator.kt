package billing

/**
 * Orders plans by the price of their first billing cycle, cheapest first. A plan without a
 * readable price goes last.
 */
object PlanPriceComparator : Comparator<Plan> {
    private fun Plan.price(): Double =
        billingCycles.firstOrNull()?.pricingScheme?.fixedPrice?.value?.toDoubleOrNull() ?: Double.MAX_VALUE

    override fun compare(a: Plan, b: Plan): Int = a.price().compareTo(b.price())
}
