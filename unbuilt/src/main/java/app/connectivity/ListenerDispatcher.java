/*
 * Forwards one connectivity change to each listener in the shared StateHolder's set, taking a
 * snapshot under the holder's lock and calling the listeners after releasing it.
 */
package app.connectivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import support.MainThreadUtils;

public final class ListenerDispatcher implements ConnectivityListener {
    public final StateHolder state;

    public ListenerDispatcher(StateHolder state) {
        super();
        this.state = state;
    }

    @Override
    public final void dispatch(boolean isConnected) {
        // Copy on iteration to allow thread safe add/removes while we're notifying
        // listeners.
        MainThreadUtils.checkMainThread();
        List<ConnectivityListener> currentListeners;
        synchronized (state) {
            // Assumes data is a HashSet, as the kind-0 StateHolder constructor makes it; an empty
            // set notifies nobody.
            currentListeners = new ArrayList<>((HashSet) state.data);
        }

        for (ConnectivityListener current : currentListeners) {
            current.dispatch(isConnected);
        }
    }
}
