/*
 * Routes many callback interfaces through one object that pairs an integer kind with an untyped
 * target. Each callback method switches on kind, casts target to the type that kind expects, and
 * then forwards the call or does a small job on it. A kind that does not match the target's real
 * type fails with a ClassCastException when the callback runs, not at construction. Besides
 * dispatch, postRequest sends an encoded event batch over HTTP, and execute runs LogStore database
 * jobs inside transactions. Calls share no state beyond the two final fields.
 */
package app.dispatch2;

import android.app.usage.UsageStatsManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.datastore.preferences.protobuf.q1_2;

import com.applovin.impl.k9;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.J5;
import io.appmetrica.analytics.impl.d2_2;
import io.appmetrica.analytics.impl.v2_2;
import io.appmetrica.analytics.location.impl.u_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import access.ReflectionFilter;

import badge.Badge;

import backend.BackendResponse;
import backend.TransportConfig;

import batch.EventBatch;
import batch.Holder;
import batch.ResponseParser;

import cache.Uploader;

import callbacks.Callback;

import codec.EncodeException;

import core.ResultHandler;

import app.compose.coroutines.LambdaDispatch;

import encoders.EncoderHolder;

import encoding.EncodingConfig;
import encoding.JsonEventWriter;

import errors.ErrorHandler;

import event.Event;

import factory.Factory;
import factory.InstanceFactory;

import filter.Filter;

import group.Group;

import layout.ConfigHolder;
import layout.Margins;

import listener.Listener;

import logging.Logger;

import metrics.DropReason;
import metrics.DroppedEvents;

import observer.Observer;

import outbound.Priority;
import outbound.Request;

import pending.PendingEvent;

import reflection.Reflection;

import ui.BackendRequest;

import snapshot.Snapshot;

import state.HeaderState;
import state.PageState;
import state.TransitionSpec;
import state.Visitor;

import store.LogStore;

import subscription.CallableTask;

import summary.Summary;

import supply.Subscriber;
import supply.Supplier;

import transport.Dispatcher;

import triggers.InstallTracker;
import triggers.Storage;
import triggers.TriggerManager;
import triggers.ValueHolder;

import view.Alignment;
import view.ViewEvent;

import viewstate.ViewState;
import viewstate.ViewStateOwner;

public final class SwitchingTask implements OnSuccessListener, FunctionWithThrowable, Continuation, BaseDivTabbedCardUi.Input, Callback, ActivationBarrierCallback, Observer, Subscriber, Factory, Listener {
    /**
     * Selects the branch each switch takes. Every method treats any value not named in its cases
     * as its default, so one number can mean different work in different methods.
     */
    public final int kind;
    /**
     * Receiver of the work. Its expected type depends on kind and on which interface method is
     * called, and it is cast without checks.
     */
    public final Object target;

    /**
     * Stores the pair as given with no validation, so a wrong pairing shows up only when a
     * callback fires.
     */
    public SwitchingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Expects target to be a TransportConfig and the request to carry a URL, an optional API key
     * and an EventBatch. Failures while opening or encoding come back as synthetic 500 or 400
     * responses. Errors after the body is sent, such as reading the status, still throw
     * IOException.
     */
    public final BackendResponse postRequest(BackendRequest request) throws IOException {
        TransportConfig config = (TransportConfig) target;
        URL url = (URL) request.url;
        String requestTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // config.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(config.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here. Statuses 301, 302 and 307 are handed back to the caller
        // with the Location URL below.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.apiKey;
        // The key header is sent only when the request carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Write the batch as gzipped JSON; failures here are mapped to 500 / 400 responses.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            EncoderHolder encoder = config.encoder;
            EventBatch batch = (EventBatch) request.batch;
            // The writer wraps the gzip stream, so the flush below pushes the JSON into it. The
            // gzip trailer is written when the resources close at the end of the block.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            EncodingConfig encoding = (EncodingConfig) encoder.config;
            JsonEventWriter eventWriter = new JsonEventWriter(writer, encoding.objectEncoders,
                    encoding.valueEncoders, encoding.fallbackEncoder, encoding.ignoreNullValues);
            eventWriter.add(batch);
            eventWriter.finish();
            eventWriter.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            q1_2.t("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (EncodeException | IOException e) {
            q1_2.t("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new BackendResponse(400, null, 0L);
        }

        // Reading the response code completes the exchange. An IOException here is not caught and
        // propagates to the caller.
        int status = connection.getResponseCode();
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", status));
        }
        q1_2.r("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        q1_2.r("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

        if (status == 302 || status == 301
                || status == 307) {
            String redirect = connection.getHeaderField("Location");
            // The redirect target travels in the response so the caller can retry there. No
            // next-request delay is set for it.
            return new BackendResponse(status, new URL(redirect), 0L);
        }

        // Any other non-200 status, such as 404 or 503, is returned without reading the body and
        // with a zero delay.
        if (status != 200) {
            return new BackendResponse(status, null, 0L);
        }

        // The body is gunzipped only when the server labels it gzip; otherwise it is parsed as
        // sent.
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            // Only nextRequestMillis is kept from the parsed response.
            long nextRequestMillis = ResponseParser.parse(
                    new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
            return new BackendResponse(status, null, nextRequestMillis);
        }
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 20:
                TriggerManager manager = (TriggerManager) target;
                Snapshot settings = (Snapshot) value;

                manager.getClass();

                // A set drops repeated event names, so two groups naming the same event yield one
                // trigger. Events with empty names are skipped.
                Set<String> triggers = new HashSet<>();

                for (Group group : settings.groups()) {
                    for (Event event : group.events()) {
                        if (!TextUtils.isEmpty(event.details().name())) {
                            triggers.add(event.details().name());
                        }
                    }
                }
                // More than 50 distinct names logs a warning. The whole collected set is still
                // passed to update below.
                if (triggers.size() > 50) {
                    Logger.warn("Too many contextual triggers defined - limiting to 50");
                }
                Logger.debug("Updating contextual triggers for the following analytics events: " +
                        triggers);
                manager.triggers.update(triggers);
                return;

            default:
                InstallTracker tracker = (InstallTracker) target;
                Snapshot config = (Snapshot) value;

                // Nothing below runs once the device is flagged as a test device, so fresh-install
                // counting and the group scan both stop for good after that.
                Storage storage = tracker.storage;

                // Check if the current device is a test device
                if (!tracker.testDevice) {

                    // Stop treating the install as fresh after five checks
                    if (tracker.freshInstall && ++tracker.installChecks >= 5) {
                        // Because the increment sits behind &&, installChecks grows only while
                        // freshInstall is true. Counting from 0, the fifth check reaches 5 and
                        // clears the flag.
                        tracker.freshInstall = false; // Disable checking
                        storage.put("fresh_install", false); // Persist value
                    }

                    // Check test flag
                    for (Group group : config.groups()) {
                        // The first group marked as a test device sets and persists the flag, and
                        // break skips the remaining groups.
                        if (group.isTestDevice()) {
                            tracker.testDevice = true;
                            storage.put("test_device", true); // Persist value
                            Logger.warn("Setting this device as a test device");
                            break;
                        }
                    }
                }
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 1:
                return u_2.a((u_2) target, (LocationManager) value);
            default:
                return v2_2.c((d2_2) target, (UsageStatsManager) value);
        }
    }

    /**
     * Wraps the bytes in a default-priority Request with a null third field. It hands that to the
     * Dispatcher target together with an ErrorHandler built with 13.
     */
    public final void sendBytes(byte[] bytes) {
        ((Dispatcher) target).send(new Request(bytes, Priority.DEFAULT, null), new ErrorHandler(13));
    }

    @Override
    public final Object construct() {
        int index = kind;
        Object flatImageMap = target;

        switch (index) {
            case 23:
                Constructor<?> constructor = (Constructor<?>) flatImageMap;
                try {
                    // Constructor.newInstance treats a null argument array as zero arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '"
                            + Reflection.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The cause is unwrapped so the error carries the exception thrown inside the
                    // constructor rather than the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '"
                            + Reflection.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    ReflectionFilter filter = Reflection.accessFilter;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            default:
                Class<?> customTypeClass = (Class<?>) flatImageMap;
                try {
                    // Any failure here, checked or unchecked, is rewrapped with a message naming
                    // the class.
                    return InstanceFactory.allocator.newInstance(customTypeClass);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + customTypeClass + ". "
                            + "Registering an InstanceCreator or a TypeAdapter for this type, "
                            + "or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    @Override
    public final void supply(Supplier supplier) {
        ValueHolder holder = (ValueHolder) this.target;
        holder.getClass();
        holder.value = supplier.get();
    }

    @Override
    public final Object execute() {
        int index = kind;
        Object flatImageMap = target;

        switch (index) {
            case 26:
                LogStore delegate = (LogStore) flatImageMap;
                delegate.getClass();

                int overflow = DroppedEvents.count;
                // An empty summary and reason map are handed, with the store, to the row callback
                // used by the query below.
                Summary dropped = new Summary(15, false);
                dropped.source = null;
                dropped.list = new ArrayList<>();
                dropped.failure = null;
                dropped.name = "";
                Map reasons = new HashMap<>();

                SQLiteDatabase db = delegate.database();
                db.beginTransaction();
                try {
                    // Each row holds a log source, a reason and a dropped count. LogStore.query
                    // walks the cursor with the callback, and its result is returned once the
                    // transaction commits.
                    Cursor cursor = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
                    DroppedEvents result = (DroppedEvents) LogStore.query(
                            cursor,
                            new k9(delegate, reasons, dropped, 11));
                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    db.endTransaction();
                }
            case 27:
                LogStore delegate2 = (LogStore) flatImageMap;
                // Events stamped before now minus the retention period are expired. For example,
                // with now at 1,000,000 ms and retention at 600,000 ms, the threshold is 400,000.
                long threshold = delegate2.clock.now() - delegate2.config.retentionMs;
                SQLiteDatabase db2 = delegate2.database();
                db2.beginTransaction();
                try {
                    String[] args = {String.valueOf(threshold)};
                    // Count events being deleted by transport and note the drops because of their age.
                    Cursor failing = db2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        // Each row covers one transport. For example, 3 expired events for one
                        // transport record a single MESSAGE_TOO_OLD drop with count 3.
                        while (failing.moveToNext()) {
                            int eventCount = failing.getInt(0);
                            String storeKey = failing.getString(1);
                            delegate2.recordDrop(eventCount, DropReason.MESSAGE_TOO_OLD, storeKey);
                        }
                    } finally {
                        // The cursor is closed before the delete runs. Counting and deleting use
                        // the same threshold inside one transaction.
                        failing.close();
                    }

                    // Delete every event older than the threshold.
                    int deleted = db2.delete("events", "timestamp_ms < ?", args);
                    db2.setTransactionSuccessful();
                    // Returns the number of rows the delete removed, boxed as the Object result.
                    return deleted;
                } finally {
                    db2.endTransaction();
                }
            case 28:
                // Here target is a Holder that wraps the store.
                LogStore store = (LogStore) ((Holder) flatImageMap).store;

                SQLiteDatabase db3 = store.database();
                db3.beginTransaction();
                try {
                    // Clear the recorded dropped events
                    db3.compileStatement("DELETE FROM log_event_dropped").execute();
                    // Record the metrics upload time
                    db3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute();
                    // Both statements commit together, so the dropped counts are never cleared
                    // without stamping the upload time, and the time is never stamped without the
                    // counts being cleared.
                    db3.setTransactionSuccessful();
                    return null;
                } finally {
                    db3.endTransaction();
                }

            default:
                // Here target is a Summary whose source field carries the store and whose list
                // field carries an Uploader.
                LogStore pendingStore = (LogStore) ((Summary) flatImageMap).source;

                // The pending events come from the store through a Filter built with 6. Each one
                // is uploaded in turn with the arguments 1 and false.
                Iterator<PendingEvent> events = ((Iterable<PendingEvent>) pendingStore.pending(new Filter(6))).iterator();

                while (events.hasNext()) {
                    ((Uploader) ((Summary) flatImageMap).list).upload(events.next(), 1, false);
                }
                return null;
        }
    }

    @Override
    public final List getTabs() {
        return DivTabsBinder.a((ArrayList) this.target);
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 6:
                PageState state = (PageState) target;
                ((Visitor) value).visit(state);
                return;
            case 7:
                Badge badge = (Badge) target;
                ((Visitor) value).visitBadge(badge);
                return;
            case 8:
                ConfigHolder holder = (ConfigHolder) target;
                ((Visitor) value).visit(holder.config.settings);
                return;
            case 9:
                HeaderState header = (HeaderState) target;
                ((Visitor) value).visitHeader(header);
                return;
            case 14:
                TransitionSpec transition = (TransitionSpec) target;
                ((ViewState) value).transition = transition;
                return;
            case 15:
                Margins margins = (Margins) target;
                ViewState state2 = (ViewState) value;
                // Margins shift the position relative to its current value. For example, x of 10
                // with dx of 4 becomes 14, and repeated calls keep adding.
                state2.x += margins.dx;
                state2.y += margins.dy;
                return;

            default:
                Alignment alignment = (Alignment) target;
                ViewState state3 = (ViewState) value;
                // A null ViewState fails here before alpha is written.
                state3.getClass();
                state3.alpha = alignment.value;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        switch (kind) {
            case 0:
                ((ResultHandler) target).invoke(value);
                return;
            case 12:
                ((LambdaDispatch) target).invoke(value);
                return;
            default:
                ((ResultHandler) target).invoke(value);
        }
    }

    @Override
    public final void onWaitFinished() {
        J5.a((J5) target);
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 3:
                return (Task) ((CallableTask) target).call();
            default:
                ((Runnable) target).run();
                return Tasks.forResult(null);
        }
    }

    /**
     * The owner argument is ignored; only kind and target are stored.
     */
    public SwitchingTask(ViewStateOwner owner, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always sets kind 16, which no switch in this class names, so every switch takes its default
     * branch. In invoke, that writes the alignment's value into a ViewState's alpha. The owner,
     * event, error and canceled arguments are not stored.
     */
    public SwitchingTask(ViewStateOwner owner, ViewEvent event, Alignment alignment, IOException error, boolean canceled) {
        this.kind = 16;
        this.target = alignment;
    }
}
