/*
 * Packs five bodies behind one Function3, with [kind] choosing the branch and arg1/arg2 cast to
 * the values that branch captures. In kinds 0 to 3, p2 is the Composer. In kinds 0 to 2, p3
 * carries the change flags tested by shouldExecute. These kinds fill a reused PopConfirmItems,
 * emit one navigation item per NavItem, show an ActionItem, or emit a layout node holding a
 * SearchField. The last kind runs outside composition: p1 is a span style and p2/p3 are character
 * offsets, and it resolves a Typeface and sets it as a span on a Spannable. Callbacks are cached
 * in the composer and rebuilt only when their keys change.
 */
package app.compose

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import components.SearchField
import home.ActionItem
import home.ModelAction
import home.ModelCallback
import nav.NavItem
import nav.NavItemIcon
import search.SearchUiState
import search.SearchViewModel
import theme.AppColors
import ui.NavItemClick
import ui.ScreenModel

/** Several lambdas merged into one class; [kind] selects which body runs. */
@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
class MultiLambda(
    @JvmField val kind: Int, @JvmField val arg1: Any?, @JvmField val arg2: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val buildItems = arg1 as (Any?) -> Any?
                val scope = arg2 as PopConfirmScope
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    var remembered = composer.rememberedValue()
                    // No key is checked, so a single PopConfirmItems is created on first
                    // composition and reused on every later execution of this slot.
                    if (remembered === Composer.Empty) {
                        remembered = PopConfirmItems()
                        composer.updateRememberedValue(remembered)
                    }
                    val items = remembered as PopConfirmItems
                    // Clearing before buildItems refills the reused container from scratch on each
                    // execution. Without it, every recomposition would append the same entries
                    // again.
                    items.items.clear()
                    buildItems(items)
                    // Render gets its scope from arg2; p1 is not read in this branch.
                    items.Render(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val navController = arg1 as i8.v_2
                val navItems = arg2 as List<NavItem>
                val rowScope = p1 as g0.d1_2
                val composer = p2 as Composer
                var flags = p3 as Int
                // If the caller left bits 1 and 2 clear, the composer is asked whether rowScope
                // changed. Those bits are later forwarded to each item call.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(rowScope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val backStack = navController.b.z
                    // entry is the current value of a State that i1.k_2.k builds from the back
                    // stack. Reading it ties this composition to back-stack changes. A null entry
                    // or destination leaves every item unselected.
                    val entry = i1.k_2.k(ql.j0_2(backStack), null, null, composer, 48, 2).value as i8.d_2?
                    val destination = entry?.c
                    for (item in navItems) {
                        var selected = false
                        if (destination != null) {
                            // An item is selected when any element yielded for the destination has
                            // c.e equal to the item's route. The search stops at the first match.
                            val iterator = com.bumptech.glide.e_2.z(destination).iterator()
                            while (iterator.hasNext()) {
                                if ((iterator.next() as i8.p_2).c.e as String? == item.route) {
                                    selected = true
                                    break
                                }
                            }
                        }
                        // 16L is the packed value of an unspecified color.
                        var selectedIconColor = AppColors.navSelectedIcon
                        // When b0.u_2.n(composer) returns false, the literal color is used;
                        // otherwise AppColors.navSelectedTextDark is used.
                        val selectedTextColor = if (!b0.u_2.n(composer)) {
                            d2.y_2.d(4278273042L)
                        } else {
                            AppColors.navSelectedTextDark
                        }
                        val indicatorColor = AppColors.navIndicator
                        val colorSchemeLocal = e1.j1_2.a
                        // Unselected icon and text colors both start from the same scheme field s,
                        // and each is later replaced by its own default only if it is 16L.
                        var unselectedIconColor = (composer.consume(colorSchemeLocal) as e1.i1_2).s
                        var unselectedTextColor = (composer.consume(colorSchemeLocal) as e1.i1_2).s
                        val disabledColor = d2.t_2.g
                        // defaults supplies a fallback for each of the seven colors, and every
                        // value still equal to 16L is replaced by its fallback. For example, a
                        // disabledColor of 16L gives the disabled icon defaults.f and the disabled
                        // text defaults.g.
                        val defaults = e1.n_2.u(composer.consume(colorSchemeLocal) as e1.i1_2)
                        if (selectedIconColor == 16L) {
                            selectedIconColor = defaults.a
                        }
                        val textColor = if (selectedTextColor != 16L) selectedTextColor else defaults.b
                        val indicator = if (indicatorColor != 16L) indicatorColor else defaults.c
                        if (unselectedIconColor == 16L) {
                            unselectedIconColor = defaults.d
                        }
                        if (unselectedTextColor == 16L) {
                            unselectedTextColor = defaults.e
                        }
                        val disabledIconColor = if (disabledColor != 16L) disabledColor else defaults.f
                        val disabledTextColor = if (disabledColor != 16L) disabledColor else defaults.g
                        val colors = e1.r3_2(
                            selectedIconColor, textColor, indicator, unselectedIconColor,
                            unselectedTextColor, disabledIconColor, disabledTextColor
                        )
                        // The or does not short-circuit, so all three slot checks run on every
                        // pass. selected is part of the key, so a change in selection builds a new
                        // NavItemClick capturing the new value.
                        val changed = composer.changed(selected) or
                            composer.changedInstance(navController) or
                            composer.changed(item)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            onClick = NavItemClick(selected, navController, item)
                            composer.updateRememberedValue(onClick)
                        }
                        // One e1.b4_2.b call is made per NavItem. The last argument keeps
                        // rowScope's flag bits through the 0xe mask and adds the fixed bits
                        // 0x180c00. Icon and label content are wrapped by q1.i_2.c under fixed
                        // keys.
                        e1.b4_2.b(
                            rowScope, selected, onClick as () -> Any?,
                            q1.i_2.c(-1042078553, NavItemIcon(selected, item), composer), null, false,
                            q1.i_2.c(-534323798, d0.g2_2(9, item), composer), false, colors, composer,
                            (flags and 0xe) or 0x180c00
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val model = arg1 as ScreenModel
                val state = arg2 as MutableState<*>
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val changed = composer.changedInstance(model)
                    var onClick = composer.rememberedValue()
                    // Only model's identity is checked, so the handler and the state it captured
                    // are built once per model instance.
                    if (changed || onClick === Composer.Empty) {
                        onClick = b0.v_2(17, model, state)
                        composer.updateRememberedValue(onClick)
                    }
                    ActionItem(onClick as () -> Any?, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val viewModel = arg1 as SearchViewModel
                val uiState = arg2 as State<*>
                // This branch reads neither p1 nor p3 and has no skip test, so its body runs on
                // every invocation.
                val composer = p2 as Composer
                // Column holding a spacer and the search field.
                val measurePolicy = g0.r_2.a(g0.i_2.c, w1.c_2.n, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val modifier = w1.a_2.c(composer, Modifier)
                val factory = w2.g_2.b
                // A node must be started, then created when inserting or reused otherwise, then
                // given its measure policy, locals, key hash and modifier, before its children are
                // emitted and endNode is called.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                i1.k_2.B(w2.g_2.f, composer, measurePolicy)
                i1.k_2.B(w2.g_2.e, composer, localMap)
                i1.k_2.t(composer, keyHash, w2.g_2.g)
                i1.k_2.x(composer, w2.g_2.h)
                i1.k_2.B(w2.g_2.d, composer, modifier)
                g0.c_2.d(composer, g0.f1_2.b(Modifier, 16))
                // query is read from uiState.value, so a new SearchUiState in that State
                // recomposes this block.
                val query = (uiState.value as SearchUiState).query
                val queryChanged = composer.changedInstance(viewModel)
                var onQueryChange = composer.rememberedValue()
                // Both callbacks are keyed only on the viewModel instance. A new viewModel
                // rebuilds ModelCallback(1, …) and ModelAction(viewModel, 1) together.
                if (queryChanged || onQueryChange === Composer.Empty) {
                    onQueryChange = ModelCallback(1, viewModel)
                    composer.updateRememberedValue(onQueryChange)
                }
                val searchChanged = composer.changedInstance(viewModel)
                var onSearch = composer.rememberedValue()
                if (searchChanged || onSearch === Composer.Empty) {
                    onSearch = ModelAction(viewModel, 1)
                    composer.updateRememberedValue(onSearch)
                }
                SearchField(
                    query, onQueryChange as (Any?) -> Any?, onSearch as () -> Any?,
                    "Search teams, leagues, tips...", null, composer, 3072
                )
                // endNode closes the node opened by startReusableNode, so every child must be
                // emitted before it.
                composer.endNode()
                return Unit
            }
            else -> {
                val spannable = arg1 as Spannable
                val fontContext = arg2 as i0.f_2
                val spanStyle = p1 as h3.d0_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.f
                // A missing weight, style or synthesis falls back to l3.k_2.d, 0 and 65535
                // respectively. fontFamily is passed on unchanged, even when null.
                val fontWeight = spanStyle.c ?: l3.k_2.d
                val fontStyle = spanStyle.d?.a ?: 0
                val fontSynthesis = spanStyle.e?.a ?: 65535
                val intrinsics = fontContext.c as p3.c_2
                // A result of type l3.v_2 holds its Typeface directly in b. Any other result is
                // wrapped below.
                val result = (intrinsics.f as l3.e_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                if (result !is l3.v_2) {
                    // Track results that may still change.
                    val holder = kc.w0_2(result, intrinsics.k)
                    intrinsics.k = holder
                    typeface = holder.e as Typeface
                } else {
                    typeface = result.b as Typeface
                }
                // The span covers start to end with flag value 33. A range that setSpan rejects,
                // such as end before start or past the text length, throws from here.
                spannable.setSpan(k3.b_2(1, typeface), start, end, 33)
                return Unit
            }
        }
    }
}
