/*
 * Holds three Compose bodies behind one Function3, with [kind] picking the branch, the four
 * constructor arguments cast to whatever that branch captures, and the invoke parameters supplying
 * a scope or modifier, the Composer and, in the first two kinds, change flags. Kind 0 calls
 * PopConfirm.PopConfirmBubble with a title produced by a label lambda. Kind 1 caches a click
 * handler and passes it to e1.n_2.m. Any other kind returns either a modifier built from brush,
 * state and value, or plain Modifier. Lambdas are cached through
 * rememberedValue/updateRememberedValue and rebuilt only when the inputs they are keyed on change.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ui.ScreenModel

/** Several lambdas merged into one class; [kind] selects which body runs. */
@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val arg1: Any?, @JvmField val arg2: Any?,
    @JvmField val arg3: Any?, @JvmField val arg4: Any?, @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * This form always selects kind 0, and label must return a String when it is called with the
     * composer and 0.
     */
    constructor(
        label: (Any?, Any?) -> Any?,
        items: PopConfirmItems,
        content: (Any?, Any?, Any?) -> Any?,
        onConfirm: () -> Any?,
    ) : this(label, items, content, onConfirm, 0)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val label = arg1 as (Any?, Any?) -> Any?
                val content = arg3 as (Any?, Any?, Any?) -> Any?
                val onConfirm = arg4 as () -> Any?
                val scope = p1 as PopConfirmScope
                val composer = p2 as Composer
                var flags = p3 as Int
                // When bits 1 and 2 of flags are both clear, the composer is asked about scope and
                // sets 4 if it changed or 2 if not, so flags 0 with an unchanged scope becomes 2.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                // The first argument is true unless flags masked with 0x13 equals exactly 18.
                // Flags 18 leaves skipping up to the composer, while flags 20 masks to 16 and
                // forces execution.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val strPopTitle = label(composer, 0) as String
                    // A blank or whitespace-only title throws IllegalArgumentException before
                    // anything is emitted. A non-String result has already failed the cast above.
                    require(strPopTitle.isNotBlank()) { "Label must not be blank" }
                    // Shifting by 9 and masking with 7168 moves flag bits 1 to 3 into bits 10 to
                    // 12, so flags 4 becomes 2048 and flags 2 becomes 1024.
                    PopConfirm.PopConfirmBubble(strPopTitle, true, scope, content, onConfirm, composer, ((flags shl 9) and 7168))
                } else {
                    // When the body does not run, the composer must still be moved past this
                    // group's stored content.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val model = arg1 as ScreenModel
                val context = arg2 as Context
                val expanded = arg3 as MutableState<*>
                val other = arg4 as MutableState<*>
                val composer = p2 as Composer
                val flags = p3 as Int
                // This is the same skip test with mask 0x11: only a masked value of exactly 16
                // lets the composer skip. This branch never reads p1.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The enabled argument is the inverse of expanded's current Boolean. Reading
                    // .value here ties this composition to later changes of expanded.
                    val newEnabled = !((expanded as State<*>).value as Boolean)
                    val modifier = g0.f1_2.a
                    // The Boolean or does not short-circuit, so both changedInstance calls always
                    // run and record their slots, even when the first one already reports a
                    // change.
                    val changed = composer.changedInstance(model) or composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    // The handler is built on first composition and rebuilt whenever model or
                    // context is a different instance. It captures expanded and other at build
                    // time.
                    if (changed || onClick === Composer.Empty) {
                        onClick = e1.c3_2(model, expanded, context, other, 5)
                        composer.updateRememberedValue(onClick)
                    }
                    e1.n_2.m(
                        onClick as () -> Any?, modifier, newEnabled, null, null, null, null,
                        q1.i_2.c(1504610554, d0.b0_2(6, expanded), composer), composer,
                        805306416, 504
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val brush = arg1 as d2.o0_2
                val state = arg2 as n0.j0_2
                val value = arg3 as m3.s_2
                val selection = value.b
                val offsetMapping = arg4 as bb.c_2
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // Everything this branch emits sits inside one replace group, which is closed just
                // before return on both inner paths.
                composer.startReplaceGroup(-84507373)
                val blinkEnabled = composer.consume(x2.h1_2.w) as Boolean
                val blinkChanged = composer.changed(blinkEnabled)
                var remembered = composer.rememberedValue()
                // The w0.g_2 instance is recreated only when the consumed blinkEnabled Boolean
                // changes. Otherwise the cached instance is reused.
                if (blinkChanged || remembered === Composer.Empty) {
                    remembered = w0.g_2(blinkEnabled)
                    composer.updateRememberedValue(remembered)
                }
                val cursorState = remembered as w0.g_2
                // 16L is the packed value of an unspecified color.
                val brushSpecified = brush.a != 16L
                val result: Modifier
                // The drawing modifier is built only when all four tests hold. The consumed local
                // always runs first, and && stops at the first false, so a false flag never calls
                // state.b() or the selection check.
                if ((composer.consume(x2.h1_2.t) as x2.s1_2).b.value as Boolean &&
                    state.b() && h3.k0_2.c(selection) && brushSpecified
                ) {
                    composer.startReplaceGroup(-707487962)
                    val text = value.a
                    val selectionRange = h3.k0_2(selection)
                    val cursorChanged = composer.changedInstance(cursorState)
                    var effect = composer.rememberedValue()
                    if (cursorChanged || effect === Composer.Empty) {
                        // The effect lambda is rebuilt only when cursorState is a different
                        // instance.
                        effect = b0.r0_2(cursorState, null, 14)
                        composer.updateRememberedValue(effect)
                    }
                    i1.k_2.f(text, selectionRange, effect as (Any?, Any?) -> Any?, composer)
                    // Each check runs without short-circuit, so a change in any of the five inputs
                    // rebuilds the draw lambda. value and brush are compared by equality, the
                    // others by identity.
                    val drawChanged = composer.changedInstance(cursorState) or
                        composer.changedInstance(offsetMapping) or
                        composer.changed(value) or
                        composer.changedInstance(state) or
                        composer.changed(brush)
                    var draw = composer.rememberedValue()
                    if (drawChanged || draw === Composer.Empty) {
                        draw = d0.l1_2(cursorState, offsetMapping, value, state, brush, 3)
                        composer.updateRememberedValue(draw)
                    }
                    // On this path the result is derived from the incoming modifier. The else path
                    // returns bare Modifier and does not use p1.
                    result = a2.h_2.e(modifier, draw as (Any?) -> Any?)
                    composer.endReplaceGroup()
                } else {
                    // Each branch has its own group key, and the else path opens an empty group,
                    // so both paths keep the same start/end balance inside the outer group.
                    composer.startReplaceGroup(-705473241)
                    composer.endReplaceGroup()
                    result = Modifier
                }
                composer.endReplaceGroup()
                return result
            }
        }
    }
}
