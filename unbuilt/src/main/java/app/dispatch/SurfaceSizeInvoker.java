/*
 * Callback holding a width and height that, on invoke, go either to xn0.a with the value cast to
 * ke2 for kind 0, or to a PlayerListener's onSurfaceSizeChanged for any other kind.
 */
package app.dispatch;

import player.PlayerListener;

import util.ListenerEvent;

import yads.ke2;
import yads.kf1;
import yads.xn0;

public final class SurfaceSizeInvoker implements kf1, ListenerEvent {
    public final int kind;
    public final int width;
    public final int height;

    /**
     * Arguments come in the order width, height, kind, and the sizes are stored without any range
     * check.
     */
    public SurfaceSizeInvoker(int width, int height, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object value) {
        switch (this.kind) {
            case 0:
                xn0.a(this.width, this.height, (ke2) value);
                return;
            default:
                ((PlayerListener) value).onSurfaceSizeChanged(this.width, this.height);
                return;
        }
    }
}
