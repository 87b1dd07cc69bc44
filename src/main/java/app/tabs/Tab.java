/*
 * Holds the route, label and two icons that each tab subclass passes in once; the fields are
 * final, so a tab never changes after construction.
 */
package app.tabs;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class Tab {
    public final String label;
    public final String route;
    public final ImageVector selectedIcon;
    public final ImageVector unselectedIcon;

    public Tab(String route, String label, ImageVector selectedIcon, ImageVector unselectedIcon) {
        this.route = route;
        this.label = label;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }
}
