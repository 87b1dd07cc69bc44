/*
 * Runs one of eight actions picked by kind on the single target; kinds other than 0 cast target to
 * the type their action needs, so a wrong type throws ClassCastException. Kind 3 re-posts JSON
 * entries queued under pending_stats and rewrites the queue with those not accepted. Kind 6 makes
 * guarded calls on the target while holding its lock. Any kind above 6 or below 0 creates a text
 * classification session and stores it on the owner.
 */
package app.core2

import android.util.Log
import android.view.textclassifier.TextClassificationManager
import java.io.IOException
import org.json.JSONArray
import stats.UserManager

class RunCoroutine(private val kind: Int, private val target: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                Unit
            }

            1 -> {
                (target as e1.w6_2).a()
                Unit
            }

            2 -> {
                // Returns target itself, but only after it passes the cast to fg.g_2.
                target as fg.g_2
            }

            3 -> {
                val okValue = Unit
                val emptyJson = "[]"
                val t = target as UserManager
                val p = t.prefs
                // Re-send cached daily stats; entries that fail stay queued.
                try {
                    val s = p.getString("pending_stats", emptyJson) ?: emptyJson
                    val items = JSONArray(s)
                    // An empty queue returns at once and leaves the stored string untouched.
                    if (items.length() == 0) return okValue

                    val newItems = JSONArray()
                    val mediaType = a.a_2.l("application/json; charset=utf-8")
                    val total = items.length()

                    var i = 0
                    while (i < total) {
                        // This read sits outside the per-entry try, so a bad entry jumps to the
                        // outer catch and nothing is rewritten, which leaves every entry queued.
                        val obj = items.getJSONObject(i)
                        val body = android.support.v4.media.session.a_2.l(obj.toString(), mediaType)
                        val requestBuilder = c8.h_2(1)
                        requestBuilder.x("https://api.example/mine/users/daily_stats.php")
                        requestBuilder.u("POST", body)
                        val request = gm.e0_2(requestBuilder)
                        try {
                            val call = t.httpClient.a(request)
                            val response = call.e()
                            response.use {
                                // Entries whose response has r false, or whose request throws, go
                                // into newItems; e.g. three entries where only the second fails
                                // leave a one-entry array.
                                if (it.r) {
                                    val date = obj.getString("activity_date")
                                    Log.d("UserManager", "Sent stats for $date")
                                } else {
                                    val date = obj.getString("activity_date")
                                    val code = it.e
                                    Log.e("UserManager", "Server error for $date: $code")
                                    newItems.put(obj)
                                }
                            }
                        } catch (e: Exception) {
                            newItems.put(obj)
                        }
                        i += 1
                    }

                    // The queue is overwritten with newItems only after every entry has been
                    // tried.
                    val editor = p.edit()
                    editor.putString("pending_stats", newItems.toString())
                    editor.apply()
                } catch (e: Exception) {
                    Log.e("UserManager", "Failed to push cached stats: ${e.message}")
                }
                okValue
            }

            4 -> {
                b2.w_2.a(target as b2.w_2)
                Unit
            }

            5 -> {
                (target as mh.m_2).e()
                Unit
            }

            6 -> {
                val diskLruCache = target as o9.d_2
                synchronized(diskLruCache) {
                    // This return leaves invoke and releases the lock; it happens when m is false
                    // or n is true.
                    if (!diskLruCache.m || diskLruCache.n) {
                        return Unit
                    }
                    try {
                        diskLruCache.o()
                    } catch (e: IOException) {
                        // A failure in o() only sets the flag, so the j check below still runs.
                        diskLruCache.o = true
                    }
                    try {
                        // r() runs only once j reaches 2000; an IOException there sets p and
                        // replaces k.
                        if (diskLruCache.j >= 2000) {
                            diskLruCache.r()
                        }
                    } catch (e: IOException) {
                        diskLruCache.p = true
                        diskLruCache.k = com.bumptech.glide.c_2.P(xm.e_2())
                    }
                }
                Unit
            }

            else -> {
                val owner = target as y0.p_2
                val appContext = owner.b
                val type = owner.c
                val service = appContext.getSystemService(TextClassificationManager::class.java)
                // Only ordinals 0 and 1 are accepted; any other throws before j0_2.d() is called
                // or the session is made.
                val suffix = when (type.ordinal) {
                    0 -> "edittext"
                    1 -> "textview"
                    else -> throw an.r_2(9)
                }
                y0.j0_2.d()
                // The new session is stored on owner.f, and that field is also the return value.
                owner.f = service.createTextClassificationSession(
                    y0.j0_2.a(appContext.packageName, suffix).build()
                )
                owner.f
            }
        }
    }
}
