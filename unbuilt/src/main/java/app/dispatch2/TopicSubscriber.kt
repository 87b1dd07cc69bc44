/*
 * Subscribes the app to a messaging topic and matches events against that topic. then() takes a
 * topics manager, queues a serialized subscribe operation in its store, and registers a completion
 * source under the same key in the manager's pending map. If an operation is waiting and no sync
 * is running, it starts one, and the returned task follows that completion source. test() decides
 * whether an event concerns the topic, onFailure logs subscription errors, and construct() always
 * fails.
 */
package app.dispatch2

import android.text.TextUtils
import android.util.Log

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

import errors.CodedException

import java.util.ArrayDeque
import java.util.concurrent.ScheduledThreadPoolExecutor

import functions.Predicate

import factory.InstanceFactory

import runnables.DispatchRunnable

import topics.TopicOperation
import topics.TopicsManager

import conditions.TriggerCondition

import logging.Logger

import messages.EventSource

class TopicSubscriber(@JvmField val topic: String, @JvmField val kind: Int) :
    OnFailureListener, InstanceFactory, Predicate, SuccessContinuation<Any?, Any?> {

    override fun construct(): Any? {
        // Always throws, carrying the topic and code 4, so no instance is ever built.
        throw CodedException(topic, 4)
    }

    override fun onFailure(e: Exception) {
        Log.e("NotificationHelper", "Failed to subscribe to $topic", e)
    }

    override fun test(o: Any): Boolean {
        val event = o as EventSource

        // ON_FOREGROUND matches any foreground-trigger event before the trigger list is scanned.
        if (topic == "ON_FOREGROUND" && event.isForegroundTrigger) {
            return true
        }

        val triggers = event.triggers as Iterable<TriggerCondition>

        for (trigger in triggers) {

            // A trigger matches on its type's string form or on its event name. The first match
            // returns true, and an empty trigger list gives false.
            if ((trigger.type.toString() == topic) ||
                (trigger.event.name == topic)) {

                Logger.debug("The event $topic is contained in the list of triggers")

                return true
            }
        }

        return false
    }

    override fun then(o: Any?): Task<Any?> {
        val firebase = o as TopicsManager

        val task = FirebaseMessaging.l

        // Its serialized form is both the queue entry and the pending-map key.
        val request = TopicOperation("S", topic)

        // Queue the operation unless it is empty or contains the queue's separator.
        val store = firebase.store
        synchronized(store) {
            val queue = store.queue
            val key = request.serialized
            if (!TextUtils.isEmpty(key) && !key.contains(queue.separator as String)) {
                val items = queue.items as ArrayDeque<Any?>
                synchronized(items) {
                    // ArrayDeque.add returns true for every non-null element, so each queued key
                    // schedules a dispatch runnable.
                    if (items.add(key)) {
                        (queue.executor as ScheduledThreadPoolExecutor).execute(DispatchRunnable(6, queue))
                    }
                }
            }
        }

        val taskCompletionSource: TaskCompletionSource<Any?> = TaskCompletionSource()

        synchronized(firebase.pending) {
            val key: String = request.serialized
            // Repeat requests for one key share a deque, so each caller's completion source waits
            // in arrival order.
            if (firebase.pending.containsKey(key)) {
                val pendingOpens = firebase.pending.get(key) as ArrayDeque<Any?>
                pendingOpens.add(taskCompletionSource)
            } else {
                val taskCompletionSources: ArrayDeque<Any?> = ArrayDeque()

                firebase.pending.put(key, taskCompletionSources)
                taskCompletionSources.add(taskCompletionSource)
            }
        }

        val taskInstanceIdResult = taskCompletionSource.task

        // Start a sync right away when an operation is waiting and none is running.
        if (firebase.store.nextOperation() != null) {
            val syncing = synchronized(firebase) { firebase.syncing }
            if (!syncing) {
                firebase.syncWithDelay(0L)
            }
        }

        return taskInstanceIdResult
    }
}
