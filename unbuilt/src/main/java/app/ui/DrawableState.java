/*
 * Holds the drawing parameters of a CornerShapeDrawable as a Drawable.ConstantState, so several
 * drawables can be created from one set of values. One constructor starts from a shape model with
 * default settings, the other copies every field of an existing state, and newDrawable turns the
 * state into a fresh drawable.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableState extends Drawable.ConstantState {
    public Rect bounds;
    public ColorStateList fillTint;
    public float scaleX;
    public float scaleY;
    public int alpha;
    public float rotation;
    public float elevation;
    public int insetLeft;
    public int insetTop;
    public Paint.Style paintStyle;
    public ColorStateList strokeTint;
    public float cornerSize;
    public ShapeModel shapeState;
    public AppearanceModel shapeAppearance;
    public shadow.ShadowState shadowState;
    public ColorStateList backgroundTint;
    /**
     * Defaults are assigned first and then overwritten from the source, so every field ends up
     * copied. Only bounds is duplicated into a new Rect; tints, shape and shadow objects stay
     * shared between the two states.
     */
    public DrawableState(DrawableState state) {
        fillTint = null;
        strokeTint = null;
        backgroundTint = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        bounds = null;
        scaleX = 1.0f;
        scaleY = 1.0f;
        alpha = 255;
        rotation = 0.0f;
        elevation = 0.0f;
        insetLeft = 0;
        insetTop = 0;
        paintStyle = Paint.Style.FILL_AND_STROKE;
        shapeState = state.shapeState;
        shapeAppearance = state.shapeAppearance;
        shadowState = state.shadowState;
        cornerSize = state.cornerSize;
        fillTint = state.fillTint;
        strokeTint = state.strokeTint;
        tintMode = state.tintMode;
        backgroundTint = state.backgroundTint;
        alpha = state.alpha;
        scaleX = state.scaleX;
        insetTop = state.insetTop;
        scaleY = state.scaleY;
        rotation = state.rotation;
        elevation = state.elevation;
        insetLeft = state.insetLeft;
        paintStyle = state.paintStyle;
        // A null source bounds leaves bounds null instead of creating an empty Rect.
        if (state.bounds != null) {
            bounds = new Rect(state.bounds);
        }
    }
    public PorterDuff.Mode tintMode;
    /**
     * Only the shape model is taken; shapeAppearance stays null and cornerSize stays 0 because
     * nothing assigns them here.
     */
    public DrawableState(ShapeModel state) {
        fillTint = null;
        strokeTint = null;
        backgroundTint = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        bounds = null;
        scaleX = 1.0f;
        scaleY = 1.0f;
        alpha = 255;
        rotation = 0.0f;
        elevation = 0.0f;
        insetLeft = 0;
        insetTop = 0;
        paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeState = state;
        this.shadowState = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports no configuration changes that this state depends on.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        CornerShapeDrawable drawableWrapperApi21;
        // Each call builds a separate drawable from this state and sets its pathDirty and
        // strokePathDirty flags to true.
        drawableWrapperApi21 = new CornerShapeDrawable(this);
        drawableWrapperApi21.pathDirty = true;
        drawableWrapperApi21.strokePathDirty = true;
        return drawableWrapperApi21;
    }
}
