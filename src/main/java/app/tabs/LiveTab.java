/*
 * Defines the single Live tab, with route "live", label "Live" and the filled and outlined
 * PlayArrow icons for the selected and unselected states. Equality and hashing depend only on the
 * class, not on the fields.
 */
package app.tabs;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class LiveTab extends Tab {
    public static final LiveTab LIVE = new LiveTab("live", "Live",
            androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE),
            androidx.compose.material.icons.outlined.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Outlined.INSTANCE));

    /**
     * Any LiveTab equals any other, so a freshly built one matches LIVE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 66274431;
    }

    @Override
    public final String toString() {
        return "Live";
    }

    public LiveTab(String route, String label, ImageVector selectedIcon, ImageVector unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
