/*
 * Draws one of two composables when invoked with a composer and an Integer. Mode 0 passes an icon,
 * a String label and the color to HomeScreens.IconLabel. Every other mode passes a painter, a
 * modifier and the color to n0.a_2.a.
 */
package app.premium;

public final class DialogContent implements bl.e_2 {
    public final int mode;
    public final Object image;
    public final Object detail;
    public final long color;

    /**
     * The fourth int is discarded. image and detail are stored as Object, so they must match the
     * types the chosen mode casts them to, or invoke throws ClassCastException.
     */
    public DialogContent(Object image, Object detail, long color, int ignored, int mode) {
        this.mode = mode;
        this.image = image;
        this.detail = detail;
        this.color = color;
    }

    @Override
    public final Object invoke(Object value, Object state) {
        switch (this.mode) {
            case 0: {
                j2.f_2 icon = (j2.f_2) this.image;
                String label = (String) this.detail;
                i1.u_2 composer = (i1.u_2) value;
                ((Integer) state).getClass();
                int updateChangedFlags = i1.k_2.E(433);
                HomeScreens.IconLabel(icon, label, this.color, composer, updateChangedFlags);
                break;
            }
            default: {
                y0.m_2 painter = (y0.m_2) this.image;
                w1.p_2 modifier = (w1.p_2) this.detail;
                i1.u_2 composer = (i1.u_2) value;
                ((Integer) state).getClass();
                int updateChangedFlags = i1.k_2.E(1);
                n0.a_2.a(painter, modifier, this.color, composer, updateChangedFlags);
                break;
            }
        }
        return ok.a0_2.a;
    }
}
