package app.premium

import actions.StateAction
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Shared lambda whose behaviour is chosen by index; the state passed in must hold the type that
 * branch casts to, or invoke throws ClassCastException.
 *
 * Indices 1 and above 3 drew the search toggle icon of the predictions and tips screens from their
 * own screen states; the screens draw that icon themselves, so those branches are left out.
 */
class StateBoundLambda(val state: MutableState<*>, val index: Int) {

    // Both arguments must be strings; they are stored as a Pair, so ("A", "B") becomes
    // Pair("A", "B").
    operator fun invoke(first: Any?, second: Any?) {
        if (index == 0) {
            val home = first as String
            val away = second as String
            @Suppress("UNCHECKED_CAST")
            (this.state as MutableState<Pair<String, String>>).value = Pair(home, away)
        }
    }

    @Composable
    operator fun invoke() {
        when (index) {
            2 -> {
                // The click action is remembered on first composition and never rebuilt, so it
                // keeps the state held by that first instance.
                val onClick = remember { StateAction(this.state, 8) }
                TextButton(onClick, content = PlanLambdas.cancelButtonContent)
            }
            // Same shape as index 2, but with a different action code and the close label.
            3 -> {
                val onClick = remember { StateAction(this.state, 9) }
                TextButton(onClick, content = PlanLambdas.closeButtonContent)
            }
        }
    }
}
