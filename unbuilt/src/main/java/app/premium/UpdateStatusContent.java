/*
 * Draws an update status line with padding of 12 by 6 and a spacing of 8 between children. While
 * isUpdating is true, it shows a spinning refresh icon and the text Updating...; otherwise it
 * shows the Filled.Schedule icon, a countdown built from secondsLeft, and message inside a t5_2.a
 * call given d2.t_2.b(0.3F, color). Both icons are vector images built on first use and cached in
 * the static fields rg.l.d and a.a_2.c, so every instance and every later pass reuses the same
 * objects.
 */
package app.premium;

import app.predictions.ui.TextLabel;

import app.core2.j2_2;
import app.core2.m6_2;
import app.core2.t5_2;
import app.core2.x6_2;
import app.core2.y6_2;

import g0.b1;
import g0.c1;
import g0.f1_2;

import i1.o1_2;

import java.util.ArrayList;

public final class UpdateStatusContent implements bl.e_2 {
    public final boolean isUpdating;
    public final long color;
    public final int secondsLeft;
    public final String message;

    /**
     * Parameter order differs from field order: message comes second and color last, so callers
     * pass isUpdating, message, seconds, color.
     */
    public UpdateStatusContent(boolean isUpdating, String message, int seconds, long color) {
        this.isUpdating = isUpdating;
        this.color = color;
        this.secondsLeft = seconds;
        this.message = message;
    }

    @Override
    public final Object invoke(Object value, Object state) {
        i1.u_2 composer = (i1.u_2) value;
        int changed = (Integer) state;
        // changed with its two low bits equal to 2 yields false for the second argument, which
        // sends the pass to composer.R.
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            w1.m_2 modifier = w1.m_2.a;
            w1.p_2 padding = g0.c_2.n(modifier, 12, 6);
            w1.g_2 alignment = w1.c_2.l;
            c1 measurePolicy = b1.a(g0.i_2.g(8), alignment, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            o1_2 localMap = composer.l();
            w1.p_2 materialized = w1.a_2.c(composer, padding);
            w2.h_2.a8.getClass();
            w2.f_2 constructor = w2.g_2.b;
            composer.a0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.k0();
            }
            i1.k_2.B(w2.g_2.f, composer, measurePolicy);
            i1.k_2.B(w2.g_2.e, composer, localMap);
            i1.k_2.t(composer, hashCode, w2.g_2.g);
            i1.k_2.x(composer, w2.g_2.h);
            i1.k_2.B(w2.g_2.d, composer, materialized);
            boolean isUpdating = this.isUpdating;
            long color = this.color;
            if (isUpdating) {
                // Spinning refresh icon while an update is running.
                composer.W(511246432);
                // Animates a float from 0 to 360 through z.d_2.n(1000, ...), repeated in
                // z.n0_2.Restart mode. The value is read again on each pass below.
                z.b0_2 rotation = z.d_2.e(z.d_2.l("refresh_spin", composer, 0), 0.0F, 360.0F,
                        z.d_2.k(z.d_2.n(1000, 0, z.v_2.b, 2), z.n0_2.Restart, 4), "rotation", composer, 29112, 0);
                j2.f_2 refreshIcon = rg.l.d;
                // The icon is built only while rg.l.d is null. Once stored there, later passes and
                // other instances skip the path construction.
                if (refreshIcon == null) {
                    j2.e_2 builder = new j2.e_2("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFill = j2.h0_2.a;
                    d2.o0_2 fill = new d2.o0_2(d2.t_2.b);
                    bb.n_2 path = new bb.n_2(3);
                    path.y(17.65F, 6.35F);
                    path.o(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                    path.p(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                    path.A(3.57F, 8.0F, 7.99F, 8.0F);
                    path.p(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                    path.v(-2.08F);
                    path.p(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                    path.p(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                    path.A(2.69F, -6.0F, 6.0F, -6.0F);
                    path.p(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                    path.w(13.0F, 11.0F);
                    path.v(7.0F);
                    path.C(4.0F);
                    path.x(-2.35F, 2.35F);
                    path.n();
                    j2.e_2.a(builder, path.b, fill);
                    refreshIcon = builder.b();
                    rg.l.d = refreshIcon;
                }
                // The rotation value is read here on each pass, so the icon turns as the animation
                // advances; it is sized 14 and tinted with color.
                j2_2.b(refreshIcon, null, a2.h_2.g(f1_2.f(modifier, 14), ((Number) rotation.d.getValue()).floatValue()), color, composer, 48, 0);
                h3.l0_2 textStyle = ((x6_2) composer.j(y6_2.a)).o;
                // The Updating... text uses the fixed d2.t_2.c color rather than color, which
                // tints only the icon in this branch.
                m6_2.b("Updating...", null, d2.t_2.c, 0L, l3.k_2.e, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1573254, 0,
                        131002);
                composer.p(false);
            } else {
                // Countdown until the next scheduled update.
                composer.W(512313452);
                j2.f_2 scheduleIcon = a.a_2.c;
                // Uses the same lazy caching as the refresh icon, stored in a.a_2.c. This image
                // adds a second node list with its own fill after the outer path.
                if (scheduleIcon == null) {
                    j2.e_2 builder = new j2.e_2("Filled.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFill = j2.h0_2.a;
                    long black = d2.t_2.b;
                    d2.o0_2 fill = new d2.o0_2(black);
                    bb.n_2 path = new bb.n_2(3);
                    path.y(11.99F, 2.0F);
                    path.o(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.A(4.47F, 10.0F, 9.99F, 10.0F);
                    path.o(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                    path.z(17.52F, 2.0F, 11.99F, 2.0F);
                    path.n();
                    path.y(12.0F, 20.0F);
                    path.p(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                    path.A(3.58F, -8.0F, 8.0F, -8.0F);
                    path.A(8.0F, 3.58F, 8.0F, 8.0F);
                    path.A(-3.58F, 8.0F, -8.0F, 8.0F);
                    path.n();
                    j2.e_2.a(builder, path.b, fill);
                    d2.o0_2 handsFill = new d2.o0_2(black);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new j2.n_2(12.5F, 7.0F));
                    nodes.add(new j2.l(11.0F));
                    nodes.add(new j2.z_2(6.0F));
                    nodes.add(new j2.u_2(5.25F, 3.15F));
                    nodes.add(new j2.u_2(0.75F, -1.23F));
                    nodes.add(new j2.u_2(-4.5F, -2.67F));
                    nodes.add(j2.j_2.c);
                    j2.e_2.a(builder, nodes, handsFill);
                    scheduleIcon = builder.b();
                    a.a_2.c = scheduleIcon;
                }
                j2_2.b(scheduleIcon, null, f1_2.f(modifier, 14), color, composer, 432, 0);
                int seconds = this.secondsLeft;
                // Sixty seconds or more show minutes and the remainder, so 125 gives 2m 5s and 60
                // gives 1m 0s. Below 60, including zero or negative values, only seconds show, as
                // in 45s.
                String str = e4.i_2.i("Next update in ", seconds >= 60 ? seconds / 60 + "m " + seconds % 60 + "s" : seconds + "s");
                h3.l0_2 textStyle = ((x6_2) composer.j(y6_2.a)).o;
                m6_2.b(str, null, d2.t_2.b(0.9F, d2.t_2.c), 0L, l3.k_2.e, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1573248,
                        0, 131002);
                // message appears only when not updating. It goes through a TextLabel given
                // message and color, which is passed to t5_2.a along with m0.e_2.a(4) and
                // d2.t_2.b(0.3F, color).
                t5_2.a(null, m0.e_2.a(4), d2.t_2.b(0.3F, color), 0L, 0.0F, 0.0F,
                        q1.i_2.c(119575773, new TextLabel(this.message, color, 1), composer), composer, 12582912, 121);
                composer.p(false);
            }
            // Reached from both branches after each has called composer.p(false).
            composer.p(true);
        } else {
            composer.R();
        }
        return ok.a0_2.a;
    }
}
