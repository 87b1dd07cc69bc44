package actions

import androidx.compose.runtime.MutableState

/**
 * Closes a plans screen dialog by clearing the state that shows it. [code] names the caller: 8 is
 * the change dialog's cancel button and 11 its dismiss request (the pending plan becomes null),
 * 9 the details dialog's close button and 10 its dismiss request (the flag becomes false).
 */
class StateAction(private val state: MutableState<*>, private val code: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (code) {
            9, 10 -> (state as MutableState<Boolean>).value = false
            else -> (state as MutableState<Any?>).value = null
        }
    }
}
