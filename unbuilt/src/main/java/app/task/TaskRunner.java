/*
 * Runnable whose taskId selects a job that uses the stored context. Id 0 queues task 1 on a new
 * single-thread executor, and id 1 starts TaskScheduler with its default callback. Ids 2 and 3,
 * and any other id, each pass the context to a different static helper.
 */
package app.task;

import android.content.Context;

import com.applovin.impl.j9_2;
import com.inmobi.media.De;
import com.inmobi.media.Ya;

import common.KeyedCallback;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskRunner implements Runnable {
    public final int taskId;
    public final Context context;
    public TaskRunner(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Runs task 1 on a single background thread.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(
                        0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()
                );
                executor.execute(new TaskRunner(context, 1));
                break;
            case 1:
                j9_2 waitingCtx = new j9_2(3);
                KeyedCallback taskExecutor = TaskScheduler.defaultCallback;
                TaskScheduler.start(context, waitingCtx, taskExecutor, false);
                break;
            case 2:
                De.b(context);
                break;
            case 3:
                De.d(context);
                break;
            default:
                Ya.a(context);
        }
    }
}
