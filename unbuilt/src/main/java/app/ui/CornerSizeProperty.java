/*
 * Reads and writes one slot of a CornerShapeDrawable's cornerSizes array, picked by index, through
 * the F and S overrides. A write that changes the slot also pushes a scaled corner radius to the
 * MaterialButton held by the drawable's listener, then invalidates the drawable.
 */
package app.ui;

import com.google.android.material.button.MaterialButton;

import corners.CornerChangeListener;

public final class CornerSizeProperty extends com.bumptech.glide.e_2 {
    /**
     * Position in cornerSizes that F reads and S writes; it must lie within the array's length.
     */
    public final int index;

    public CornerSizeProperty(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final float F(CornerTarget target) {
        CornerShapeDrawable drawable = (CornerShapeDrawable) target;
        float[] cornerSizes = drawable.cornerSizes;
        // With no array yet, reads report 0 and writes are dropped.
        if (cornerSizes != null) {
            return cornerSizes[this.index];
        }
        return 0.0f;
    }

    @Override
    public final void S(CornerTarget target, float f) {
        CornerShapeDrawable drawable = (CornerShapeDrawable) target;
        float[] cornerSizes = drawable.cornerSizes;
        if (cornerSizes != null) {
            int i = this.index;
            // Equal values return early, so repeated writes of the same size neither touch the
            // button nor invalidate.
            if (cornerSizes[i] != f) {
                cornerSizes[i] = f;
                CornerChangeListener listener = drawable.cornerListener;
                if (listener != null) {
                    float cornerRadius = drawable.getCornerRadius();
                    MaterialButton button = (MaterialButton) listener.target;
                    // The button follows 11% of the current corner radius
                    int scaledRadius = (int) (cornerRadius * 0.11F);
                    // The int cast truncates: a radius of 40 gives 4.4, stored as 4. The button is
                    // only changed when that differs from its current y.
                    if (button.y != scaledRadius) {
                        button.y = scaledRadius;
                        button.j();
                        button.invalidate();
                    }
                }
                drawable.invalidateSelf();
            }
        }
    }
}
