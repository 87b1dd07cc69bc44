package app.tabs;

import androidx.datastore.preferences.protobuf.q1_2;

import vector.VectorIcon;

/**
 * All HomeTab instances compare equal, and the hash is a constant to match; HOME is the shared
 * one.
 */
public final class HomeTab extends Tab {
    public static final HomeTab HOME = new HomeTab("home", "Home",
            com.bumptech.glide.d_2.u(),
            q1_2.y());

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

    @Override
    public final int hashCode() {
        return 66160754;
    }

    @Override
    public final String toString() {
        return "Home";
    }

    public HomeTab(String route, String label, VectorIcon selectedIcon, VectorIcon unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
