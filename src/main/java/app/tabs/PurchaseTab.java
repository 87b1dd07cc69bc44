package app.tabs;

import androidx.datastore.preferences.protobuf.q1_2;

import vector.VectorIcon;

/**
 * All PurchaseTab instances compare equal, and the hash is a constant to match; PURCHASE is the
 * shared one, with route "purchase".
 */
public final class PurchaseTab extends Tab {
    public static final PurchaseTab PURCHASE = new PurchaseTab(
        "purchase", 
        "Purchase", 
        com.bumptech.glide.d_2.u(), 
        q1_2.y()
    );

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

    @Override
    public final int hashCode() {
        return -1421895916;
    }

    @Override
    public final String toString() {
        return "Purchase";
    }

    public PurchaseTab(String route, String label, VectorIcon selectedIcon, VectorIcon unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
