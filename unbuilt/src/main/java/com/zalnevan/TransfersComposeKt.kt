package com.zalnevan

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.compose.runtime.MutableState
import com.syladex.ConnectivityFlow
import ff.GossipItem
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Асинхронно загружает данные по трансферам.
 * 
 * @param context Контекст приложения
 * @param noConnectionState Состояние отсутствия соединения
 * @param loadingState Состояние загрузки
 * @param gossipState Состояние данных трансферов
 * @param yesterdayLoadingState Состояние загрузки вчерашних трансферов
 * @param yesterdayState Состояние данных вчерашних трансферов
 */
suspend fun loadTransfersState(
    context: Context,
    noConnectionState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    gossipState: MutableState<GossipItem?>,
    yesterdayLoadingState: MutableState<Boolean>,
    yesterdayState: MutableState<GossipItem?>
) {
    // Проверяем соединение с интернетом
    val isOnline = ConnectivityFlow.observe(context).first()
    // Offline exits before any fetch, so the gossip and yesterday states keep their previous
    // values.
    if (!isOnline) {
        // Если нет интернета, показываем сообщение об отсутствии соединения
        noConnectionState.value = true
        loadingState.value = false
        return
    }
    noConnectionState.value = false

    // Загружаем данные о трансферах на сегодня
    loadingState.value = true
    gossipState.value = loadGossip(context, false)
    loadingState.value = false
    
    // Если нет данных на сегодня, загружаем данные на вчера
    if (gossipState.value == null || gossipState.value?.body.isNullOrEmpty()) {
        // Yesterday is fetched only when today gave nothing; loadGossip already returns null for
        // an empty body, so the null check covers both cases.
        yesterdayLoadingState.value = true
        yesterdayState.value = loadGossip(context, true)
        yesterdayLoadingState.value = false
    }
}

/**
 * Загружает данные о новостях по трансферам.
 * 
 * @param context Контекст приложения
 * @param gossipState Состояние данных о трансферах
 * @param loadingState Состояние загрузки
 * @param hasContentState Состояние наличия содержимого
 */
suspend fun loadGossipInBackground(
    context: Context,
    gossipState: MutableState<GossipItem?>,
    loadingState: MutableState<Boolean>,
    hasContentState: MutableState<Boolean>
) {
    // Загружаем данные о трансферах на вчерашнюю дату
    gossipState.value = withContext(Dispatchers.IO) { loadGossip(context, true) }
    // The loading flag is cleared whatever the result; hasContentState is only ever set to true
    // here, never reset.
    loadingState.value = false
    if (gossipState.value != null && gossipState.value?.body?.isNotEmpty() == true) {
        hasContentState.value = true
    }
}

/**
 * Загружает данные о трансферах с указанного URL.
 * 
 * @param context Контекст приложения
 * @param isYesterday Флаг, указывающий, запрашиваем ли мы данные на вчерашнюю дату
 * @return Объект данных трансферов или null, если произошла ошибка
 */
private suspend fun loadGossip(context: Context, isYesterday: Boolean): GossipItem? = withContext(Dispatchers.IO) {
    try {
        val applicationInfo = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        val baseUrl = applicationInfo.metaData.getString("MY_BASE_URL") ?: ""
        Log.d("TransfersCompose", "Base URL: $baseUrl")

        if (baseUrl.isEmpty()) {
            Log.e("TransfersCompose", "Base URL is empty!")
            return@withContext null
        }

        val calendar = Calendar.getInstance()
        if (isYesterday) {
            // Subtracting from DAY_OF_MONTH rolls back across month and year ends, and it uses the
            // device's default time zone.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }

        // An English locale keeps the digits ASCII whatever the device language is.
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
        val date = dateFormat.format(calendar.time)
        Log.d("TransfersCompose", "Loading transfers for date: $date (yesterday: $isYesterday)")

        // The base URL is joined without a separator, so the metadata value must end with "/". The
        // date is eight digits, year then month then day.
        val fullUrl = baseUrl + "gossip2.php?siku=" + date
        Log.d("TransfersCompose", "Full URL: $fullUrl")

        val url = URL(fullUrl)
        val connection = url.openConnection() as HttpURLConnection

        // Both timeouts are in milliseconds: 30 s to connect and 45 s to read.
        connection.connectTimeout = 30000
        connection.readTimeout = 45000
        connection.requestMethod = "GET"
        
        // Set User-Agent header to the package name
        connection.setRequestProperty("User-Agent", context.getPackageName())
        Log.d("TransfersCompose", "User-Agent set to: ${context.getPackageName()}")
        Log.d("TransfersCompose", "Package name: ${context.getPackageName()}")
        Log.d("TransfersCompose", "Request headers: ${connection.requestProperties}")

        // Any status other than 200 yields null, the same result as a network failure.
        if (connection.responseCode != HttpURLConnection.HTTP_OK) {
            Log.e("TransfersCompose", "HTTP Error: ${connection.responseCode} for URL: $fullUrl")
            return@withContext null
        }

        connection.inputStream.use { stream ->
            val reader = stream.bufferedReader()
            val result = reader.readText()
            Log.d("TransfersCompose", "Response length: ${result.length}")
            Log.d("TransfersCompose", "Response preview: ${result.take(200)}")

            if (result.isEmpty()) {
                Log.w("TransfersCompose", "Empty response for URL: $fullUrl")
                return@withContext null
            }

            // This inner catch handles unparsable JSON only. optString turns missing fields into
            // "", so only the body is required.
            return@withContext try {
                val obj = JSONObject(result)
                // Log the full JSON response
                Log.d("TransfersCompose", "Full JSON response: $result")
                
                val siku = obj.optString("siku", "")
                val title = obj.optString("title", "")
                val body = obj.optString("body", "")
                val buttonText = obj.optString("button_text", "")
                val link = obj.optString("link", "")
                
                Log.d("TransfersCompose", "Siku: $siku")
                Log.d("TransfersCompose", "Title: $title")
                Log.d("TransfersCompose", "Body length: ${body.length}")
                Log.d("TransfersCompose", "Button text: $buttonText")
                Log.d("TransfersCompose", "Link: $link")

                // An item with an empty body is never returned; callers treat null as "no
                // content".
                if (body.isEmpty()) {
                    Log.w("TransfersCompose", "Body is empty")
                    return@withContext null
                }

                val item = GossipItem().apply {
                    this.siku = siku
                    this.title = title
                    this.body = body
                    this.buttonText = buttonText
                    this.link = link
                }

                Log.d("TransfersCompose", "Final result: Loaded gossip successfully")
                item
            } catch (e: Exception) {
                Log.e("TransfersCompose", "JSON parsing error for URL: $fullUrl", e)
                Log.e("TransfersCompose", "Response content: $result")
                null
            }
        }
    } catch (e: Exception) {
        // This catches missing metadata, a malformed URL, timeouts and other I/O errors, so the
        // function never throws to callers.
        Log.e("TransfersCompose", "Error loading gossip", e)
        return@withContext null
    }
}
