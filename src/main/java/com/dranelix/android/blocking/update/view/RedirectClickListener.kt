/*
 * On click, passes the redirect's url to the fragment presenter's onRedirect; a null url makes the
 * click do nothing.
 */
package com.dranelix.android.blocking.update.view

import android.view.View
import com.obrario.configuration.pojo.DowntimeRedirect

internal class RedirectClickListener(private val redirect: DowntimeRedirect, private val fragment: BlockingFragment) : View.OnClickListener{
    override fun onClick(view: View?) {
        redirect.url?.let { fragment.presenter.onRedirect(it) }
    }

}
