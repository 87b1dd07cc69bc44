/*
 * Defines the single Purchase tab with route "purchase" and label "Purchase", using the filled and
 * outlined Home icons for its selected and unselected states. Equality depends only on the class.
 */
package app.tabs;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class PurchaseTab extends Tab {
    public static final PurchaseTab PURCHASE = new PurchaseTab(
        "purchase", 
        "Purchase",
            androidx.compose.material.icons.filled.HomeKt.getHome(androidx.compose.material.icons.Icons.Filled.INSTANCE),
            androidx.compose.material.icons.outlined.HomeKt.getHome(androidx.compose.material.icons.Icons.Outlined.INSTANCE));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchaseTab)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, so all PurchaseTab objects, which equals treats as one, land in the same
     * bucket.
     */
    @Override
    public final int hashCode() {
        return -1421895916;
    }

    @Override
    public final String toString() {
        return "Purchase";
    }

    public PurchaseTab(String route, String label, ImageVector selectedIcon, ImageVector unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
