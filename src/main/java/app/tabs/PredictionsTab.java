package app.tabs;

import graphics.Colors;
import graphics.SolidBrush;

import paths.PathCommands;

import predictions.PredictionsIcon;

import vector.MoveToNode;
import vector.PathFillTypes;
import vector.RelativeArcNode;
import vector.RelativeMoveNode;
import vector.VectorIcon;
import vector.VectorIconBuilder;

import java.util.ArrayList;

/**
 * Single shared instance; the outlined icon is cached in a static field so the class initialiser
 * builds it at most once.
 */
public final class PredictionsTab extends Tab {
    public static final PredictionsTab PREDICTIONS;

    static {
        VectorIcon selectedIcon = PredictionsIcon.selected();
        VectorIcon unselectedIcon = com.bumptech.glide.d_2.c;
        // Build the outlined icon once and cache it
        if (unselectedIcon == null) {
            // 24 by 24 viewport; coordinates below are in that space.
            VectorIconBuilder builder = new VectorIconBuilder("Outlined.Casino", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = PathFillTypes.DEFAULT;
            long color;
            SolidBrush fill = new SolidBrush(color = Colors.BLACK);
            PathCommands path = new PathCommands(3);
            // Outer square from 3 to 21 with corners of radius 2, traced counterclockwise on
            // screen.
            path.moveTo(19.0F, 3.0F);
            path.lineTo(5.0F, 3.0F);
            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.verticalLineToRelative(14.0F);
            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.horizontalLineToRelative(14.0F);
            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.lineTo(21.0F, 5.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.close();
            // Inner square from 5 to 19, traced the other way round, so under either even-odd or
            // nonzero filling only a 2-unit border is painted.
            path.moveTo(19.0F, 19.0F);
            path.lineTo(5.0F, 19.0F);
            path.lineTo(5.0F, 5.0F);
            path.horizontalLineToRelative(14.0F);
            path.verticalLineToRelative(14.0F);
            path.close();
            VectorIconBuilder.addPath(builder, path.nodes, fill);
            // Five dots, each drawn as a full circle from two arcs
            SolidBrush fill1 = new SolidBrush(color);
            // Each dot starts at its centre, moves 1.5 left, then two half arcs of radius 1.5
            // sweep +3 and -3 to close a circle 3 wide.
            ArrayList list = new ArrayList<>(32);
            // Centres (7.5,16.5), (7.5,7.5), (12,12), (16.5,16.5) and (16.5,7.5): four corners and
            // the middle, 4.5 apart.
            list.add(new MoveToNode(7.5F, 16.5F));
            list.add(new RelativeMoveNode(-1.5F, 0.0F));
            list.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            list.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            VectorIconBuilder.addPath(builder, list, fill1);
            SolidBrush fill2 = new SolidBrush(color);
            ArrayList list1 = new ArrayList<>(32);
            list1.add(new MoveToNode(7.5F, 7.5F));
            list1.add(new RelativeMoveNode(-1.5F, 0.0F));
            list1.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            list1.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            VectorIconBuilder.addPath(builder, list1, fill2);
            SolidBrush fill3 = new SolidBrush(color);
            ArrayList list2 = new ArrayList<>(32);
            list2.add(new MoveToNode(12.0F, 12.0F));
            list2.add(new RelativeMoveNode(-1.5F, 0.0F));
            list2.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            list2.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            VectorIconBuilder.addPath(builder, list2, fill3);
            SolidBrush fill4 = new SolidBrush(color);
            ArrayList list3 = new ArrayList<>(32);
            list3.add(new MoveToNode(16.5F, 16.5F));
            list3.add(new RelativeMoveNode(-1.5F, 0.0F));
            list3.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            list3.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            VectorIconBuilder.addPath(builder, list3, fill4);
            SolidBrush fill5 = new SolidBrush(color);
            ArrayList list4 = new ArrayList<>(32);
            list4.add(new MoveToNode(16.5F, 7.5F));
            list4.add(new RelativeMoveNode(-1.5F, 0.0F));
            list4.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
            list4.add(new RelativeArcNode(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
            VectorIconBuilder.addPath(builder, list4, fill5);
            // Stored back so later reads find it and skip the build.
            unselectedIcon = builder.build();
            com.bumptech.glide.d_2.c = unselectedIcon;
        }
        PREDICTIONS = new PredictionsTab("predictions", "Predictions", selectedIcon, unselectedIcon);
    }

    /**
     * Every PredictionsTab equals every other; the constant hash below keeps that consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PredictionsTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1728390447;
    }

    @Override
    public final String toString() {
        return "Predictions";
    }

    public PredictionsTab(String route, String label, VectorIcon selectedIcon, VectorIcon unselectedIcon) {
        super(route, label, selectedIcon, unselectedIcon);
    }
}
