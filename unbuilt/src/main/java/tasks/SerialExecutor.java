package tasks;

import app.dispatch2.SwitchingTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Исполнитель, ставящий задачи метода schedule в очередь одна за другой.
 */
public final class SerialExecutor implements Executor {

    /** Исполнитель, на котором выполняются задачи. */
    public final ExecutorService executor;

    /** Последняя задача в очереди. */
    public Task tail = Tasks.forResult(null);

    /** Блокировка. */
    public final Object lock = new Object();

    /** 
     * Создает новый серийный исполнитель задач с предоставленным исполнителем.
     * 
     * @param executor Исполнитель, используемый для исполнения всех задач
     */
    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Ставит в очередь задачу без возвращаемого результата.
     * 
     * @param command Задача
     * @return Последняя задача в очереди
     */
    public final Task schedule(Runnable command) {
        // The lock makes reading and replacing tail one step. Without it, two callers could chain
        // onto the same tail and run side by side.
        synchronized (lock) {
            // Ожидаем завершения предыдущей задачи и только потом приступаем к выполнению текущей.
            tail = tail.continueWithTask(executor, new SwitchingTask(4, command));
            // The result is the new tail. continueWithTask runs the next task after the previous
            // one ends, whether it succeeded or failed.
            return tail;
        }
    }

    @Override
    public void execute(Runnable command) {
        // This runs straight on the executor, outside the schedule queue, so it is not ordered
        // against scheduled tasks.
        executor.execute(command);
    }
}
