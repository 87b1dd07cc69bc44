package app.tabs;

import tips.TipsIcon;

import vector.VectorIcon;

/**
 * All TipsTab instances compare equal, and the hash is a constant to match; TIPS is the shared
 * one.
 */
public final class TipsTab extends Tab {

    public static final TipsTab TIPS = new TipsTab("tips", "Tips",
            com.bumptech.glide.e_2.E(), TipsIcon.unselected());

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

    @Override
    public final String toString() {
        return "Tips";
    }

    public TipsTab(String route, String label, VectorIcon selectedIcon, VectorIcon unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
