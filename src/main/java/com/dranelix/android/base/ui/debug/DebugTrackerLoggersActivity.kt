package com.dranelix.android.base.ui.debug

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dranelix.analytics.logger.TrackerLogger
import com.dranelix.analytics.logger.TrackerTag
import com.dranelix.android.base.NapApplication
import javax.inject.Inject

/**
 * Debug screen listing the analytics trackers' log tags. Tapping a tag writes a test line through
 * that tracker's logger, so its output can be found in the log.
 */
class DebugTrackerLoggersActivity : AppCompatActivity() {

    @Inject
    lateinit var trackerLogger: TrackerLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        NapApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        val tags = TrackerTag.values()
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, tags.map { it.name })
        list.setOnItemClickListener { _, _, position, _ ->
            trackerLogger.log(tags[position], "Debug test line")
            Toast.makeText(this, "Logged under ${tags[position].name}", Toast.LENGTH_SHORT).show()
        }
        setContentView(list)
        title = "Tracker loggers"
    }
}
