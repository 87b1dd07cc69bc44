/*
 * General-purpose Runnable that stores an int kind, a host and an argument as plain Objects, and
 * on run casts both to the types its case expects before performing one action. Most cases forward
 * to a single static or instance call. A few do their work inline: writing a non-fatal crash event
 * for the open session (16), applying a theme (18), persisting a batch of events (19), merging a
 * queued playback update into the player (20), sending an analytics event (26), posting a renderer
 * event (27) and activating an experiment (28). The kind must match the host and argument types,
 * because a mismatch throws ClassCastException only when run is called.
 */
package app.dispatch;

import analytics.AnalyticsCollector;
import analytics.EventTask;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;

import callback.Callback;

import config.ValueHolder;

import crash.CrashController;
import crash.CrashCore;
import crash.ExceptionHandler;

import events.EventSink;
import events.RendererCallback;

import experiments.ExperimentClient;
import experiments.ExperimentException;
import experiments.ExperimentInfo;

import fonts.FontCallback;

import headless.ExperimentUpdater;

import io.appmetrica.analytics.impl.Eb;
import io.appmetrica.analytics.impl.L0;
import io.appmetrica.analytics.impl.V;
import io.appmetrica.analytics.impl.dd_2;
import io.appmetrica.analytics.impl.ig_2;
import io.appmetrica.analytics.impl.jg_2;
import io.appmetrica.analytics.impl.tg_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lazy.LazyValue;

import logging.Logger;

import payload.ExperimentPayload;

import playback.Counters;
import playback.PlaybackState;
import playback.PlayerHolder;
import playback.PlayerImpl;
import playback.PlaylistTimeline;
import playback.SourceHolder;

import player.Timeline;
import player.TimelinePeriod;

import renderer.DispatchTask;
import renderer.EventDispatcher;
import renderer.RendererEvent;
import renderer.RendererImpl;

import report.EventMetadata;
import report.ReportStore;

import session.SessionRecorder;

import source.PeriodId;

import theme.Theme;
import theme.ThemeHolder;

import util.Checks;
import util.Platform;

import yads.ag_2;
import yads.ao0;
import yads.co2;
import yads.g9_2;
import yads.hd1;
import yads.j5_2;
import yads.l4_2;
import yads.n7_2;
import yads.ok2;
import yads.pk2;
import yads.qk2;
import yads.rc1;
import yads.rk2;
import yads.sh;
import yads.ue_2;
import yads.uz1;
import yads.xn0;
import yads.ys1;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object host;
    public final Object arg;

    /**
     * The parameter order is kind, host, arg, and nothing is validated until run.
     */
    public SwitchRunnable(int kind, Object host, Object arg) {
        this.kind = kind;
        this.host = host;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // Kinds 0 to 15, 17 and 21 to 25 are one-line forwards; any kind above 28, or a negative
        // one, reaches the default and is treated as a font-loaded callback.
        switch (this.kind) {
            case 0:
                ok2.a((ok2) this.host, (l4_2) this.arg);
                return;
            case 1:
                pk2.a((pk2) this.host, (j5_2) this.arg);
                return;
            case 2:
                pk2.a((n7_2) this.host, (pk2) this.arg);
                return;
            case 3:
                qk2.a((qk2) this.host, (l4_2) this.arg);
                return;
            case 4:
                qk2.a((qk2) this.host, (hd1) this.arg);
                return;
            case 5:
                rc1.b((rc1) this.host, (g9_2) this.arg);
                return;
            case 6:
                rk2.a((n7_2) this.host, (rk2) this.arg);
                return;
            case 7:
                rk2.a((rk2) this.host, (j5_2) this.arg);
                return;
            case 8:
                sh.a((sh) this.host, (Activity) this.arg);
                return;
            case 9:
                ue_2.a((ue_2) this.host, (ag_2) this.arg);
                return;
            case 10:
                uz1.a((uz1) this.host, (j5_2) this.arg);
                return;
            case 11:
                ((xn0) this.host).a((ao0) this.arg);
                return;
            case 12:
                ys1.a((ys1) this.host, (co2) this.arg);
                return;
            case 13:
                ys1.a((ys1) this.host, (Map) this.arg);
                return;
            case 14:
                ys1.a((ys1) this.host, (Throwable) this.arg);
                return;
            case 15:
                ((CrashController) this.host).writeValue((String) this.arg, Boolean.FALSE);
                return;
            case 16: {
                CrashCore core = (CrashCore) this.host;
                Exception error = (Exception) this.arg;
                Map map = Collections.EMPTY_MAP;
                CrashController controller = core.controller;
                // The thread and time are taken when run executes, not when the task was built.
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                ExceptionHandler handler = controller.uncaughtHandler;
                // Skip while an uncaught exception is already being handled
                if (handler == null || !handler.handling.get()) {
                    // Integer division truncates, so 5999 ms becomes 5 seconds rather than 6.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = controller.currentSessionId();
                    // Without an open session the error is dropped after a warning; this branch
                    // queues nothing for later.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics",
                                "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, map);
                        SessionRecorder recorder = controller.recorder;
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        // Level 2 is Android's VERBOSE, so the message is built every time but is
                        // only logged when verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        recorder.persistEvent(error, thread, "error", metadata, false);
                    }
                }
                return;
            }
            case 17:
                ((EventSink) this.host).accept((ValueHolder) this.arg);
                return;
            case 18: {
                // The host's first slot holds the ThemeHolder and its second the Callback; the new
                // Theme comes from the lazy value in the second slot of a fresh ValueHolder built
                // from the string, and the callback runs only after current has been replaced.
                ValueHolder holder = (ValueHolder) this.host;
                String value = (String) this.arg;
                ((ThemeHolder) holder.first).current = (Theme) ((LazyValue) new ValueHolder(value).second).getValue();
                ((Callback) holder.second).invoke();
                return;
            }
            case 19: {
                SessionRecorder recorder = (SessionRecorder) this.host;
                // The list is stored as given in the recorder's ReportStore, under the recorder's
                // key cast to String.
                List list = (List) this.arg;
                ((ReportStore) recorder.target).persistEvents((String) recorder.key, list);
                return;
            }
            case 20: {
                PlayerImpl player = (PlayerImpl) this.host;
                androidx.recyclerview.widget.m0_2 update = (androidx.recyclerview.widget.m0_2) this.arg;
                // Each update lowers pendingOperationAcks by update.b, and the new count is both
                // stored and tested below.
                int pendingAcks = player.pendingOperationAcks -= update.b;
                boolean hasDiscontinuity = update.d;
                boolean positionChanged = true;
                // A discontinuity flag is latched into the player, so it survives until some
                // update brings the count to zero; a later update without the flag does not clear
                // it.
                if (hasDiscontinuity) {
                    player.pendingDiscontinuityReason = update.e;
                    player.pendingDiscontinuity = true;
                }
                // Apply the new state only once every pending operation is acknowledged
                if (pendingAcks == 0) {
                    Timeline newTimeline = ((PlaybackState) update.f).timeline;
                    // Moving from a non-empty timeline to an empty one resets the masking index to
                    // -1 and the masking position to 0.
                    if (!player.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingIndex = -1;
                        player.maskingPosition = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // The new timeline must be a PlaylistTimeline with one child per source
                        // holder; checkState enforces equal sizes, and child i is assigned to
                        // holder i.
                        List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                        Checks.checkState(timelines.size() == player.holders.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((SourceHolder) player.holders.get(i)).timeline = (Timeline) timelines.get(i);
                        }
                    }
                    boolean pendingDiscontinuity = player.pendingDiscontinuity;
                    // This default of -9223372036854775807L, one above Long.MIN_VALUE, is kept
                    // whenever no discontinuity position is computed.
                    long discontinuityPosition = -9223372036854775807L;
                    if (pendingDiscontinuity) {
                        // A pending discontinuity counts as no position change when the period id
                        // is equal and the requested position matches the current one, for example
                        // the same period with 5000 requested against 5000 current.
                        if (((PlaybackState) update.f).periodId.equals(player.playbackState.periodId)
                                && ((PlaybackState) update.f).requestedPosition == player.playbackState.position) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // For a non-empty timeline and a period that is not nested, the
                            // requested position is shifted by the period offset written into the
                            // reused player.period, so a request of 2000 with offset 500 gives
                            // 2500; otherwise the requested position is used unchanged.
                            if (!newTimeline.isEmpty() && !((PlaybackState) update.f).periodId.isNested()) {
                                PlaybackState state = (PlaybackState) update.f;
                                PeriodId periodId = state.periodId;
                                long requestedPosition = state.requestedPosition;
                                Object uid = periodId.uid;
                                TimelinePeriod period = player.period;
                                newTimeline.fillPeriod(uid, period);
                                discontinuityPosition = requestedPosition + period.offset;
                            } else {
                                discontinuityPosition = ((PlaybackState) update.f).requestedPosition;
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    // The latched flag is cleared before updateState, which gets 1 as a fixed
                    // argument and the reason latched by the most recent flagged update.
                    player.pendingDiscontinuity = false;
                    player.updateState((PlaybackState) update.f, 1, positionChanged,
                            player.pendingDiscontinuityReason, discontinuityPosition);
                }
                return;
            }
            case 21:
                Eb.a((Eb) this.host, (V) this.arg);
                return;
            case 22:
                L0.a((L0) this.host, (PluginErrorDetails) this.arg);
                return;
            case 23:
                dd_2.a((dd_2) this.host, (List) this.arg);
                return;
            case 24:
                ig_2.a((jg_2) this.host, (tg_2) this.arg);
                return;
            case 25:
                jg_2.b((tg_2) this.host, (Throwable) this.arg);
                return;
            case 26: {
                EventDispatcher dispatcher = (EventDispatcher) this.host;
                // Acquire and release the counters' lock before reporting
                synchronized ((Counters) this.arg) {}
                PlayerHolder owner = dispatcher.owner;
                int level = Platform.sdkLevel;
                AnalyticsCollector collector = owner.player.analyticsCollector;
                collector.sendEvent(collector.eventTimeFor((PeriodId) collector.periodTracker.readingPeriodId), 1013,
                        new EventTask(4));
                return;
            }
            case 27: {
                RendererCallback callback = (RendererCallback) this.host;
                RendererEvent event = (RendererEvent) this.arg;
                EventDispatcher dispatcher = ((RendererImpl) callback.renderer).eventDispatcher;
                Handler handler = dispatcher.handler;
                // With no handler the event is dropped; otherwise a DispatchTask of kind 2 is
                // posted, so delivery happens later on the handler's thread rather than inside
                // this run.
                if (handler != null) {
                    handler.post(new DispatchTask(dispatcher, event, 2));
                }
                return;
            }
            case 28: {
                ExperimentUpdater updater = (ExperimentUpdater) this.host;
                ExperimentPayload payload = (ExperimentPayload) this.arg;
                try {
                    // The debug line is written before any check that could fail.
                    Logger.debug("Updating active experiment: " + payload.toString());
                    ExperimentClient client = updater.client;
                    ExperimentInfo info = new ExperimentInfo(payload.experimentId(), payload.variantId(),
                            payload.triggerEvent(), new Date(payload.startTime()), payload.triggerTimeout(),
                            payload.timeToLive());
                    // checkAvailable and validate run before the list is built; only
                    // ExperimentException is caught and logged, and any other exception propagates
                    // out of run.
                    client.checkAvailable();
                    ExperimentInfo.validate(info.toMap());
                    ArrayList list = new ArrayList<>();
                    HashMap map = info.toMap();
                    // triggerEvent is removed so the map passed to fromMap has no such key, while
                    // validate above saw the map with it.
                    map.remove("triggerEvent");
                    list.add(ExperimentInfo.fromMap(map));
                    // The one experiment is added to those already active.
                    client.addExperiments(list);
                } catch (ExperimentException e) {
                    Log.e("FIAM.Headless",
                            "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                }
                return;
            }
            default:
                ((FontCallback) this.host).onFontLoaded((Typeface) this.arg);
                return;
        }
    }

    /**
     * Convenience constructor that fixes kind 16, the non-fatal crash write.
     */
    public SwitchRunnable(CrashCore core, Exception error) {
        this.kind = 16;
        Map map = Collections.EMPTY_MAP;
        this.host = core;
        this.arg = error;
    }
}
