/*
 * Draws a tab label whose font weight depends on highlighted and whose color is read from
 * colorState each time invoke runs. Only a highlighted LeagueTab.LIVE tab also gets the g0.c_2.d
 * call with size 6 and HomeScreens.LivePulseIndicator after the label. When composer.O returns
 * false, the body is skipped and composer.R is called instead.
 */
package app.premium;

import app.gossip.LeagueTab;

import app.core2.m6_2;
import app.core2.x6_2;
import app.core2.y6_2;

import g0.b1;
import g0.c1;
import g0.f1_2;

import i1.o1_2;
import i1.x2_2;

public final class LiveStatusContent implements bl.e_2 {
    public final boolean highlighted;
    public final String label;
    public final LeagueTab tab;
    public final x2_2 colorState;

    public LiveStatusContent(boolean highlighted, String label, LeagueTab tab, x2_2 colorState) {
        this.highlighted = highlighted;
        this.label = label;
        this.tab = tab;
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object value, Object state) {
        i1.u_2 composer = (i1.u_2) value;
        int changed = (Integer) state;
        // The second argument is true unless the two low bits of changed equal 2: changed of 2
        // gives false, while 0, 1 or 3 give true.
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            w1.g_2 alignment = w1.c_2.l;
            c1 column = b1.a(g0.i_2.e, alignment, composer, 54);
            int location = Long.hashCode(composer.T);
            o1_2 currentCompositionLocalMap = composer.l();
            w1.p_2 modified = w1.a_2.c(composer, w1.m_2.a);
            w2.h_2.a8.getClass();
            w2.f_2 constructor = w2.g_2.b;
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            i1.k_2.B(w2.g_2.f, composer, column);
            i1.k_2.B(w2.g_2.e, composer, currentCompositionLocalMap);
            i1.k_2.t(composer, location, w2.g_2.g);
            i1.k_2.x(composer, w2.g_2.h);
            i1.k_2.B(w2.g_2.d, composer, modified);
            h3.l0_2 labelStyle = ((x6_2) composer.j(y6_2.a)).m;
            boolean highlighted = this.highlighted;
            l3.k_2 fontWeight = highlighted ? l3.k_2.g : l3.k_2.e;
            long color = ((d2.t_2) this.colorState.getValue()).a;
            m6_2.b(this.label, null, color, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131002);
            LeagueTab live = LeagueTab.LIVE;
            // Both conditions are needed. A highlighted tab other than LIVE, or a LIVE tab that is
            // not highlighted, takes the else branch, which passes a different key to composer.W
            // and draws nothing more.
            if (this.tab == live && highlighted) {
                composer.W(815697646);
                g0.c_2.d(composer, f1_2.j(6));
                HomeScreens.LivePulseIndicator(0, composer);
            } else {
                composer.W(807615946);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.R();
        }
        return ok.a0_2.a;
    }
}
