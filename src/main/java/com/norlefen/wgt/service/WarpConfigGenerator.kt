/*
 * Fetches a WARP configuration by posting a fixed JSON request to each endpoint in turn and
 * returning the first one that decodes. generateWarpConfig refuses to run within the cooldown
 * after a success, wraps the endpoint loop in one overall timeout, and reports progress and
 * failure through the two callbacks. tryGenerateFromEndpoint makes the HTTP call, checks the
 * status and the success flag, and base64-decodes content.configBase64. The shared OkHttpClient
 * limits each request, while the outer timeout limits the whole attempt.
 */
package com.norlefen.wgt.service

import android.util.Base64
import android.util.Log
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@Singleton
class WarpConfigGenerator @Inject constructor() {

    companion object {
        private const val TAG = "WarpConfigGenerator"
        /**
         * This limit applies separately to connect, read and write, so one request can run longer
         * than 15 s in total.
         */
        private const val API_TIMEOUT = 15000L
        /**
         * Covers the whole loop; for example, four endpoints that each hit the 15 s limit use up
         * all 60 s.
         */
        private const val TOTAL_TIMEOUT = 60000L
        private const val COOLDOWN_TIME = 10 * 60 * 1000L // 10 минут
        
        // The system property "wgt.warp.endpoints" (comma-separated URLs) points the generator at
        // other servers, e.g. the stand-in on this machine; without it the list below is used.
        private val API_ENDPOINTS get() = System.getProperty("wgt.warp.endpoints")?.split(",") ?: listOf(
            "https://gen-one.example/api/warp",
            "https://gen-two.example/api/warp",
            "https://gen-three.example/api/warp",
            "https://gen-four.example/api/warp",
            "https://gen-five.example/api/warp",
            "https://gen-six.example/api/warp",
            "https://gen-seven.example/api/warp",
            "https://gen-eight.example/api/warp",
            "https://gen-nine.example/api/warp"
        )
    }

    private val client = OkHttpClient.Builder()
        .connectTimeout(API_TIMEOUT, TimeUnit.MILLISECONDS)
        .readTimeout(API_TIMEOUT, TimeUnit.MILLISECONDS)
        .writeTimeout(API_TIMEOUT, TimeUnit.MILLISECONDS)
        .build()

    /**
     * Null until the first success; this instance is a singleton, so every caller shares one
     * cooldown.
     */
    private var lastGenerationTime: Long? = null

    suspend fun generateWarpConfig(
        onProgress: (String) -> Unit,
        onError: (String) -> Unit
    ): WarpConfig? = withContext(Dispatchers.IO) {
        // Проверяем cooldown
        val currentTime = System.currentTimeMillis()
        // Example: a success at time t and a call at t+300000 ms give 300000 < 600000, so the call
        // is refused.
        lastGenerationTime?.let { lastTime ->
            if (currentTime - lastTime < COOLDOWN_TIME) {
                onError("Пожалуйста, подождите 10 минут перед генерацией следующего WARP конфига")
                return@withContext null
            }
        }

        // С общим таймаутом
        var reported = false
        // The run branch below also sees the null returned when every endpoint fails, so reported
        // keeps onError from being called twice.
        withTimeoutOrNull(TOTAL_TIMEOUT) {
            var lastError: String = ""
            
            // Any exception from one endpoint is logged and the loop moves to the next, unless the
            // total timeout has passed. Only the last error message reaches onError.
            for ((index, endpoint) in API_ENDPOINTS.withIndex()) {
                try {
                    onProgress("Попытка генерации WARP (${index + 1}/${API_ENDPOINTS.size})...")
                    
                    val config = tryGenerateFromEndpoint(endpoint)
                    // Stores the time this call started, not the time it finished.
                    lastGenerationTime = currentTime
                    onProgress("WARP конфиг успешно сгенерирован!")
                    return@withTimeoutOrNull config
                } catch (e: Exception) {
                    // Rethrows if the overall timeout cancelled the coroutine, so no later
                    // endpoint is tried once time is up.
                    ensureActive()
                    Log.e(TAG, "Failed to generate from $endpoint", e)
                    lastError = e.message ?: "Неизвестная ошибка"
                }
            }
            
            onError("Не удалось сгенерировать конфиг. $lastError")
            reported = true
            null
        } ?: run {
            // Reached only when the overall timeout expired.
            if (!reported) onError("Повторите попытку через 10 минут")
            null
        }
    }

    private suspend fun tryGenerateFromEndpoint(endpoint: String): WarpConfig {
        val requestBody = JSONObject().apply {
            put("selectedServices", emptyList<String>())
            put("siteMode", "all")
            put("deviceType", "computer")
        }

        val request = Request.Builder()
            .url(endpoint)
            .post(requestBody.toString().toRequestBody("application/json".toMediaType()))
            .addHeader("User-Agent", "WG-Tunnel-Android/1.0")
            .addHeader("Content-Type", "application/json")
            .build()

        val call = client.newCall(request)
        // A blocking execute() does not see the total timeout, so cancelling cancels the call.
        val response = suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            // execute() blocks the IO thread; runCatching turns its exception into a failure,
            // which is thrown again here and caught by the caller's loop.
            continuation.resumeWith(runCatching { call.execute() })
        }
        
        if (!response.isSuccessful) {
            // Releases the connection, because the body is never read on this path.
            response.close()
            throw Exception("HTTP ${response.code}: ${response.message}")
        }

        // string() reads the whole body and closes it.
        val responseBody = response.body?.string()
            ?: throw Exception("Пустой ответ")

        val json = JSONObject(responseBody)
        
        // A missing or non-boolean success field throws a JSONException, which the caller treats
        // like any other endpoint failure.
        if (!json.getBoolean("success")) {
            throw Exception(json.optString("message", "Неизвестная ошибка"))
        }

        val content = json.getJSONObject("content")
        val configBase64 = content.getString("configBase64")
        // Base64.decode throws IllegalArgumentException on malformed input.
        val configContent = String(Base64.decode(configBase64, Base64.DEFAULT))
        
        return WarpConfig(
            configContent = configContent,
            name = "STR_PORTAL_${Random.nextInt(1, 10001)}"
        )
    }
}
