package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The few fixed colours the predictions screen draws with; everything else comes from
 * MaterialTheme.colorScheme. The header is white text on a green gradient, so it reads the same
 * in light and dark themes.
 */
object AppColors {
    /** Top of the header gradient. */
    val headerGradientTop = Color(0xFF1B5E20)

    /** Bottom of the header gradient. */
    val headerGradientBottom = Color(0xFF2E7D32)

    /** Text and icons on the header gradient. */
    val onHeader = Color.White

    /** The expert tip, its panel (at low alpha) and the search cursor. */
    val accent = Color(0xFF43A047)
}
