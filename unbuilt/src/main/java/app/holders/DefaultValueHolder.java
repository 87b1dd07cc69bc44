/*
 * Creates one shared DefaultWorker the first time this class is initialized.
 */
package app.holders;

import app.workers.DefaultWorker;

public abstract class DefaultValueHolder {
    public static final DefaultWorker value = new DefaultWorker();
}
