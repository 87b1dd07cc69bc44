/*
 * Defines the single Tips tab with route "tips", label "Tips" and ThumbUp icons, filled when
 * selected and outlined otherwise. Any two TipsTab objects are equal and hash to the same
 * constant.
 */
package app.tabs;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class TipsTab extends Tab {

    public static final TipsTab TIPS = new TipsTab("tips", "Tips",
            androidx.compose.material.icons.filled.ThumbUpKt.getThumbUp(androidx.compose.material.icons.Icons.Filled.INSTANCE),
            androidx.compose.material.icons.outlined.ThumbUpKt.getThumbUp(androidx.compose.material.icons.Icons.Outlined.INSTANCE));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TipsTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 66512587;
    }

    /**
     * Returns a fixed name rather than the label field, so a TipsTab built with another label
     * still prints "Tips".
     */
    @Override
    public final String toString() {
        return "Tips";
    }

    public TipsTab(String route, String label, ImageVector selectedIcon, ImageVector unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
