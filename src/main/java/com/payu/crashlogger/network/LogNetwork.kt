/*
 * POSTs a JSON payload over HTTPS with a Sentry-style auth header built from key, then reads the
 * reply. The body is written while the connection is being set up. Any failure there leaves
 * connection null, and the finally block closes the request stream either way. The caller can get
 * one of four results: an empty JSONObject when setup failed, the parsed body on HTTP 200, the
 * original jsonData on any other status, or null when reading or parsing throws.
 */
package com.payu.crashlogger.network

import com.payu.crashlogger.CrashLogger
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

object LogNetwork {

    /**
     * forEachLine strips line terminators, so multi-line replies are joined with no separators.
     * `use` closes the reader and the stream under it.
     */
    private fun readStream(inputStream: BufferedInputStream): String {
        BufferedReader(
            InputStreamReader(inputStream)
        ).use {
            val response = StringBuilder()
            it.forEachLine { line ->
                response.append(line)
            }
            return response.toString()
        }
    }

    fun postJson(
        apiUrl: String, key: String, jsonData: JSONObject
    ): JSONObject? {
        val jsonString = jsonData.toString()
        var requestStream: OutputStream? = null
        val connection = try {
            (URL(apiUrl).openConnection() as HttpsURLConnection).apply {
                doOutput = true
                requestMethod = "POST"
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                setRequestProperty(
                    "X-Sentry-Auth",
                    "Sentry sentry_version=7," +
                            "sentry_client=com.payu.crashlogger/1.1.12," +
                            "sentry_key=" + key
                )
                // Length counts the bytes of the encoded JSON written below.
                setRequestProperty(
                    "Content-Length", jsonString.toByteArray().size.toString()
                )
                // Getting the output stream opens the connection, so network errors surface here
                // and set connection to null.
                requestStream = outputStream
                requestStream?.write(jsonString.toByteArray())
            }
        } catch (ex: Exception) {
            CrashLogger.log("Ex ${ex.message}")
            null
        } finally {
            try {
                requestStream?.close()
            } catch (ex: IOException) {
                CrashLogger.log("Ex ${ex.message}")
            }
        }
        var response: JSONObject? = JSONObject()
        if(connection == null) {
            CrashLogger.log("Http null")
            return response
        }
        var bufferedInputStream: BufferedInputStream? = null
        return try {
            CrashLogger.log("Http Call to Server")
            // Reading responseCode completes the request. An IOException here is caught below and
            // yields null.
            if (connection.responseCode == HttpsURLConnection.HTTP_OK) {
                bufferedInputStream = BufferedInputStream(connection.inputStream)
                val data = readStream(bufferedInputStream)
                response = JSONObject(data)
                CrashLogger.log("Data $data")
                CrashLogger.log("response $response")
                CrashLogger.log("Http Response ${connection.responseCode}")


            } else {
                CrashLogger.log("Error ")
                // For non-200 statuses the request payload itself is returned, not a parsed reply.
                // The finally block still runs.
                return jsonData

            }
            response
        } catch (ex: Exception) {
            CrashLogger.log("Ex ${ex.message}")
            // Parse or read failures return null, unlike the setup failure above, which returns an
            // empty object.
            null
        } finally {
            try {
                bufferedInputStream?.close()
            } catch (ex: IOException) {
                CrashLogger.log("Ex ${ex.message}")
            }
        }
    }
}
