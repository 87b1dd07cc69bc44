/*
 * Shared callback that acts as a ViewCommand driving a SideSheetBehavior to a stored state, and as
 * a listener event that delivers that same int to analytics or player listeners. What target holds
 * depends on the path: setStateFromView always casts it to SideSheetBehavior, while invoke casts
 * it to dm1, PlaybackState or MediaEntry according to kind.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import commands.ViewCommand;

import java.lang.ref.Reference;

import playback.PlaybackState;

import player.MediaEntry;
import player.PlayerListener;
import player.Timeline;

import text.TextBuilder;

import util.ListenerEvent;

import yads.dm1;
import yads.ke2;
import yads.kf1;
import yads.xn0;

public final class SideSheetCallback implements kf1, ViewCommand, ListenerEvent {
    public final int kind;
    public final Object target;
    public final int state;

    public SideSheetCallback(Object behavior, int targetState, int kind) {
        this.kind = kind;
        this.target = behavior;
        this.state = targetState;
    }

    @Override
    public boolean setStateFromView(View view) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.target;
        int targetState = this.state;
        // States 1 and 2 are rejected with IllegalArgumentException; for example, a state of 2
        // produces the message STATE_SETTLING should not be set externally.
        if (targetState == 1 || targetState == 2) {
            throw new IllegalArgumentException(TextBuilder.concat(new StringBuilder("STATE_"),
                    targetState == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference viewRef = behavior.p;
        // When the behavior's reference p still resolves to a sheet view, the change is wrapped in
        // a p_2 task so it can either run now or be posted to that view.
        if (viewRef != null && viewRef.get() != null) {
            View sheet = (View) behavior.p.get();
            com.applovin.impl.adview.p_2 task = new com.applovin.impl.adview.p_2(behavior, targetState, 5);
            ViewParent parent = sheet.getParent();
            // Defer the state change until a pending layout pass has finished
            if (parent != null && parent.isLayoutRequested() && sheet.isAttachedToWindow()) {
                sheet.post(task);
                return true;
            }
            task.run();
            return true;
        }
        // With no reference, or one that has been cleared, the state goes straight to the
        // behavior's r method; every path returns true.
        behavior.r(targetState);
        return true;
    }

    @Override
    public void invoke(Object value) {
        // Kind 0 forwards to xn0.a with the value cast to ke2, and kind 2 reports the state
        // through onStateChanged; kind 1 has no case of its own and takes the default MediaEntry
        // path.
        switch (this.kind) {
            case 0:
                xn0.a((dm1) this.target, this.state, (ke2) value);
                return;
            case 2:
                PlaybackState playbackState = (PlaybackState) this.target;
                PlayerListener listener = (PlayerListener) value;
                Timeline timeline = playbackState.timeline;
                listener.onStateChanged(this.state);
                return;
            default:
                MediaEntry entry = (MediaEntry) this.target;
                int entryState = this.state;
                ((PlayerListener) value).onEntryChanged(entry, entryState);
                return;
        }
    }
}
