/*
 * Creates one shared ConfigWorker the first time this class is initialized.
 */
package app.holders;

import app.workers.ConfigWorker;

public abstract class ConfigValueHolder {
    public static final ConfigWorker value = new ConfigWorker();
}
