/*
 * Creates one shared RequestWorker the first time this class is initialized.
 */
package app.holders;

import app.workers.RequestWorker;

public abstract class RequestValueHolder {
    public static final RequestWorker value = new RequestWorker();
}
