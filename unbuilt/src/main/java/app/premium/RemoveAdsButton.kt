/*
 * Shows "Premium Version (Manage)" when premium is true and "Remove Ads" otherwise; when
 * composer.O rejects the flags, composer.R runs instead.
 */
package app.premium

class RemoveAdsButton(
    val premium: Boolean,
) : (g0.d1_2, i1.u_2, Int) -> Unit {
    override fun invoke(scope: g0.d1_2, composer: i1.u_2, flags: Int) {
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
            e1.m6_2.b(
                if (premium) "Premium Version (Manage)" else "Remove Ads", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 262142
            )
        } else {
            composer.R()
        }
    }
}
