package app.tabs;

import vector.VectorIcon;

/**
 * A bottom-bar destination: route identifies it, label names it, and two icons mark selected and
 * unselected.
 */
public abstract class Tab {
    public final String label;
    public final String route;
    public final VectorIcon selectedIcon;
    public final VectorIcon unselectedIcon;

    public Tab(String route, String label, VectorIcon selectedIcon, VectorIcon unselectedIcon) {
        this.route = route;
        this.label = label;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }
}
