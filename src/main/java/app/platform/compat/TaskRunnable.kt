/*
 * Runs one of four actions chosen by kind, casting target and payload for that branch: 0 queues a
 * MetricsTask with a kind-0 ReportErrorFunction, 1 updates a fragment's variant price, 2 appends a
 * JSON string to a stored array, and other kinds pass a string to a JuspayWebView.
 */
package app.platform.compat

import app.platform.core.concurrency.AsyncExecutor
import com.payu.payuanalytics.analytics.manager.b
import `in`.juspay.hypersdk.safe.JuspayWebView
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaskRunnable(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val emitData = target as ArrayList<*>
                val id = payload as ProjectStorage
                AsyncExecutor.execute(MetricsTask(0, emitData, id), false, ReportErrorFunction(id, 0))
            }
            1 -> {
                val target = target as com.synera.android.ui.fragments.ProductDetailWithSimilarProductsFragment
                val variant = payload as com.synera.android.models.productDetail.Variant
                com.synera.android.ui.fragments
                    .ProductDetailWithSimilarProductsFragment.updateVariantPrice(target, variant)
            }
            2 -> {
                val manager = (target as b)
                val data = payload as String
                // Waits until f is clear and then claims it; the finally block clears f again even
                // when parsing or writing fails.
                acquireWriter(manager)
                manager.e()
                try {
                    try {
                        val obj = JSONObject(data)
                        val eventsFile = b.a(manager.c, manager.d)
                        val jsonArray =
                            if (eventsFile.equals("", ignoreCase = true)) JSONArray() else JSONArray(eventsFile)
                        val stream: FileOutputStream =
                            manager.c!!.openFileOutput(manager.d, 0)
                        jsonArray.put(jsonArray.length(), obj)
                        val bytes = jsonArray.toString().toByteArray(Charsets.UTF_8)
                        stream.write(bytes)
                        stream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        val thread = Thread(androidx.profileinstaller.DispatchRunnable(4, manager, data))
                        thread.start()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } finally {
                    manager.f = false
                    manager.d()
                }
            }
            else -> {
                val webView = target as JuspayWebView
                JuspayWebView.a(payload as String, webView)
            }
        }
    }

    private fun acquireWriter(manager: b) {
        // Spins without sleeping, checking and setting f under the manager's monitor so that only
        // one caller at a time can claim it.
        while (true) {
            synchronized(manager) {
                if (!manager.f) {
                    manager.f = true
                    return
                }
            }
        }
    }
}
