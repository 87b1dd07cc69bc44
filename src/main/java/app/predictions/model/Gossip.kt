/*
 * Holds one gossip item's date, title, body, button label and link.
 */
package app.predictions.model

data class Gossip(
    val date: String,
    val title: String,
    val body: String,
    val buttonText: String,
    val link: String
)
