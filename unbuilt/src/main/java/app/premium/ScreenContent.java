/*
 * Captures NavigationCard's arguments at construction and replays them unchanged on each invoke,
 * taking only the composer from the call itself.
 */
package app.premium;

import java.util.List;

/**
 * Re-runs NavigationCard with the captured arguments and the stored changed flags.
 */
public final class ScreenContent implements bl.e_2 {
    public final String title;
    public final String subtitle;
    public final j2.f_2 icon;
    public final List items;
    public final long color;
    public final bl.a_2 onClick;
    public final w1.p_2 modifier;
    /**
     * Kept as given; invoke only reads it and ORs in bit 0, so the stored value itself never
     * changes between calls.
     */
    public final int changedFlags;

    public ScreenContent(String title, String subtitle, j2.f_2 icon, List items, long color, bl.a_2 onClick, w1.p_2 modifier, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.items = items;
        this.color = color;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object state) {
        i1.u_2 composer = (i1.u_2) value;
        ((Integer) state).getClass();
        int intValue = this.changedFlags;
        // Bit 0 is forced on before E. For example, changedFlags 6 becomes 7, while 7 stays 7.
        int updateChangedFlags = i1.k_2.E(intValue | 1);
        // The incoming state Integer is checked only for its type and otherwise unused, so every
        // call passes the same stored arguments, in constructor order.
        HomeScreens.NavigationCard(this.title, this.subtitle, this.icon, this.items, this.color, this.onClick, this.modifier, composer, updateChangedFlags);
        return ok.a0_2.a;
    }
}
