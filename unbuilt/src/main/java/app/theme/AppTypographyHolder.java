package app.theme;

import app.core2.TypeScale;
import app.text.TextWeight;
import app.ui.compose.TextStyleSpec;
import app.util.Conversions;

/**
 * Holds the single type scale that AppTheme passes to its content.
 */
public abstract class AppTypographyHolder {
    public static final TypeScale appTypography;

    static {
        // Zero is passed as the first and fifth argument of every style below.
        // TypeScale takes fifteen styles by position, largest first. Each line height is 4 to 8 sp
        // above its font size, e.g. 40 sp text on a 48 sp line. Only the first two use negative
        // letter spacing, -1 sp and -0.5 sp, and a different last argument.
        appTypography = new TypeScale(new TextStyleSpec(0L, Conversions.sp(40), TextWeight.extraBold, Conversions.sp(-1), 0, Conversions.sp(48), 16645977), new TextStyleSpec(0L, Conversions.sp(32), TextWeight.bold, Conversions.spDecimal(-0.5d), 0, Conversions.sp(40), 16645977), new TextStyleSpec(0L, Conversions.sp(28), TextWeight.bold, 0L, 0, Conversions.sp(36), 16646105), new TextStyleSpec(0L, Conversions.sp(24), TextWeight.bold, 0L, 0, Conversions.sp(32), 16646105), new TextStyleSpec(0L, Conversions.sp(20), TextWeight.semiBold, 0L, 0, Conversions.sp(28), 16646105), new TextStyleSpec(0L, Conversions.sp(18), TextWeight.semiBold, 0L, 0, Conversions.sp(24), 16646105), new TextStyleSpec(0L, Conversions.sp(18), TextWeight.semiBold, 0L, 0, Conversions.sp(24), 16646105), new TextStyleSpec(0L, Conversions.sp(16), TextWeight.medium, 0L, 0, Conversions.sp(22), 16646105), new TextStyleSpec(0L, Conversions.sp(14), TextWeight.medium, 0L, 0, Conversions.sp(20), 16646105), new TextStyleSpec(0L, Conversions.sp(16), TextWeight.normal, 0L, 0, Conversions.sp(24), 16646105), new TextStyleSpec(0L, Conversions.sp(14), TextWeight.normal, 0L, 0, Conversions.sp(20), 16646105), new TextStyleSpec(0L, Conversions.sp(12), TextWeight.normal, 0L, 0, Conversions.sp(16), 16646105), new TextStyleSpec(0L, Conversions.sp(14), TextWeight.semiBold, 0L, 0, Conversions.sp(20), 16646105), new TextStyleSpec(0L, Conversions.sp(12), TextWeight.medium, 0L, 0, Conversions.sp(16), 16646105), new TextStyleSpec(0L, Conversions.sp(10), TextWeight.medium, 0L, 0, Conversions.sp(14), 16646105));
    }
}
