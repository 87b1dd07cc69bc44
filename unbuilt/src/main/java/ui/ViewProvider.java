/*
 * Returns one value from a BackendRequest chosen by variant: 0 gives its layout config, 1 its
 * display message, and any other value the layout inflater service of its application. Each value
 * is cast, passed to a_2.j, then returned.
 */
package ui;

import android.app.Application;
import android.view.LayoutInflater;

import app.initializers.Supplier;
import app.layout.LayoutConfig;
import app.messages.DisplayMessage;

public final class ViewProvider implements Supplier {
    public final BackendRequest holder;
    public final int variant;

    public ViewProvider(int variant, BackendRequest backendRequest) {
        this.variant = variant;
        this.holder = backendRequest;
    }

    @Override
    public Object get() {
        switch (this.variant) {
            case 0: {
                Object layoutConfig = this.holder.layoutConfig;
                android.support.v4.media.session.a_2.j((LayoutConfig) layoutConfig);
                return (LayoutConfig) layoutConfig;
            }
            case 1: {
                Object message = this.holder.message;
                android.support.v4.media.session.a_2.j((DisplayMessage) message);
                return (DisplayMessage) message;
            }
            default: {
                // The cast throws ClassCastException if holder.application is not an Application,
                // and the service is looked up on every call.
                Object systemService = ((Application) this.holder.application).getSystemService("layout_inflater");
                android.support.v4.media.session.a_2.j((LayoutInflater) systemService);
                return (LayoutInflater) systemService;
            }
        }
    }
}
