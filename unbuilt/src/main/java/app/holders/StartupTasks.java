/*
 * During class initialization, passes four IndexedProvider instances to Hooks.initScheduler in a
 * fixed order: request, default, scheduled, then config after InlineWorker is initialized. Only
 * the default and scheduled results are kept.
 */
package app.holders;

import app.hooks.Hooks;
import app.scheduling.WorkScheduler;
import app.workers.InlineWorker;

public abstract class StartupTasks {
    public static final WorkScheduler firstTask;
    public static final WorkScheduler secondTask;

    static {
        Hooks.initScheduler(new IndexedProvider(3));
        firstTask = Hooks.initScheduler(new IndexedProvider(0));
        secondTask = Hooks.initScheduler(new IndexedProvider(1));
        // Reading the field makes sure InlineWorker is initialized here.
        int state = InlineWorker.state;
        Hooks.initScheduler(new IndexedProvider(2));
    }

}
