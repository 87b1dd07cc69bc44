/*
 * Runs a stored Action in a way chosen by a kind code. Kinds 0, 1, 3 and 4 each hand the action to
 * a different external dispatch helper. Every other kind invokes the action directly on the thread
 * that calls run.
 */
package app.tasks2;

import app.functions.Action;

import com.inmobi.media.f0_2;
import com.yandex.div.histogram.DefaultTaskExecutor;
import com.yandex.div.internal.util.UiThreadHandler;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Action action;

    public TaskRunnable(int kind, Action action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // Kinds 2 and 5 through 8 behave exactly like the default branch. So an unknown kind,
        // including a negative one, also runs the action in place without an error.
        switch (this.kind) {
            case 0:
                DefaultTaskExecutor.a(this.action);
                return;
            case 1:
                UiThreadHandler.a(this.action);
                return;
            case 2:
                this.action.invoke();
                return;
            case 3:
                f0_2.b(this.action);
                return;
            case 4:
                f0_2.a(this.action);
                return;
            case 5:
                this.action.invoke();
                return;
            case 6:
                this.action.invoke();
                return;
            case 7:
                this.action.invoke();
                return;
            case 8:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
