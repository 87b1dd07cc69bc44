/*
 * Runs each task at once on the calling thread, through one shared instance.
 */
package executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    /**
     * Runs synchronously, so execute returns only after the task ends, and any exception the task
     * throws reaches the caller.
     */
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        command.run();
    }
}
