/*
 * Callback pair: one readiness signal, one result with a code and data.
 */
package app.task;

public interface TaskListener {
    void notifyReady();
    void notifyResult(int resultCode, Object data);
}
