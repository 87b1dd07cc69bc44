package app.premium

import actions.StateAction
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import screens.FilterScreenState
import screens.SearchScreenState
import theme.AppColors

/**
 * Shared lambda whose behaviour is chosen by index; the state passed in must hold the type that
 * branch casts to, or invoke throws ClassCastException.
 */
class StateBoundLambda(val state: MutableState<*>, val index: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(o: Any?, o1: Any?) {
        when (index) {
            // Both arguments must be strings; they are stored as a Pair, so ("A", "B") becomes
            // Pair("A", "B").
            0 -> {
                val home = o as String
                val away = o1 as String
                @Suppress("UNCHECKED_CAST")
                (this.state as MutableState<Pair<String, String>>).value = Pair(home, away)
            }
            1 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val uiState = this.state
                    // Close icon while search is active and search icon otherwise; the content
                    // description follows the same flag.
                    val icon = if ((uiState.value as SearchScreenState).isSearchActive) Icons.Default.Close else Icons.Default.Search
                    val description = if ((uiState.value as SearchScreenState).isSearchActive) "Close search" else "Search"
                    val tint = AppColors.iconTint
                    Icon(icon, description, Modifier.size(28.dp), tint, composer, 3456, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The click action is remembered on first composition and never rebuilt, so it
                    // keeps the state held by that first instance.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StateAction(this.state, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    TextButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        PlanLambdas.cancelButtonContent, composer, 805306374, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same shape as index 2, but with a different action code and the close label.
            3 -> {
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StateAction(this.state, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    TextButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        PlanLambdas.closeButtonContent, composer, 805306374, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any other index is the filter screen's search toggle and reads
                // FilterScreenState.
                val composer = o as Composer
                val changed = o1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val uiState = this.state
                    val icon = if ((uiState.value as FilterScreenState).isSearchActive) Icons.Default.Close else Icons.Default.Search
                    val description = if ((uiState.value as FilterScreenState).isSearchActive) "Close search" else "Search"
                    val tint = AppColors.iconTint
                    Icon(icon, description, Modifier.size(28.dp), tint, composer, 3456, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
