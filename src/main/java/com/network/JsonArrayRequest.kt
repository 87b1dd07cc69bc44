package com.network

import okhttp3.Request
import org.json.JSONArray

/**
 * طلب مصفوفة JSON
 * يتجاهل التخزين المؤقت تماماً ويضيف طابعاً زمنياً إلى الرابط لضمان جلب أحدث البيانات دائماً
 */


internal class JsonArrayRequest(
    private val url: String,
    private val userAgent: String,
) {
    operator fun invoke(): JSONArray {
        // إضافة طابع زمني لمنع التخزين المؤقت
        val separator = if (url.contains("?")) "&" else "?"
        val cacheBuster = System.currentTimeMillis()
        // A new millisecond value makes every URL unique, e.g. "a?x=1" becomes
        // "a?x=1&ts=<millis>".
        val finalUrl = "$url${separator}ts=$cacheBuster"

        // بناء الطلب مع تعطيل التخزين المؤقت
        val request = Request.Builder()
            .url(finalUrl)
            .header("User-Agent", userAgent)
            .header("Cache-Control", "no-cache, no-store, must-revalidate")
            .header("Pragma", "no-cache")
            .header("Expires", "0")
            .build()

        return client.value.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()

            // A failed status or empty body gives an empty array instead of an error, but a
            // malformed body still throws from the parser.
            if (!response.isSuccessful || body.isEmpty()) {
                JSONArray()
            } else {
                JSONArray(body)
            }
        }
    }
}
