/*
 * Draws one selectable font option for a given list index. The four untyped arguments are cast to
 * scope, index, composer and change bits, dirty is built from those bits, and the option is drawn
 * only when composer.N returns true. Comparing selectedValue.value with item.id decides selection,
 * which picks both colours from the palette. The click action is stored in the composer and
 * rebuilt only when the item changed or the stored value is k_2.a.
 */
package com.valneren.coreui.components

import androidx.compose.material3.c_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.q_2
import androidx.compose.runtime.r_2
import colors.ColorUtils
import composables.ComposableLambdas
import fontoptions.FontOption
import fontoptions.FontOptionAction
import kotlin.jvm.internal.Lambda
import lazylist.ItemScope
import material.ColorPalette
import material.PaletteLocals
import material.SelectorDefaults

/* класс-обёртка для отрисовки каждой кнопки
*/
class FontFamilyItemsDefault4<T>(
    private val items: List<T>,
    private val selectedValue: b1_2
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) ->
    Any? {
    override operator fun invoke(scopeArg: Any?, index: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as ItemScope
        val itemIndex = (index as Number).toInt()
        val composer = composerArg as r_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        // When changed has no bits under mask 6, composer.f on the scope picks 4 or 2; the index
        // uses mask 48 and picks 32 or 16 the same way. Example: changed 0, f true and d false
        // give dirty 4 | 16 = 20.
        if ((changed and 6) == 0)
            dirty = changed or (if (composer.f(scope))
                4
            else
                2)
        if ((changed and 48) == 0)
            dirty = dirty or if (composer.d(itemIndex))
                32
            else
                16
        // The second argument is false only when dirty masked with 147 equals 146, meaning bits
        // 128, 16 and 2 are set and bit 1 is clear. For dirty 20 the mask gives 16, so it is true.
        if (composer.N(
                dirty and 1,
                (dirty and 147) != 146
            )
        ) {
            // Every element must be a FontOption, or this cast throws ClassCastException.
            val item = items[itemIndex] as FontOption
            composer.V(875160202)

            // A null value, or one unequal to item.id, gives false.
            val isSelected = selectedValue.value
                ?.takeIf { itemValue -> itemValue == item.id }
                ?.let { _ -> true }
                ?: false

            val itemChanged = composer.f(item)

            var onClick = composer.K()
            // The action captures item and selectedValue, so a stored action reused after the item
            // changed would act on the old option.
            if (itemChanged || onClick === k_2.a) {
                val action = FontOptionAction(
                    0, item, selectedValue
                )
                composer.f0(action)
                onClick = action
            }

            val label = ComposableLambdas.rememberLambda(
                -668083500, q_2(
                    1, item
                ), composer
            )
            val shape = SelectorDefaults.dimension

            val containerColor = if (isSelected) {
                composer.V(-1218682332)
                ColorUtils.withAlpha(
                    0.18f,
                    (composer.j(PaletteLocals.palette) as ColorPalette).accent
                )
            } else {
                composer.V(-1218680712)
                (composer.j(PaletteLocals.palette) as ColorPalette).container
            }
            // Each colour branch makes exactly one V call, and this single p(false) follows
            // whichever branch ran; the same holds for the content colour below.
            composer.p(false)

            val contentColor = if (isSelected) {
                composer.V(-1218677512)
                (composer.j(PaletteLocals.palette) as ColorPalette).accent
            } else {
                composer.V(-1218676262)
                (composer.j(PaletteLocals.palette) as ColorPalette).content
            }
            composer.p(false)

            c_2.a(
                onClick as () -> Unit, label, null,
                false, null,
                SelectorDefaults.colors(containerColor, contentColor, composer), null,
                null, composer, 48, 1916
            )
            composer.p(false)
        } else {
            composer.Q()
        }
        return Unit
    }
}
