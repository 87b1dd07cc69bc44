package app.tabs;

import live.LiveIcon;

import vector.VectorIcon;

/**
 * All LiveTab instances compare equal, and the hash is a constant to match; LIVE is the shared
 * one.
 */
public final class LiveTab extends Tab {
    public static final LiveTab LIVE = new LiveTab("live", "Live",
            com.bumptech.glide.d_2.B(),
            LiveIcon.unselected());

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

    public LiveTab(String route, String label, VectorIcon selectedIcon, VectorIcon unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
