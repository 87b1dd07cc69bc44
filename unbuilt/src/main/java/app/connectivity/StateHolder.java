/*
 * Bundles three loose slots, owner, data and flag, whose meaning is fixed by kind and by the
 * constructor that set them. Nothing checks kind except toString, so calling a method on the wrong
 * kind fails at a cast or misreads the slots. In kind 0, data is a listener set and owner a
 * NetworkMonitor whose dispatcher reads that same set back from this holder, while flag tracks
 * whether the network callback is registered. Other roles cover a subscription response callback,
 * Glide registry creation, a broadcast receiver, transport shutdown and termination, pointer
 * selection lookup and text selection handles.
 */
package app.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import androidx.datastore.preferences.protobuf.l;
import androidx.datastore.preferences.protobuf.q1_2;

import app.pointer.PointerIds;
import app.pointer.PointerTouch;

import app.ui.compose.SelectionRange;

import billing.ActiveSubscriptionResponse;
import billing.BillingApi;
import billing.SubscriptionDetails;
import billing.SubscriptionListener;
import billing.SubscriptionManager;

import broadcast.ReceiverListener;
import broadcast.StateReceiver;

import com.bumptech.glide.Glide;

import geometry.MoveDirection;

import gesture.GestureSource;

import input.PointerBatch;

import lazy.MemoizedSupplier;

import monitor.NetworkMonitor;

import net.HttpCall;
import net.HttpResponse;
import net.ResponseCallback;

import premium.SubscriptionState;

import provider.ContextProvider;

import purchase.SubscriptionStatusCallback;

import rpc.CallStatus;
import rpc.ChannelEntry;
import rpc.ChannelLog;
import rpc.SerialExecutor;

import selection.SelectionMode;

import support.ValueSupplier;

import textselection.CrossState;
import textselection.LayoutAdjustment;
import textselection.SelectionController;
import textselection.SelectionHandleState;

import trace.TraceHelper;

import transport.FlingAnimationBlock;
import transport.FlingSpec;
import transport.Orientation;
import transport.PairTask;
import transport.RunGuardedContinuation;
import transport.UsageStateTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;

// Multi-purpose holder; kind selects which role an instance plays.
public final class StateHolder implements ValueSupplier, ResponseCallback, FlingSpec {
    /**
     * Only toString branches on kind; the subscription constructor takes it from its caller, while
     * the other constructors fix it.
     */
    public final int kind;

    public Object owner;

    public Object data;

    public static volatile StateHolder sInstance;

    /**
     * Per role it means: callback registered (0), query all products (subscription), building in
     * progress (1), receiver registered (3), shutdown logged (4), future blocked (5), reported as
     * isPaused (8), start handle (9), range still applies (10).
     */
    public boolean flag;

    /**
     * Subscription role: data holds the subscription id, and flag holds the query-all choice that
     * onSessionStatus and onSessionError read.
     */
    public StateHolder(int type, Object manager, String subscriptionId, boolean queryAll) {
        super();
        kind = type;
        this.owner = manager;
        this.data = subscriptionId;
        flag = queryAll;
    }

    /**
     * Kind 8: owner is a weak-keyed set, so entries drop out once garbage collected, and toString
     * reports its size as numRequests; data is an ordinary HashSet.
     */
    public StateHolder() {
        kind = 8;
        owner = Collections.newSetFromMap(new WeakHashMap<>());
        data = new HashSet<>();
    }

    /**
     * Kind 0: the dispatcher handed to NetworkMonitor reads its listeners from this holder's data
     * set.
     */
    public StateHolder(Context ctx) {
        kind = 0;
        data = new HashSet<>();
        ContextProvider provider = new ContextProvider(ctx, 13);
        MemoizedSupplier connectivityManager = new MemoizedSupplier(provider);
        ListenerDispatcher dispatcher = new ListenerDispatcher(this);
        owner = new NetworkMonitor(connectivityManager, dispatcher);
    }

    public StateHolder(GestureSource pointerEvent, PointerBatch pointerEventBuilder) {
        kind = 7;
        owner = pointerEvent;
        data = pointerEventBuilder;
    }

    /**
     * Kind 1: the builder argument is not kept; owner and data are what get() later passes on.
     */
    public StateHolder(Glide glide, ArrayList arrayList, com.bumptech.glide.e_2 builder) {
        kind = 1;
        owner = glide;
        data = arrayList;
    }

    /**
     * Kind 3: keeps the application context, and flag starts false, so unregisterReceiver does
     * nothing until flag is set.
     */
    public StateHolder(Context context, Handler handler, ReceiverListener callback) {
        kind = 3;
        owner = context.getApplicationContext();
        data = new StateReceiver(this, handler, callback);
    }

    public StateHolder(boolean isStartHandle, SelectionHandleState state, l prev) {
        kind = 9;
        flag = isStartHandle;
        owner = state;
        data = prev;
    }

    public StateHolder(Orientation transports, FlingAnimationBlock transport) {
        kind = 4;
        data = transports;
        flag = false;
        owner = transport;
    }

    /**
     * Kind 5: owner doubles as the lock in setPendingFuture, so it must be non-null there.
     */
    public StateHolder(Object owner) {
        kind = 5;
        this.owner = owner;
    }

    /**
     * Kind 10: flag starts true, so releaseLock applies the range until moveCursor clears it.
     */
    public StateHolder(SelectionController selectionFinder) {
        kind = 10;
        data = selectionFinder;
        flag = true;
    }

    /**
     * Kind 7: scans the batch's changes for the first touch with a matching id and returns its
     * selected flag; no match, including an empty list, gives false.
     */
    public boolean isSelected(long offset) {
        Iterator it = ((List) ((PointerBatch) data).changes).iterator();
        PointerTouch selectedTouch = null;
        while (it.hasNext()) {
            PointerTouch touch = (PointerTouch) it.next();
            if (PointerIds.idEquals((touch.id), offset)) {
                selectedTouch = touch;
                break;
            }
        }
        return (selectedTouch != null) ? selectedTouch.selected : false;
    }

    /**
     * Kind 9: compares the b and c offsets of data; for example 3 and 7 give NOT_CROSSED, 7 and 3
     * give CROSSED, and 5 and 5 give COLLAPSED.
     */
    public CrossState getCrossedState() {
        l layoutInfo = ((l) data);
        int startOffset = layoutInfo.b;
        int endOffset = layoutInfo.c;

        if (startOffset < endOffset) {
            return CrossState.NOT_CROSSED;
        }
        if (startOffset > endOffset) {
            return CrossState.CROSSED;
        }
        return CrossState.COLLAPSED;
    }


    /**
     * Registers as a listener for network connectivity if we don't currently have one registered.
     *
     */
    public void registerNetworkCallback() {
        // Proceeds only while unregistered and with at least one listener; isConnected is set from
        // the active network before registering, so it already holds a current value.
        if (!flag && !((HashSet)data).isEmpty()) {
            NetworkMonitor networkMonitor = ((NetworkMonitor) owner);
            MemoizedSupplier connectivityManager = (MemoizedSupplier) networkMonitor.connectivityManager;
            Network activeNetwork = ((ConnectivityManager) connectivityManager.get()).getActiveNetwork();
            networkMonitor.isConnected = activeNetwork != null;
            boolean isRegistered = false;
            try {
                ((ConnectivityManager) connectivityManager.get())
                        .registerDefaultNetworkCallback(
                                (NetworkStateCallback) networkMonitor.networkCallback);
                isRegistered = true;
            } catch (RuntimeException e) {
                // A RuntimeException from registration is logged at warn level when allowed and
                // then swallowed, which leaves flag false so a later call retries.
                if (Log.isLoggable(
                        "ConnectivityMonitor", Log.WARN)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                }
            }
            flag = isRegistered;
        }
    }

    @Override
    public void onSessionStatus(HttpCall session, HttpResponse response) {
        // Fetch subscription data.
        boolean queryAllProducts = flag;
        SubscriptionManager billingMgr = ((SubscriptionManager) owner);
        SubscriptionDetails subscriptionDetails = (SubscriptionDetails) response.body;
        String subscriptionStatus = null;
        if (subscriptionDetails != null) {
            subscriptionStatus = subscriptionDetails.getStatus();
        }
        // A null body or null status counts as unsubscribed; the comparison ignores case, so
        // "active" also passes.
        boolean isSubscribed = (subscriptionStatus == null ? "" : subscriptionStatus).equalsIgnoreCase("ACTIVE");
        SubscriptionState subscriptionState = SubscriptionState.INSTANCE;
        // The shared subscription state is set before any follow-up request, whichever way the
        // check went.
        SubscriptionState.setActive(isSubscribed);
        if (isSubscribed) {
            String subscriptionId = (String) data;
            BillingApi api = billingMgr.api;
            // When active, the full subscription is fetched by id and SubscriptionStatusCallback
            // receives the query-all flag; a null api or a null call skips this without notice.
            if (api != null) {
                HttpCall<ActiveSubscriptionResponse> pendingResponse = api.getSubscription(subscriptionId);
                if (pendingResponse != null)
                pendingResponse.enqueue(new SubscriptionStatusCallback(
                        billingMgr,
                        queryAllProducts
                ));
            }
        } else {
            // An inactive result reaches the listener only in query-all mode.
            if (queryAllProducts) {
                SubscriptionListener listener = billingMgr.listener;
                if (listener != null) {
                    listener.onSubscribeCompleted();
                }
            }
        }
    }

    @Override
    public void onSessionError(HttpCall session, Throwable throwable) {
        // A failed call is reported, as cancel completion, only in query-all mode.
        if (flag) {
            SubscriptionListener subListener = ((SubscriptionManager) owner).listener;
            if (subListener != null) {
                subListener.onCancelCompleted();
            }
        }
    }

    /**
     * Kind 10: applies the stored range to the controller only while flag is still true.
     */
    public void releaseLock() {
        if (flag) {
            SelectionController.applyRange(((SelectionController) data), ((SelectionRange) owner));
        }
    }

    public void unregisterReceiver() {
        StateReceiver droidReceiver = (StateReceiver) data;
        Context context = (Context) owner;
        // flag stops a second unregister, which Context.unregisterReceiver would reject with
        // IllegalArgumentException; clearing it makes repeated calls do nothing.
        if (this.flag) {
            context.unregisterReceiver(droidReceiver);
            this.flag = false;
        }
    }

    @Override
    public Object get() {
        // Kind 1: flag stays set for the whole build, so a nested get() from inside the build
        // fails fast instead of recursing.
        if (flag) {
            throw new IllegalStateException(
                    "Recursive Registry initialization! In your AppGlideModule and"
                            + " LibraryGlideModules, Make sure you're using the provided Registry rather"
                            + " calling glide.getRegistry()!");
        }
        TraceHelper.beginSection("Glide registry");
        flag = true;
        try {
            return  q1_2.q((Glide) owner,(ArrayList) data);
        } finally {
            flag = false;
            Trace.endSection();
        }
    }

    public void setPendingFuture(ScheduledFuture<?> future) {
        // Kind 5: under owner's lock the future is stored unless flag is set, in which case it is
        // dropped.
        synchronized (owner) {
            if (!flag) {
                data = future;
            }
        }
    }

    public void scheduleShutdown(boolean graceful) {
        Orientation transports = ((Orientation) data);
        FlingAnimationBlock transport = (FlingAnimationBlock) owner;
        // Kind 4: the state update runs on the transports' serial executor, so it is ordered with
        // other work queued there.
        transports.syncContext.execute(new UsageStateTask(transports, transport, graceful));
    }

    public void shutdownWith(CallStatus error) {
        Orientation transports = ((Orientation) data);
        transports.logger.log(2, "{0} SHUTDOWN with {1}", ((FlingAnimationBlock) owner).getLogId(), Orientation.describeStatus(error));
        // flag is set after logging and before the follow-up is queued, recording for onTerminated
        // that shutdown happened.
        this.flag = true;
        transports.syncContext.execute(new PairTask(16, this, error));
    }

    public void onTerminated() {
        com.bumptech.glide.c_2.e0("transportShutdown() must be called before transportTerminated().", this.flag);
        Orientation transports = (Orientation) data;
        ChannelLog transportLogger = transports.logger;
        Object[] objArr = new Object[1];
        FlingAnimationBlock transport = (FlingAnimationBlock) owner;
        objArr[0] = transport.getLogId();
        transportLogger.log(2, "{0} Terminated", objArr);
        // Drops this transport's registry entry, keyed by its log id.
        ChannelEntry oob = (ChannelEntry) transports.registry.entries.remove(transport.getLogId().id);
        SerialExecutor syncContext = transports.syncContext;
        // Queues a non-graceful state update; the guarded continuation queued at the end then runs
        // after it on the same serial executor.
        syncContext.execute(new UsageStateTask(transports, transport, false));
        Iterator iterator = transports.channels.iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null)
            {
                transport.getAttributes();
                throw null;
            }
            throw new ClassCastException();
        }
        syncContext.execute(new RunGuardedContinuation(this, 1));
    }

    public long moveCursor(MoveDirection direction, long cursorStartHandle, boolean extendSelection, LayoutAdjustment getLayoutResult) {
        // Kind 10: computes the new offset through the controller, and a result that no longer
        // matches the stored range clears flag, which disables releaseLock; the mode then becomes
        // Cursor for a collapsed offset, otherwise Selection.
        long newCursorOffset = SelectionController.computeOffset((SelectionController) this.data, direction, cursorStartHandle, extendSelection, false, getLayoutResult, false);
        if (!SelectionRange.matches(((SelectionRange) this.owner), newCursorOffset)) {
            this.flag = false;
        }
        ((SelectionController) this.data).setMode(SelectionRange.isCollapsed(newCursorOffset) ? SelectionMode.Cursor : SelectionMode.Selection);
        return newCursorOffset;
    }

    @Override
    public String toString() {
        String msg;
        // Only kinds 8 and 9 get custom text; for example, kind 8 with two live entries and flag
        // false gives the default text followed by {numRequests=2, isPaused=false}.
        switch (this.kind) {
            case 8:
                msg = super.toString() + "{numRequests=" + ((Set) owner).size() + ", isPaused=" + flag + "}";
                break;
            case 9:
                msg = "SingleSelectionLayout(isStartHandle=" + flag + ", crossed=" + getCrossedState() + ", info=\n\t" + ((l) data) + ')';
                break;
            default:
                msg = super.toString();
                break;
        }
        return msg;
    }
}
