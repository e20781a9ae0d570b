/*
 * Lets a list row holding one action button act as a progress target, forwarding each enable,
 * error and loading call straight to that button.
 */
package com.dranelix.android.base.ui.viewtag

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.OnShowButtonProgress
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.ui.view.ActionButton

class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OnShowButtonProgress {

    /**
     * Obtained through the bind delegate from the row's view.
     */
    val button: ActionButton by bind(R.id.button_confirmation)

    override fun enable(enable: Boolean) {
        button.isEnabled = enable
    }

    override fun showError(error: String) {
        button.showError(error)
    }

    override fun showProgress(loading: Boolean) {
        button.showLoading(loading)
    }
}
