package com.network

import android.content.Context
import android.content.pm.PackageManager
import okhttp3.OkHttpClient
import org.json.JSONArray

/** The one OkHttp client of [JsonArrayRequest], made on first use. */
internal val client: Lazy<OkHttpClient> = lazy { OkHttpClient() }

/** The content server as the home dashboard reaches it: its address and GETs of its JSON arrays. */
object ApiClient {
    /** The manifest's MY_BASE_URL setting, ending in "/"; empty when missing, which fails the requests. */
    fun baseUrl(context: Context): String = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        ?.getString("MY_BASE_URL").orEmpty()

    /** GETs [url] with the package name as User-Agent, by which the server tells the app's requests. */
    fun fetchArray(url: String, packageName: String): JSONArray = JsonArrayRequest(url, packageName)()
}
