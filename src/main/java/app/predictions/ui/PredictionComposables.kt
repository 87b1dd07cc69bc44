/*
 * Shared Compose pieces for the predictions screens: a loading spinner, a centred message, a
 * search field, a team-subscribe dialog and the expert-tip block. Text, choices and clicks all
 * come in through parameters and callbacks, and the only remembered state is the search field's
 * focus requester. SearchField is controlled: it shows query exactly as passed and reports each
 * edit through onValueChange. The caller must feed the new text back as query for typing to
 * appear.
 */
package app.predictions.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import java.util.Locale

/** Shown while the predictions load, in place of the list. */
@Composable
fun LoadingMatchesIndicator() {
    // fillMaxSize centres the spinner in all the space the parent gives, the same area the list
    // would fill.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** A short message centred where the list would be, such as "No predictions available". */
@Composable
fun ShowMatchBadge(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first and then fillMaxSize, so the message is centred
    // within whatever bounds the caller leaves.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Search icon, the field with its placeholder, and a clear button while it holds text. It takes
 * the focus when it appears; the keyboard's search key submits the query and puts the keyboard
 * away.
 */
@Composable
fun SearchField(
    query: String,
    onValueChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same requester instance stays attached to the field and is asked for focus
    // across recompositions.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Keyed on Unit, the focus request runs once when the field enters composition, not again on
    // each keystroke.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    Surface(
        modifier = modifier.fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surface,
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // weight(1f) gives the text area all the width between the search icon and the clear
            // button. The Box stacks the placeholder and the field on the same spot.
            Box(
                modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // The placeholder sits under the field and shows only while it is empty.
                if (query.isEmpty()) {
                    // Drawn before BasicTextField, so it lies underneath the field's own text and
                    // cursor. The reduced alpha marks it as a hint.
                    Text(
                        text = placeholder,
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The field sets no colours of its own, so its look comes from the Surface around
                // it. The text colour and the accent cursor brush are given explicitly.
                BasicTextField(
                    value = query,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        onSearch(query)
                        keyboardController?.hide()
                        focusManager.clearFocus()
                    }),
                    singleLine = true,
                    cursorBrush = SolidColor(AppColors.accent),
                )
            }
            // Visible only while the field holds text. Clearing goes through onValueChange(""),
            // which empties the query once the caller passes it back; that hides this button again
            // and brings back the placeholder.
            AnimatedVisibility(visible = query.isNotEmpty(), enter = fadeIn() + scaleIn(), exit = fadeOut() + scaleOut()) {
                IconButton(onClick = { onValueChange("") }) {
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = "Clear search",
                        modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}

/**
 * Asks which of the two teams to follow. Each team button hands its name to onSubscribe; Cancel
 * and a tap outside call onDismiss.
 */
@Composable
fun SubscribeTeamDialog(
    homeTeam: String,
    awayTeam: String,
    onSubscribe: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Cancel is the only confirmButton and there is no dismissButton, so choosing a team happens
    // only through the buttons in the text slot.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = "Subscribe to team alerts", fontWeight = FontWeight.Medium) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // One button per team, home first, then away. Two equal names give two identical
                // buttons that both pass the same name.
                for (team in listOf(homeTeam, awayTeam)) {
                    // The click object is remembered per onSubscribe and team, so recomposition
                    // reuses it while those two stay the same and builds a new one when either
                    // changes.
                    TextButton(onClick = remember(onSubscribe, team) { ActionInvoker(onSubscribe, team, 0) }) {
                        Text(text = team)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(text = "Cancel") } },
    )
}

/** The tip as given in [tipColor], and under it the meaning of the 1 / X / 2 codes (tips and predictions cards). */
@Composable
fun ExpertTip(tip: String, tipColor: Color) {
    // Trimmed and uppercased, so " x2 " reads as X2; other tips, such as "Over 2.5", get no line.
    val description = when (tip.uppercase(Locale.ROOT).trim()) {
        "1" -> "Home Win"
        "2" -> "Away Win"
        "X" -> "Draw"
        "12" -> "Home Win or Away Win"
        "1X" -> "Home Win or Draw"
        "X2" -> "Away Win or Draw"
        "1X2" -> "Any Result"
        else -> null
    }
    // The 16 dp padding is part of this block, so callers place it directly in a card without
    // extra spacing.
    Column(modifier = Modifier.padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("\uD83C\uDFAF", style = MaterialTheme.typography.headlineSmall)
            Column {
                Text("Expert Tip", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleMedium)
                // The tip is shown as passed, untrimmed and in its original case; only the lookup
                // above is normalised.
                Text(tip, color = tipColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            }
        }
        // Only the seven 1 / X / 2 codes produce a description line. Any other tip shows just the
        // icon row, with no spacer.
        if (description != null) {
            Spacer(modifier = Modifier.height(8.dp))
            // The 32 dp start padding indents the meaning under the tip text rather than under the
            // icon.
            Text(
                description,
                modifier = Modifier.padding(start = 32.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
