/*
 * Drives the promotion-code entry row. Submitting passes the typed text to onSetPromotion and
 * clears the field. A text watcher keeps the submit button enabled only while the field has text.
 * Through OnSetPromotionListener, outside code can report whether a promotion exists and switch
 * the button's loading state.
 */
package com.dranelix.android.base.ui.viewtag.bag

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.OnSetPromotionListener
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.ui.view.ActionButton

class PromoViewHolder(itemView: View,
                      onSetPromotion: (String) -> Unit,
                      onFocusChange: (View, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView), OnSetPromotionListener {

    private val promoEditText: EditText by bind(R.id.bag_promo)
    private val submitButton: ActionButton by bind(R.id.bag_promo_submit)

    private var hasPromotion = false

    init {
        promoEditText.setOnFocusChangeListener { view, hasFocus -> onFocusChange(view, hasFocus) }
        submitButton.setOnClickListener {
            onSetPromotion(promoEditText.text.toString())
            // Clearing the field fires the watcher below, which disables the button until new text
            // is typed.
            promoEditText.setText("")
        }

        // Sets the button's starting state from the current text before any edits happen, so an
        // empty field starts with it disabled.
        checkSubmitButtonEnableability()

        promoEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { checkSubmitButtonEnableability() }
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    private fun checkSubmitButtonEnableability() {
        submitButton.isEnabled = promoEditText.text.isNotEmpty()
    }

    /**
     * Stores the flag, then re-evaluates the button from the field's text.
     */
    override fun setHasPromotion(hasPromotion: Boolean) {
        this.hasPromotion = hasPromotion
        checkSubmitButtonEnableability()
    }

    override fun showAddPromoProgress(isLoading: Boolean) {
        submitButton.showLoading(isLoading)
    }
}
