/*
 * Hosts the promo code entry field and its submit button, which is enabled only while the field
 * holds text. A text watcher re-checks the button on every change. Submitting passes the text to
 * clickListener.setPromotion and then clears the field. Focus events are forwarded to an optional
 * listener, and the OnSetPromotionListener callbacks store hasPromotion and toggle progress on the
 * button.
 */
package com.dranelix.android.apps.ui.viewtag.bag

import androidx.recyclerview.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.view.BrandButton
import com.dranelix.android.apps.ui.view.OnFocusChangeListener
import com.dranelix.android.apps.ui.view.OnSetPromotionClickListener
import com.dranelix.android.base.ui.view.OnSetPromotionListener
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.core.L

class BagPromoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnFocusChangeListener, OnSetPromotionListener {

    var clickListener: OnSetPromotionClickListener? = null
    val promoEditText by bind<EditText>(R.id.bag_promo)
    val submitButton by bind<BrandButton>(R.id.bag_promo_submit)
    private var hasPromotion = false
    var onFocusChangeListener: OnFocusChangeListener? = null

    init {
        promoEditText.onFocusChangeListener = this
        submitButton.setOnClickListener(this)
        // The watcher is added only after this call, so the initial state must be set here, which
        // leaves the button disabled for an empty field.
        checkSubmitButtonEnableability()

        promoEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(text: Editable) {

            }

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                checkSubmitButtonEnableability()
            }
        })
    }

    override fun onClick(v: View) {
        if (clickListener != null) {
            clickListener!!.setPromotion(promoEditText.text.toString())
            // Clearing the field fires onTextChanged, which disables the button until new text is
            // typed.
            promoEditText.setText("")
        } else {
            L.d(this, "Listener not set")
        }
    }

    private fun checkSubmitButtonEnableability() {
        submitButton.isEnabled = promoEditText.text.length > 0
    }

    /**
     * Relays the EditText's focus changes, and drops them when no listener has been assigned.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        onFocusChangeListener?.let {
            it.onFocusChange(view, hasFocus)
        }
    }

    /**
     * Stores the flag and then re-runs the enable check, which itself looks only at the text
     * length.
     */
    override fun setHasPromotion(hasPromotion: Boolean) {
        this.hasPromotion = hasPromotion
        checkSubmitButtonEnableability()
    }

    override fun showAddPromoProgress(isInProgress: Boolean) {
        submitButton.showProgress(isInProgress)
    }
}
