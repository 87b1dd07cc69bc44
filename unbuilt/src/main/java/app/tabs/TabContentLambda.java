/*
 * Wraps one of four composable calls in a two-argument callback whose invoke takes a composer and
 * an integer of changed flags. The kind field, set by the constructor, picks the branch. Kind 0
 * draws a tab's icon, 1 passes flag and content to q1_2.d, and 2 wraps a block in
 * AppTheme.ThemedContainer. Any other kind renders ScreenComposables.content for a state.
 */
package app.tabs;

import androidx.datastore.preferences.protobuf.q1_2;

import common.NoResult;

import content.ComposableBlock;

import functions.Callback2;

import material.IconComposables;

import runtime.ComposerSupport;
import runtime.UiComposer;

import screens.ScreenComposables;

import state.ScreenState;

import app.theme.AppTheme;

public final class TabContentLambda implements Callback2 {
    // Selects which composable this lambda renders
    public final int kind;

    public final Object target;
    public final boolean flag;

    /**
     * Always sets kind 3, which reaches the default screen-content branch.
     */
    public TabContentLambda(ScreenState state, boolean flag, int flags) {
        this.kind = 3;
        this.target = state;
        this.flag = flag;
    }

    public TabContentLambda(boolean flag, Callback2 content, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = content;
    }

    /**
     * Kind 0: the icon branch draws selectedIcon when selected is true and unselectedIcon
     * otherwise.
     */
    public TabContentLambda(boolean selected, Tab tab) {
        this.kind = 0;
        this.flag = selected;
        this.target = tab;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Tab tab = (Tab) target;
                UiComposer composer = (UiComposer) composerObj;
                int intValue = (Integer) changedObj;
                // With changed 2 the arguments are 0 and false, and with changed 1 they are 1 and
                // true; when shouldRun returns false, the group is skipped.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    IconComposables.icon(this.flag ? tab.selectedIcon : tab.unselectedIcon,
                            tab.label, null, 0L, composer, 0, 12);
                } else {
                    composer.skipGroup();
                }
                return NoResult.VALUE;
            case 1:
                Callback2 content = (Callback2) target;
                UiComposer composer2 = (UiComposer) composerObj;
                ((Integer) changedObj).getClass();
                q1_2.d(this.flag, content, composer2, ComposerSupport.changedFlags(1));
                return NoResult.VALUE;
            case 2:
                ComposableBlock block = (ComposableBlock) target;
                UiComposer composer3 = (UiComposer) composerObj;
                ((Integer) changedObj).getClass();
                AppTheme.ThemedContainer(this.flag, block, composer3,
                        ComposerSupport.changedFlags(49));
                return NoResult.VALUE;
            default:
                ScreenState state = (ScreenState) target;
                UiComposer composer4 = (UiComposer) composerObj;
                ((Integer) changedObj).getClass();
                ScreenComposables.content(state, this.flag, composer4, ComposerSupport.changedFlags(1));
                return NoResult.VALUE;
        }
    }
}
