/*
 * Shows a plan summary built from R.string.detailed_plan_info and six plan fields. Fixed fallbacks
 * replace any field for which kl.p_2.E0 returns true.
 */
package app.premium;

import app.core2.m6_2;

import kitet.sure.bet.R;

public final class PlanInfoContent implements bl.e_2 {
    public final String planName;
    public final String price;
    public final String duration;
    public final String currency;
    public final String features;
    public final String savings;

    public PlanInfoContent(String planName, String price, String duration, String currency, String features, String savings) {
        this.planName = planName;
        this.price = price;
        this.duration = duration;
        this.currency = currency;
        this.features = features;
        this.savings = savings;
    }

    @Override
    public final Object invoke(Object value, Object state) {
        i1.u_2 composer = (i1.u_2) value;
        int intValue = (Integer) state;
        if (composer.O(intValue & 1, (intValue & 3) != 2)) {
            String name = this.planName;
            // Fallbacks are as follows: name, price and duration become an underscore, currency
            // becomes 1, and features becomes empty when kl.p_2.E0 returns true.
            if (kl.p_2.E0(name)) {
                name = "_";
            }
            String price = this.price;
            if (kl.p_2.E0(price)) {
                price = "_";
            }
            String duration = this.duration;
            if (kl.p_2.E0(duration)) {
                duration = "_";
            }
            String currency = this.currency;
            if (kl.p_2.E0(currency)) {
                currency = "1";
            }
            String features = this.features;
            if (kl.p_2.E0(features)) {
                features = "";
            }
            String savings = this.savings;
            // A savings text is moved onto its own line, so "20%" becomes a newline followed by
            // "20%". A flagged savings becomes empty, so no newline is added.
            if (!kl.p_2.E0(savings)) {
                savings = "\n".concat(savings);
            } else {
                savings = "";
            }
            // The array order fixes which value each position of the formatted resource receives.
            m6_2.b(com.bumptech.glide.c_2.I0(R.string.detailed_plan_info, new Object[]{name, price, duration, currency, features, savings}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.R();
        }
        return ok.a0_2.a;
    }
}
