/*
 * Defines the single Home tab, built once as a static field with route "home", label "Home" and
 * the filled and outlined Home icons for the selected and unselected states. Any two HomeTab
 * objects compare equal.
 */
package app.tabs;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class HomeTab extends Tab {
    public static final HomeTab HOME = new HomeTab("home", "Home",
            androidx.compose.material.icons.filled.HomeKt.getHome(androidx.compose.material.icons.Icons.Filled.INSTANCE),
            androidx.compose.material.icons.outlined.HomeKt.getHome(androidx.compose.material.icons.Icons.Outlined.INSTANCE));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeTab)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed value, so every HomeTab hashes alike, which matches equals.
     */
    @Override
    public final int hashCode() {
        return 66160754;
    }

    @Override
    public final String toString() {
        return "Home";
    }

    public HomeTab(String route, String label, ImageVector selectedIcon, ImageVector unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
