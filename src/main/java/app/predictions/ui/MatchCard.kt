/*
 * Draws one match as a clickable card from plain strings and a click action supplied by the
 * caller, keeping no state of its own. MatchCard lays out a header row and a score row. It hands
 * the team names to TeamName and the status label to StatusChip, both private to this file, so
 * every match card shares the same type and chip style.
 */
package app.predictions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * One match: the kick-off time and an optional status chip on top, then home team, score and away
 * team in a row. A missing or blank score shows as "-:-".
 */
@Composable
fun MatchCard(
    homeTeam: String,
    awayTeam: String,
    kickoffTime: String,
    score: String?,
    status: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth comes after the caller's modifier, so the card takes the full width left after
    // whatever constraints that modifier sets.
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            // SpaceBetween puts the time at the start and the chip at the end; with no status, the
            // time sits alone at the start.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(kickoffTime, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
                // Only null hides the chip; an empty string still draws an empty chip.
                if (status != null) StatusChip(status)
            }
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Both team names take weight 1f, so they split equally what the fixed 60 dp score
                // box leaves. A long name wraps or ellipsizes inside its own half instead of
                // pushing the score aside.
                TeamName(homeTeam, TextAlign.Start, Modifier.weight(1f))
                Box(Modifier.width(60.dp), contentAlignment = Alignment.Center) {
                    // A score of exactly "-:-" falls into the placeholder branch and gets the
                    // muted small style. For example, "2 - 1" is drawn bold in primary, while "",
                    // "  " or null show the muted "-:-".
                    if (score != null && score.isNotBlank() && score != "-:-") {
                        Text(score, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                    } else {
                        Text("-:-", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.labelMedium)
                    }
                }
                TeamName(awayTeam, TextAlign.End, Modifier.weight(1f))
            }
        }
    }
}

/**
 * Caps a name at two lines with an ellipsis. textAlign lets the home name hug the left edge and
 * the away name the right.
 */
@Composable
private fun TeamName(name: String, textAlign: TextAlign, modifier: Modifier) {
    Text(
        name,
        modifier = modifier,
        fontWeight = FontWeight.Medium,
        textAlign = textAlign,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun StatusChip(text: String) {
    // The small shape and secondaryContainer colour set the chip apart from the kick-off time
    // beside it.
    Surface(shape = MaterialTheme.shapes.small, color = MaterialTheme.colorScheme.secondaryContainer) {
        Text(text, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall)
    }
}
