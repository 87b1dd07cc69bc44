/*
 * Renders one gossip article in Compose: an optional quoted title, a fading divider, the HTML body
 * as plain text and, when there is a link, a full-width button that opens it through an
 * ACTION_VIEW intent. An instance is called like a function inside composition. For the card, it
 * builds a second instance with kind 0 and invokes it inside the Card, so the bare and carded
 * forms always draw the same body. A day's empty gossip, with every field blank, draws only the
 * divider and an empty text.
 */
package app.premium

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.predictions.model.Gossip

/**
 * kind 0 draws the card body; any other kind wraps that body in a Card by passing the same gossip
 * and context back with kind 0.
 */
class GossipCardContent(
val gossip: Gossip,
val context: Context,
val kind: Int
) {

    /**
     * The composable operator invoke lets a caller write GossipCardContent(gossip, context,
     * kind)() in a composable; it reads MaterialTheme, so it cannot run outside composition.
     */
    @Composable
    operator fun invoke() {
        // Only 0 selects the bare body; every other value, negatives included, gets the Card.
        when (kind) {
            0 -> {
                    Column(modifier = Modifier.padding(24.dp)) {
                        // The quote row and the spacer after it are skipped entirely for a blank
                        // title, so the divider then sits at the top.
                        if (!gossip.title.isBlank()) {
                            Row {
                                Text(
                                    "\u201c",
                                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.displayMedium
                                )
                                Spacer(Modifier.width(4.dp))
                                Text(
                                    gossip.title,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.headlineSmall
                                )
                            }
                            Spacer(Modifier.height(16.dp))
                        }
                        // A 2dp divider that fades from primary, through primary at 30% alpha, to
                        // transparent.
                        Box(
                            Modifier.fillMaxWidth().height(2.dp).background(
                                Brush.horizontalGradient(
                                    listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f), Color.Transparent)
                                )
                            )
                        )
                        // The 20dp gap after the divider is drawn for every gossip, unlike the
                        // 16dp gap that comes with the title.
                        Spacer(Modifier.height(20.dp))
                        // fromHtml in FROM_HTML_MODE_COMPACT decodes tags and entities, and
                        // toString() keeps only the characters, so bold text or links in the body
                        // show as plain text: "<b>Deal</b> &amp; more" becomes "Deal & more".
                        val description = Html.fromHtml(gossip.body, Html.FROM_HTML_MODE_COMPACT).toString()
                        val bodyStyle = MaterialTheme.typography.bodyLarge
                        // Lines sit 1.4 times the bodyLarge font size apart, so a 16sp style gives
                        // 22.4sp.
                        Text(
                            description,
                            color = MaterialTheme.colorScheme.onSurface,
                            lineHeight = bodyStyle.fontSize * 1.4,
                            style = bodyStyle
                        )
                        // A blank link leaves out both the button and the spacer above it, so the
                        // body text then ends the column.
                        if (!gossip.link.isBlank()) {
                            Spacer(Modifier.height(24.dp))
                            // Keyed on gossip and context, so the click action is rebuilt only when
                            // either changes.
                            val onClick = remember(gossip, context) { { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(gossip.link))) } }
                            Button(
                                onClick = onClick,
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(12.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.primary,
                                    contentColor = MaterialTheme.colorScheme.onPrimary
                                ),
                                content = { ReadFullStoryRow(gossip) }
                            )
                        }
                    }
            }
            else -> {
                // The card adds 16dp of padding outside itself and the body keeps its own 24dp
                // inside, so text starts 40dp from the edge of the space the card is given.
                Card(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                    content = { GossipCardContent(gossip, context, 0)() }
                )
            }
        }
    }
}
