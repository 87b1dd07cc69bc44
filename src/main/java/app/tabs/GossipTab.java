/*
 * Defines the single Gossip tab as a static instance with its route, label and Info icons: filled
 * when selected and outlined otherwise. Equality ignores the fields, so any two GossipTab objects
 * are equal and share one fixed hash.
 */
package app.tabs;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class GossipTab extends Tab {
    public static final GossipTab GOSSIP;

    static {
        // Filled when selected, outlined otherwise, as on the other tabs.
        ImageVector selectedIcon = androidx.compose.material.icons.filled.InfoKt.getInfo(androidx.compose.material.icons.Icons.Filled.INSTANCE);
        ImageVector unselectedIcon = androidx.compose.material.icons.outlined.InfoKt.getInfo(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
        GOSSIP = new GossipTab("gossip", "Gossip", selectedIcon, unselectedIcon);
    }

    /**
     * True for any GossipTab, whatever its route, label or icons hold, so a newly built GossipTab
     * still equals GOSSIP.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GossipTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -872458430;
    }

    @Override
    public final String toString() {
        return "Gossip";
    }

    public GossipTab(String route, String label, ImageVector selectedIcon, ImageVector unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
