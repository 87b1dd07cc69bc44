package tasks;

import com.applovin.impl.j9_2;
import com.applovin.impl.k9;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Утилиты для работы с задачами (Task).
 */
public abstract class TaskUtils {
    /** Исполнитель, на котором выполняются продолжения. */
    public static final j9_2 CONTINUATION = new j9_2(3);

    /**
     * Возвращает задачу, которую завершает общее продолжение обеих исходных задач.
     * @param first Первая задача
     * @param second Вторая задача
     * @return Новая задача
     */
    public static Task race(Task first, Task second) {
        // The completion source is bound to this source's token, so cancelling the source cancels
        // the returned task if it has not finished yet.
        CancellationTokenSource cancellationSource = new CancellationTokenSource();
        TaskCompletionSource completionSource = new TaskCompletionSource(cancellationSource.getToken());
        
        AtomicBoolean completed = new AtomicBoolean(false);
        
        // Both tasks get this one instance, so both continuations share the same flag and the same
        // cancellation source.
        k9 onComplete = new k9(completionSource, completed, cancellationSource, 3);
        
        first.continueWithTask(CONTINUATION, onComplete);
        second.continueWithTask(CONTINUATION, onComplete);
        
        return completionSource.getTask();
    }
}
