package app.ui;

public final class OffsetNegator {
    public final CornerShapeDrawable owner;

    public OffsetNegator(CornerShapeDrawable outerShadowLayoutNode) {
        this.owner = outerShadowLayoutNode;
    }

    // Relative offsets are returned as they are; others are shifted by the negated inset
    public Offset negateOffset(Offset offset) {
        if (!(offset instanceof RelativeOffset)) {
            // A new wrapper is built on each call, and it reads the owner's inset at that moment.
            return new AdjustedOffset(-this.owner.getInset(), offset);
        }
        return offset;
    }
}
