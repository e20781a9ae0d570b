package com.dranelix.android.base.modularisation.debughttplogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranelix.android.base.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Debug: shows the HTTP traffic the API clients have logged so far (OkHttp's logging interceptor
 * writes it to the system log at the level chosen under "Enable HTTP logs"), newest last.
 */
class DebugHttpLogsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_debug_http_logs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val logsText = view.findViewById<TextView>(R.id.debug_http_logs_text)!!
        viewLifecycleOwner.lifecycleScope.launch {
            val logs = withContext(Dispatchers.IO) { readHttpLogs() }
            logsText.text = logs.ifBlank { getString(R.string.debug_http_logs_empty) }
        }
    }

    private fun readHttpLogs(): String = try {
        // '-d' dumps the current log and exits; '-s' keeps only OkHttp's tags.
        val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-s", "OkHttp", "okhttp.OkHttpClient"))
        process.inputStream.bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        "Unable to read logs: ${e.message}"
    }

    companion object {
        fun newInstance() = DebugHttpLogsFragment()
    }
}
