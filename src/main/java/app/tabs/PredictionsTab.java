/*
 * Defines the single Predictions tab with route "predictions", label "Predictions" and Star icons.
 * A static block picks the filled icon for the selected state and the outlined one otherwise. Any
 * two PredictionsTab objects compare equal and hash to one constant.
 */
package app.tabs;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.ArrayList;

public final class PredictionsTab extends Tab {
    public static final PredictionsTab PREDICTIONS;

    static {
        // Filled when selected, outlined otherwise, as on the other tabs.
        ImageVector selectedIcon = androidx.compose.material.icons.filled.StarKt.getStar(androidx.compose.material.icons.Icons.Filled.INSTANCE);
        ImageVector unselectedIcon = androidx.compose.material.icons.outlined.StarKt.getStar(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
        PREDICTIONS = new PredictionsTab("predictions", "Predictions", selectedIcon, unselectedIcon);
    }

    /**
     * Only the class is checked, so the fields never affect the result; a PredictionsTab built
     * with other icons still equals PREDICTIONS.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PredictionsTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1728390447;
    }

    @Override
    public final String toString() {
        return "Predictions";
    }

    public PredictionsTab(String route, String label, ImageVector selectedIcon, ImageVector unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
