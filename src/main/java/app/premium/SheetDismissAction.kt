package app.premium

import androidx.compose.runtime.MutableState

/** Closes the plan sheet (its dismiss request): the sheet is no longer shown and no plan is chosen. */
class SheetDismissAction(
    private val showSheet: MutableState<Boolean>,
    private val planId: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        showSheet.value = false
        planId.value = null
    }
}

/** The same, once the sheet's hide animation has ended, cancelled or not. */
class SheetDismissHandler(
    private val sheetVisible: MutableState<Boolean>,
    private val selection: MutableState<String?>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        sheetVisible.value = false
        selection.value = null
    }
}
