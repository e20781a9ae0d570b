/*
 * On click, hands the downtime's shopFrom to the fragment presenter's changeCountryDowntime; a
 * null shopFrom makes the click do nothing.
 */
package com.dranelix.android.blocking.update.view

import android.view.View
import com.obrario.configuration.pojo.Downtime

internal class DowntimeClickListener(private val downtime: Downtime, private val fragment: BlockingFragment) : View.OnClickListener{
    override fun onClick(view: View?) {
        downtime.shopFrom?.let { fragment.presenter.changeCountryDowntime(it) }
    }

}
