/*
 * Composes a header. When visible, it emits a column node holding a top bar and the tab bar for
 * the navigator; otherwise it emits an empty group. The two branches use different group keys, and
 * both close through the same end(false) call, so group nesting stays balanced either way.
 */
package app.tabs;

import common.NoResult;

import functions.Callback2;

import layout.Arrangements;
import layout.ColumnLayout;
import layout.ColumnPolicy;

import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.Modifiers;
import modifier.UiModifier;

import navigation.NavigatorState;

import node.NodeFactory;
import node.NodeSetters;
import node.UiNode;

import runtime.ComposerSupport;
import runtime.ScopeLocals;
import runtime.UiComposer;

import widgets.TopBar;

public final class TabHeaderLambda implements Callback2 {
    public final NavigatorState navigator;

    public final boolean visible;
    public final boolean collapsed;

    public TabHeaderLambda(boolean visible, boolean collapsed, NavigatorState navigatorState) {
        this.visible = visible;
        this.collapsed = collapsed;
        this.navigator = navigatorState;
    }

    @Override
    public final Object invoke(Object value, Object state) {
        UiComposer composer = (UiComposer) value;
        int intValue = (Integer) state;
        // Runs only when shouldRun allows it for the low bits of the changed mask; otherwise the
        // whole group is skipped.
        if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
            if (this.visible) {
                composer.startGroup(239333053);
                ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                ScopeLocals locals = composer.currentLocals();
                UiModifier modifier = Modifiers.materialize(composer, EmptyModifier.INSTANCE);
                UiNode.companion.getClass();
                NodeFactory factory = NodeSetters.factory;
                composer.startNode();
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and updated by the setters below.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.reuseNode();
                }
                // The setters must follow creation or reuse, since they write to the current node.
                ComposerSupport.set(NodeSetters.setMeasurePolicy, composer, policy);
                ComposerSupport.set(NodeSetters.setLocals, composer, locals);
                ComposerSupport.setKeyHash(composer, hashCode, NodeSetters.setKeyHash);
                ComposerSupport.apply(composer, NodeSetters.onInit);
                ComposerSupport.set(NodeSetters.setModifier, composer, modifier);
                // The top bar gets the inverse of collapsed, and both children are emitted inside
                // the column node before it closes.
                TopBar.render(null, !this.collapsed, composer, 0);
                TabScreen.TabBar(this.navigator, TabScreen.TABS, composer, 0);
                // Closes the node opened by startNode; the end(false) below then closes the group.
                composer.end(true);
            } else {
                composer.startGroup(233440325);
            }
            composer.end(false);
        } else {
            composer.skipGroup();
        }
        return NoResult.VALUE;
    }
}
