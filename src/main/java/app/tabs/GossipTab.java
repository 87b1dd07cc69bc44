package app.tabs;

import androidx.datastore.preferences.protobuf.q1_2;

import graphics.Colors;
import graphics.SolidBrush;

import mapping.LeagueMapper;

import paths.PathCommands;

import vector.PathFillTypes;
import vector.VectorIcon;
import vector.VectorIconBuilder;

/**
 * Single shared instance built once in the static block below.
 */
public final class GossipTab extends Tab {
    public static final GossipTab GOSSIP;

    static {
        // The selected icon comes from elsewhere; only the outlined one is built here.
        VectorIcon selectedIcon = q1_2.B();
        VectorIcon unselectedIcon = LeagueMapper.swapHorizIcon;
        // Build the outlined icon once and cache it
        if (unselectedIcon == null) {
            // 24 by 24 viewport; coordinates below are in that space.
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.SwapHoriz", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillTypes.DEFAULT;
            SolidBrush fill = new SolidBrush(Colors.BLACK);
            PathCommands path = new PathCommands(3);
            // Left-pointing arrow: tip at (3,15), head from y 11 to 19, shaft y 14 to 16 reaching
            // x 14.
            path.moveTo(6.99F, 11.0F);
            path.lineTo(3.0F, 15.0F);
            path.lineToRelative(3.99F, 4.0F);
            path.verticalLineToRelative(-3.0F);
            path.horizontalLineTo(14.0F);
            path.verticalLineToRelative(-2.0F);
            path.horizontalLineTo(6.99F);
            path.verticalLineToRelative(-3.0F);
            path.close();
            // Right-pointing arrow: tip at (21,9), head from y 5 to 13, shaft y 8 to 10 starting
            // at x 10.
            path.moveTo(21.0F, 9.0F);
            path.lineToRelative(-3.99F, -4.0F);
            path.verticalLineToRelative(3.0F);
            path.horizontalLineTo(10.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(7.01F);
            path.verticalLineToRelative(3.0F);
            path.lineTo(21.0F, 9.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            unselectedIcon = builder.build();
            LeagueMapper.swapHorizIcon = unselectedIcon;
        }
        GOSSIP = new GossipTab("gossip", "Gossip", selectedIcon, unselectedIcon);
    }

    /**
     * Every GossipTab equals every other, so a second one built through the public constructor
     * matches GOSSIP.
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

    /**
     * Constant so that all equal instances share one hash.
     */
    @Override
    public final int hashCode() {
        return -872458430;
    }

    @Override
    public final String toString() {
        return "Gossip";
    }

    public GossipTab(String route, String label, VectorIcon selectedIcon, VectorIcon unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
