package app.theme;

import android.view.View;

import app.appearance.SystemAppearance;
import app.compose.ZeroArgLambda;
import app.core2.ColorSet;
import app.core2.Themes;
import app.core2.VelocityVector;
import app.functions.Action;
import app.lambda.ContentLambda;
import app.platform.PlatformLocals;
import app.runtime.ComposeContext;
import app.runtime.Effects;
import app.runtime.RestartScope;
import app.runtime.SlotValues;
import app.runtime.StaticLocal;
import app.tabs.TabContentLambda;
import app.tokens.ColorTokens;

/**
 * Builds a light and a dark ColorSet once, at class initialization. It also offers a composable
 * wrapper that chooses one of the two sets and provides it, with the shared app typography, around
 * the given content. The wrapper follows the composer's restart-group protocol. When told to skip,
 * it jumps to the group end. Otherwise it resolves the theme flag, runs a remembered side effect
 * tied to the host View unless that view is in edit mode, and provides the theme. On both paths it
 * then attaches a restart block to the returned scope.
 */
public abstract class AppTheme {
    public static final ColorSet lightColors;
    public static final ColorSet darkColors;

    static {
        // Palette and ColorTokens values are read into locals first, because several of them fill
        // more than one positional slot in the color sets below.
        long primary = Palette.primary;
        long onPrimary = Palette.onPrimary;
        long secondary = Palette.secondary;
        long accent = Palette.accent;
        long tertiary = Palette.tertiary;
        long surface = Palette.surface;
        long onSurface = Palette.onSurface;
        long surfaceVariant = Palette.surfaceVariant;
        long onSurfaceVariant = Palette.onSurfaceVariant;
        long error = Palette.error;
        long muted = Palette.muted;
        long outline = Palette.outline;
        StaticLocal shapes = VelocityVector.shapes;
        long inversePrimary_ = ColorTokens.inversePrimary;
        long secondaryContainer_ = ColorTokens.secondaryContainer;
        long primaryContainer_ = ColorTokens.primaryContainerAlt;
        long primaryContainer = ColorTokens.primaryContainer;
        long tertiaryContainer_ = ColorTokens.tertiaryContainerAlt;
        long tertiaryContainer = ColorTokens.tertiaryContainer;
        long inverseSurface_ = ColorTokens.inverseSurface;
        long inverseOnSurface = ColorTokens.inverseOnSurface;
        long surfaceTint = ColorTokens.surfaceTint;
        long surfaceBright = ColorTokens.surfaceBright;
        long surfaceDim = ColorTokens.surfaceDim;
        long surfaceContainerLowest = ColorTokens.surfaceContainerLowest;
        long surfaceContainerLow = ColorTokens.surfaceContainerLow;
        long surfaceContainer = ColorTokens.surfaceContainer;
        long surfaceContainerHigh = ColorTokens.surfaceContainerHigh;
        long surfaceContainerHighest = ColorTokens.surfaceContainerHighest;
        long scrim = ColorTokens.scrim;
        long tertiaryFixed = ColorTokens.tertiaryFixed;
        long tertiaryFixedDim = ColorTokens.tertiaryFixedDim;
        long onTertiaryFixed = ColorTokens.onTertiaryFixed;
        long onTertiaryFixedVariant = ColorTokens.onTertiaryFixedVariant;
        long primaryFixed = ColorTokens.primaryFixed;
        long primaryFixedDim = ColorTokens.primaryFixedDim;
        long onPrimaryFixed = ColorTokens.onPrimaryFixed;
        long onPrimaryFixedVariant = ColorTokens.onPrimaryFixedVariant;
        long secondaryFixed = ColorTokens.secondaryFixed;
        long secondaryFixedDim = ColorTokens.secondaryFixedDim;
        long onSecondaryFixed = ColorTokens.onSecondaryFixed;
        long onSecondaryFixedVariant = ColorTokens.onSecondaryFixedVariant;
        // The light set is filled strictly by position. Primary fills three slots, onPrimary three
        // and surface four, so swapping or inserting an argument shifts every later role.
        lightColors = new ColorSet(primary, onPrimary, secondary, primary, primaryContainer_, accent, onPrimary, tertiary, surface, onSurface, onPrimary, inversePrimary_, secondaryContainer_, surfaceVariant, surface, onSurfaceVariant, surface, error, muted, primary, primaryContainer, tertiaryContainer_, outline, surface, tertiaryContainer, inverseSurface_, inverseOnSurface, surfaceTint, surfaceBright,
                surfaceDim, scrim, surfaceContainerLowest, surfaceContainerLow, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant);
        long surfaceVariant_ = Palette.surfaceAlt;
        // The dark set is built through VelocityVector.buildColors instead. It reuses some
        // light-palette values, and Palette.surfaceAlt fills five of its slots. The final argument
        // is a constant int literal.
        darkColors = VelocityVector.buildColors(onPrimary, surface, secondary, surface, accent, surfaceVariant_, tertiary, surfaceVariant_, onSurface, surfaceVariant_, Palette.highlight, surfaceVariant_, Palette.shade, surfaceVariant_, Palette.tint, Palette.border, outline, surface, -13101040);
    }

    public static final void ThemedContainer(boolean lightTheme, ContentLambda content, ComposeContext composer, int changed) {
        composer.startRestartGroup(506646014);
        // Forcing the value-2 bit makes the mask test depend only on the 1 and 16 bits of changed.
        // For example, changed = 16 gives dirty = 18 and (18 & 0x13) == 18, so false is passed.
        // Changed = 0 gives dirty = 2, so true is passed.
        int dirty = changed | 2;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            composer.startDefaults();
            // The caller's lightTheme survives only when bit 1 of changed is set and the defaults
            // are still valid. In every other case it is replaced by the system appearance read
            // through the composer.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                lightTheme = SystemAppearance.isLightTheme(composer);
            }
            composer.endDefaults();
            ColorSet colors = lightTheme ? lightColors : darkColors;
            // isInEditMode is true when the view is being rendered by a layout design tool. In
            // that case the side-effect branch is skipped, but the colors are still provided.
            View view = (View) composer.consume(PlatformLocals.localView);
            if (!view.isInEditMode()) {
                // The two branches open replace groups under different keys so the composer keeps
                // their slots apart. The end call below closes whichever group was opened.
                composer.startReplaceGroup(976577055);
                // The remembered effect is rebuilt whenever the view or the theme flag changes.
                boolean invalid = composer.changedInstance(view) | composer.changed(lightTheme);
                Object cached = composer.rememberedValue();
                // SlotValues.empty marks a slot with nothing remembered yet, so the lambda is also
                // created on first composition.
                if (invalid || cached == SlotValues.empty) {
                    cached = new ZeroArgLambda(view, lightTheme);
                    composer.updateRememberedValue(cached);
                }
                // Because the remembered instance is passed, an unchanged view and flag hand the
                // same Action object to Effects.sideEffect on each recomposition.
                Effects.sideEffect((Action) cached, composer);
            } else {
                composer.startReplaceGroup(974613732);
            }
            composer.end(false);
            // The colors come from the flag as resolved above, not necessarily as passed in.
            Themes.provideTheme(colors, null, AppTypographyHolder.appTypography, content, composer, 3456);
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, its block is set to a TabContentLambda. That lambda
        // holds the resolved flag, the content, the original changed mask and the value 2.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TabContentLambda(lightTheme, content, changed, 2);
        }
    }
}
