/*
 * Reads the platform scroll friction once, when this class is first initialized.
 */
package animation;

import android.view.ViewConfiguration;

public abstract class ScrollDefaults {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();
}
