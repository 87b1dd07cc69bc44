/*
 * Creates one shared ScheduledWorker the first time this class is initialized.
 */
package app.holders;

import app.workers.ScheduledWorker;

public abstract class ScheduledValueHolder {
    public static final ScheduledWorker value = new ScheduledWorker();
}
