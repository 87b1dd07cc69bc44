/*
 * Draws the body of a feature card: a gradient box holds a full-height column that spreads a
 * tinted circular icon badge and a title/subtitle block evenly down the card. Every foreground
 * color comes from accentColor at different alphas.
 */
package app.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class PlanFeatureCardContent(
val colors: List<Color>,
val accentColor: Color,
val icon: ImageVector,
val title: String,
val subtitle: String
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The colors list goes straight into Brush.linearGradient. Background comes before
        // padding, so the gradient fills the whole box while the content sits 16dp in from each
        // edge.
        Box(Modifier.fillMaxHeight().background(Brush.linearGradient(colors)).padding(16.dp)) {
            // SpaceEvenly with fillMaxHeight gives equal free space above, between and below the
            // badge and the text block, so taller cards spread them further apart.
            Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.SpaceEvenly) {
                // Clip comes before background, so the 20% alpha accent fill is drawn as a 44dp
                // circle rather than a square.
                Box(
                    Modifier.size(44.dp).clip(CircleShape).background(accentColor.copy(alpha = 0.2f)),
                    contentAlignment = Alignment.Center
                ) {
                    // A 24dp icon centered in the 44dp badge leaves (44 - 24) / 2 = 10dp on each
                    // side.
                    Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = accentColor)
                }
                // Grouping title and subtitle makes them a single child of the SpaceEvenly column,
                // so no gap opens between them.
                Column {
                    Text(
                        title,
                        color = accentColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // At 70% of the accent alpha, the subtitle reads lighter than the full-accent
                    // bold title.
                    Text(
                        subtitle,
                        color = accentColor.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}
