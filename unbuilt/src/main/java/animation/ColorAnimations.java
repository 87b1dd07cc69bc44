/*
 * Animates a packed color value during composition. It keeps one color-to-vector mapping for each
 * color space in a composer slot and hands the animation to ValueAnimations.animate with the
 * chosen spec and label.
 */
package animation;

import colorspace.ColorGamut;
import graphics.ColorValue;
import lambdas.TaggedFunction;
import motion.SpecFactory;
import motion.SpringConfig;
import motion.ValueAnimations;
import motion.VectorMapping;
import runtime.ComposeContext;
import runtime.SlotMarker;
import runtime.ValueState;

public abstract class ColorAnimations {
    public static final SpringConfig DefaultColorSpec = SpecFactory.spring(0.0f, 0.0f, null, 7);

    // bits 2 and 4 of defaults pick the default spec and the default label
    public static final ValueState animateColor(long initialValue, SpringConfig animationSpec, ComposeContext composer, int changedFlags, int defaults) {
        SpringConfig spec = (defaults & 2) != 0 ? DefaultColorSpec : animationSpec;
        String label = (defaults & 4) != 0 ? "ColorAnimation" : "tab_color";
        // The mapping depends on the color space, so a new color space forces a rebuild.
        // SlotMarker.EMPTY means this slot has no stored value yet, as on the first pass.
        boolean changed = composer.hasChanged(ColorValue.colorSpaceOf(initialValue));
        Object remember = composer.storedValue();
        if (changed || remember == SlotMarker.EMPTY) {
            ColorGamut colorSpace = ColorValue.colorSpaceOf(initialValue);
            VectorConverter valueToVector = VectorConverter.COLOR;
            TaggedFunction convert = new TaggedFunction(26, colorSpace);
            VectorMapping created = new VectorMapping(valueToVector, convert);
            // Storing the new mapping lets later passes with the same color space reuse it and not
            // build another.
            composer.storeValue(created);
            remember = created;
        }
        VectorMapping adapter = (VectorMapping) remember;
        // The shift moves the caller's changed bits up six places, and the mask keeps only bits 13
        // to 15. For example, 0x380 becomes 0xE000 and is kept, while 0x40 becomes 0x1000 and is
        // dropped.
        return ValueAnimations.animate(new ColorValue(initialValue), adapter, spec, null, label, composer, changedFlags << 6 & 0xe000, 8);
    }
}
