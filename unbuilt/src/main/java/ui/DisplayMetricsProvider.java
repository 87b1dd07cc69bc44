/*
 * Supplies the default display's current metrics, looked up through the Application's window
 * service on each get call.
 */
package ui;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.initializers.Supplier;
import app.inject.InstanceSource;
import app.ui.Dispatcher;

public final class DisplayMetricsProvider implements Supplier {
    public final InstanceSource applicationProvider;
    public final Dispatcher module;

    public DisplayMetricsProvider(Dispatcher dispatcher, Supplier applicationProvider) {
        this.module = dispatcher;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // The supplied object must be an Application, or the cast throws ClassCastException.
        Context application = (Application) applicationProvider.get();
        Dispatcher dispatcher = this.module;
        // null check of the module
        dispatcher.getClass();
        // A new DisplayMetrics is made per call and filled in place by getMetrics, so callers
        // never share one or see a later update.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) application.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }
}
