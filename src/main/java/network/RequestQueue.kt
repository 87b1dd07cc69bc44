package network

import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holds billing tasks until the API client is built on [httpClient], then runs them in the order
 * they came.
 */
class RequestQueue(val httpClient: OkHttpClient) {
    private val tasks = ConcurrentLinkedQueue<() -> Unit>()

    fun enqueue(task: () -> Unit) {
        tasks.add(task)
    }

    fun drain() {
        while (true) (tasks.poll() ?: return).invoke()
    }
}
