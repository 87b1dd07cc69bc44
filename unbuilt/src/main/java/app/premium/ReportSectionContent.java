/*
 * Stores a title, subtitle, note, timestamp and modifier, and passes them unchanged to
 * HomeScreens.RumorCategoryCard whenever it is invoked with a composer.
 */
package app.premium;

public final class ReportSectionContent implements bl.e_2 {
    public final String title;
    public final String subtitle;
    public final String note;
    public final long timestamp;
    public final w1.p_2 modifier;

    /**
     * The last int parameter is not stored.
     */
    public ReportSectionContent(String title, String subtitle, String note, long timestamp, w1.p_2 modifier, int ignored) {
        this.title = title;
        this.subtitle = subtitle;
        this.note = note;
        this.timestamp = timestamp;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object value, Object state) {
        i1.u_2 composer = (i1.u_2) value;
        ((Integer) state).getClass();
        // state is only checked to be a non-null Integer, and its value does not affect the call.
        int updateChangedFlags = i1.k_2.E(3511);
        HomeScreens.RumorCategoryCard(this.title, this.subtitle, this.note, this.timestamp, this.modifier, composer, updateChangedFlags);
        return ok.a0_2.a;
    }
}
