/*
 * Binds a checkout row that has an optional personalised label field and an optional gift-message
 * section, and reports the user's edits through the constructor callbacks. onBind runs bindLabel
 * and then bindGiftMessage. Each one shows or hides its own views; when shown, it fills in the
 * text and attaches focus and text listeners, and when hidden, it clears only the focus listener.
 * The gift checkbox updates the caller's gift flag through setIsGift and fades the message field
 * in or out through toggleGiftMessageEditText. Message text that contains emojis is not forwarded;
 * instead, the continue action is disabled through onButtonEnabled and an error is shown.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagPackagingGiftOptionBinding
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.ui.extension.fadeInAnimation
import com.dranelix.android.ui.extension.fadeOutAnimation
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * Keeps no display state beyond the binding and the callbacks, so all shown data must be passed
 * again on every onBind call.
 */
class GiftOptionViewHolder(
    private val binding: ViewtagPackagingGiftOptionBinding,
    private val onGiftLabelChange: (value: CharSequence) -> Unit,
    private val onGiftMessageChange: (value: CharSequence) -> Unit,
    private val setIsGift: (isGift: Boolean) -> Unit,
    private val onFocusChange: (View, Boolean) -> Unit,
    private val onButtonEnabled: (isEnabled: Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * label and giftMessage default to null, which both binders show as empty text; the returned
     * view is this holder's own itemView.
     */
    fun onBind(showLabel: Boolean, showGiftMessage: Boolean, isGift: Boolean, label: String? = null, giftMessage: String? = null): View {
        with(binding) {
            bindLabel(this, showLabel, showGiftMessage, label)
            bindGiftMessage(this, showGiftMessage, isGift, giftMessage)
        }
        return itemView
    }

    private fun bindLabel(binding: ViewtagPackagingGiftOptionBinding, showLabel: Boolean, showGiftMessage: Boolean, label: String?) {
        with(binding) {
            if (showLabel) {
                checkoutPersonalisedLabelDescription.visibility = View.VISIBLE
                checkoutPersonalisedLabelEditText.visibility = View.VISIBLE
                // The divider separates the label from the gift section, so it is visible only
                // when both are shown.
                checkoutMessagingLineDivider.visibility = if (showGiftMessage) View.VISIBLE else View.GONE
                checkoutPersonalisedLabelEditText.setText(label ?: "")
                checkoutPersonalisedLabelEditText.setFocusChangeListener { view, hasFocus -> onFocusChange(view, hasFocus) }
                checkoutPersonalisedLabelEditText.setTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                    // Forwards the field's current text after each edit, read from the view rather
                    // than from s.
                    override fun afterTextChanged(s: Editable) {
                        onGiftLabelChange(checkoutPersonalisedLabelEditText.text)
                    }
                })
            } else {
                checkoutPersonalisedLabelDescription.visibility = View.GONE
                checkoutPersonalisedLabelEditText.visibility = View.GONE
                checkoutMessagingLineDivider.visibility = View.GONE
                // This branch clears only the focus listener and leaves the field's text and text
                // listener as they were.
                checkoutPersonalisedLabelEditText.setFocusChangeListener(null)
            }
        }
    }

    private fun bindGiftMessage(binding: ViewtagPackagingGiftOptionBinding, showGiftMessage: Boolean, isGift: Boolean, giftMessage: String?) {
        with(binding) {
            if (showGiftMessage) {
                checkoutGiftMessageCheckbox.visibility = View.VISIBLE
                checkoutGiftMessageDescription.visibility = View.VISIBLE
                checkoutGiftMessageEditText.visibility = View.VISIBLE
                checkoutGiftMessageEditText.setText(giftMessage ?: "")

                // The starting fade state follows the stored isGift value, so a recycled row shows
                // or hides the message field to match the data before the checkbox state is
                // assigned.
                toggleGiftMessageEditText(binding, isGift)

                checkoutGiftMessageCheckbox.isChecked = isGift
                // On each toggle the caller is told first; then the field fades in when checked
                // and fades out to GONE when unchecked.
                checkoutGiftMessageCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    setIsGift(isChecked)
                    toggleGiftMessageEditText(binding, isChecked)
                }
                checkoutGiftMessageEditText.setFocusChangeListener { v, hasFocus ->
                    onFocusChange(v, hasFocus)
                }

                checkoutGiftMessageEditText.setTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable) {
                        // Emoji-free text clears any earlier error, is forwarded, and re-enables
                        // the button. Text with any emoji is not forwarded, so onGiftMessageChange
                        // last received the most recent emoji-free text.
                        if (!StringUtils.hasEmojis(s.toString())) {
                            checkoutGiftMessageEditText.hideErrorMessage()
                            onGiftMessageChange(checkoutGiftMessageEditText.text)
                            onButtonEnabled(true)
                        } else {
                            onButtonEnabled(false)
                            // Hilt wraps fragment contexts, so resolve the base context for resources
                            val context: Context = itemView.context.let {
                                if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it
                            }
                            checkoutGiftMessageEditText.showErrorMessage(
                                context.getString(R.string.checkout_packaging_gift_message_error)
                            )
                        }
                    }
                })
            } else {
                checkoutGiftMessageCheckbox.visibility = View.GONE
                checkoutGiftMessageDescription.visibility = View.GONE
                checkoutGiftMessageEditText.visibility = View.GONE
                checkoutGiftMessageEditText.setFocusChangeListener(null)
            }
        }
    }

    /**
     * Fades the message field in for a gift and out to GONE otherwise, using the project's view
     * animation extensions.
     */
    private fun toggleGiftMessageEditText(binding: ViewtagPackagingGiftOptionBinding, isGift: Boolean) {
        binding.apply {
            if (isGift) {
                checkoutGiftMessageEditText.fadeInAnimation()
            } else {
                checkoutGiftMessageEditText.fadeOutAnimation(visibility = View.GONE)
            }
        }
    }
}
