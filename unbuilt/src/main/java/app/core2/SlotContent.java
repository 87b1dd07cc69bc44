/*
 * Puts six different three-argument content functions behind one class, selected by mode, each
 * casting payload to the type it needs: a String for 0, a Function2 for 1, a z.p1_2 for 2, a
 * q0.d_2 for 3, a Drawable for 4 and a RemoteAction for any other value. Every mode except 2 reads
 * an int flag word from the third argument, checks it with the composer's O and calls R when O
 * returns false. Mode 2 instead builds and returns a w1.p_2 from its first argument, where every
 * other mode returns Unit.
 */
package app.core2;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SlotContent implements Function3 {
    public final int mode;
    /**
     * The payload's type must match the mode; a mismatch fails with ClassCastException only when
     * invoke runs, not at construction.
     */
    public final Object payload;

    public SlotContent(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (mode) {

            case 0: {
                ProgressScope wrapper = (ProgressScope) a;
                i1.u_2 composer = (i1.u_2) b;

                // If bits 1 and 2 are both clear, bit 3 picks whether f or h is called on the
                // wrapper, and the answer sets 4 for true or 2 for false; for example, flags 1
                // with f returning true become 5.
                int soupFlags = ((Number) c).intValue();
                int soupMask = 6;

                int soupMaskFlags;

                if ((soupMask & soupFlags) == 0) {

                    boolean changedWrapper =
                            (soupFlags & 8) == 0
                                    ? composer.f(wrapper)
                                    : composer.h(wrapper);

                    soupMaskFlags = changedWrapper ? 4 : 2;
                    soupFlags |= soupMaskFlags;
                }

                int execMask = 1;

                int guard = soupFlags & execMask;
                // With mask 0x13, the check is false only when those bits are exactly 0x12: flags
                // 0x12 give O(0, false), 0x13 give O(1, true), and 5 give O(1, true).
                boolean isStable = ((soupFlags & 0x13) != 0x12);
                boolean shouldDraw = composer.O(guard, isStable);

                if (shouldDraw) {

                    // The String payload is wrapped in a TextLabel with mode 0, which renders it
                    // without a looked-up style.
                    q1.d_2 text = q1.i_2.c(
                            -999924215,
                            new TextLabel(
                                    (String) payload,
                                    0
                            ),
                            composer
                    );

                    float clampA = 0F;
                    long brush = 0L;
                    long overlay = 0L;
                    float widthA = 0F;
                    float widthB = 0F;

                    // Only bits 1 to 3 of the flags are kept (mask 14) and 0x30000000 is OR-ed in;
                    // flags 5 give 4 | 0x30000000.
                    int rootParams =
                            (soupFlags & 14) |
                                    0x30000000;

                    ProgressRenderer.renderProgress(
                            wrapper,
                            null,
                            clampA,
                            null,
                            brush,
                            overlay,
                            widthA,
                            widthB,
                            text,
                            composer,
                            rootParams
                    );

                } else {
                    composer.R();
                }

                return Unit.INSTANCE;
            }

            case 1: {
                i1.u_2 composer = (i1.u_2) b;

                int flags = ((Number) c).intValue();

                int execMask = 1;
                int guard = flags & execMask;
                // Modes 1, 4 and the default all use mask 0x11: the check is false only for
                // exactly 0x10, so flags 0x10 give O(0, false), 0x11 give O(1, true) and 0 give
                // O(0, true).
                boolean stable = (flags & 0x11) != 0x10;

                if (composer.O(guard, stable)) {

                    Function2 block = (Function2) payload;

                    ContentHelpers.renderBlock(
                            block,
                            composer,
                            0
                    );
                } else {
                    composer.R();
                }

                return Unit.INSTANCE;
            }

            case 2: {
                w1.p_2 wrapper = (w1.p_2) a;
                i1.u_2 composer = (i1.u_2) b;

                // Every W call in this branch is followed by a p(false); the one made here is
                // matched by the last p(false), just before the return.
                composer.W(-1498516085);

                z.z0 spatial =
                        ContentHelper.rememberAnimationSpec(
                                h1.n_2.FastSpatial,
                                composer
                        );

                z.z0 effects =
                        ContentHelper.rememberAnimationSpec(
                                h1.n_2.FastEffects,
                                composer
                        );

                z.p1_2 transition =
                        (z.p1_2) payload;

                z.u1_2 alignment =
                        z.d_2.j;

                f7.e_2 currentState = transition.a;
                i1.j1_2 targetState = transition.d;

                // Scale: 0.8 when hidden, 1 when shown
                boolean currentShown = (Boolean) currentState.k();
                // With current false and target true, scaleStart is 0.8 and scaleEnd is 1, and
                // both go to z.s1_2.c with the spatial spec.
                composer.W(-1553362193);
                float initialScale = currentShown ? 1F : 0.8F;
                composer.p(false);
                Float scaleStart = initialScale;

                boolean targetShown = (Boolean) targetState.getValue();
                composer.W(-1553362193);
                float targetScale = targetShown ? 1F : 0.8F;
                composer.p(false);
                Float scaleEnd = targetScale;

                transition.f();
                composer.W(386845748);
                composer.p(false);

                z.m1_2 scale = z.s1_2.c(
                        transition,
                        scaleStart,
                        scaleEnd,
                        spatial,
                        alignment,
                        composer,
                        196608
                );

                // Alpha: 0 when hidden, 1 when shown
                boolean currentShownAgain = (Boolean) transition.a.k();
                composer.W(2073045083);
                float initialAlpha = currentShownAgain ? 1F : 0F;
                composer.p(false);
                Float alphaStart = initialAlpha;

                // Alpha is read from the same two states as scale; going from shown to hidden
                // gives alphaStart 1 and alphaEnd 0.
                boolean targetShownAgain = (Boolean) targetState.getValue();
                composer.W(2073045083);
                float targetAlpha = targetShownAgain ? 1F : 0F;
                composer.p(false);
                Float alphaEnd = targetAlpha;

                transition.f();
                composer.W(-281714272);
                composer.p(false);

                // Alpha uses the effects spec, where scale uses the spatial one; both share
                // alignment z.d_2.j and the constant 196608.
                z.m1_2 alpha = z.s1_2.c(
                        transition,
                        alphaStart,
                        alphaEnd,
                        effects,
                        alignment,
                        composer,
                        196608
                );

                // The scale value is passed twice, so both axes scale together; alpha is the third
                // value, and the remaining arguments are the constants 0, null and 131064.
                w1.p_2 graphics =
                        d2.y_2.n(
                                wrapper,
                                ((Number) scale.k.getValue()).floatValue(),
                                ((Number) scale.k.getValue()).floatValue(),
                                ((Number) alpha.k.getValue()).floatValue(),
                                0F,
                                null,
                                131064
                        );

                composer.p(false);
                return graphics;
            }

            case 3: {
                // Only the long field a of the d2.t_2 argument is used; when bits 1 and 2 are
                // clear, e on that value sets bit 4 for true or bit 2 for false.
                long packedSize = ((d2.t_2) a).a;
                i1.u_2 composer = (i1.u_2) b;
                int flags = ((Number) c).intValue();

                int soupFlags = flags;

                if ((6 & soupFlags) == 0) {
                    boolean changed = composer.e(packedSize);
                    int bits = changed ? 4 : 2;
                    soupFlags |= bits;
                }

                int executeFlag = soupFlags & 1;
                boolean shouldExecute = (soupFlags & 0x13) != 0x12;

                if (composer.O(executeFlag, shouldExecute)) {

                    q0.d_2 holder = (q0.d_2) payload;

                    // Shifting left by 3 and masking with 0x70 moves flag bits 1 to 3 into bits 4
                    // to 6; soupFlags 5 become 0x28 and then 0x20.
                    s0.j_2.b(
                            holder.c,
                            packedSize,
                            composer,
                            (soupFlags << 3) & 0x70
                    );

                } else {
                    composer.R();
                }

                return Unit.INSTANCE;
            }

            case 4: {
                i1.u_2 composer = (i1.u_2) b;
                int flags = ((Number) c).intValue();

                int execMask = 1;
                int guard = flags & execMask;
                boolean stable = (flags & 0x11) != 0x10;

                if (composer.O(guard, stable)) {

                    // The Drawable goes to s0.o_2.a.a with the constant 48; the default mode
                    // passes a RemoteAction's Icon to s0.o_2.a.b the same way.
                    Drawable drawable = (Drawable) payload;

                    s0.o_2.a.a(
                            drawable,
                            composer,
                            48
                    );

                } else {
                    composer.R();
                }

                return Unit.INSTANCE;
            }

            default: {
                i1.u_2 composer = (i1.u_2) b;
                int flags = ((Number) c).intValue();

                int execMask = 1;
                int guard = flags & execMask;
                boolean stable = (flags & 0x11) != 0x10;

                if (composer.O(guard, stable)) {

                    RemoteAction action = (RemoteAction) payload;
                    Icon icon = action.getIcon();

                    s0.o_2.a.b(
                            icon,
                            composer,
                            48
                    );

                } else {
                    composer.R();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
