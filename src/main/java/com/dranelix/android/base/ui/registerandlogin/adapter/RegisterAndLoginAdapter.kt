/*
 * Creates and binds the rows of the sign-in and register form. A row's view type is the ordinal of
 * its RegisterAndLoginSectionViewType. Each holder is built with the handler that handlerReference
 * holds at that moment, which is how row events reach the handler. Full binds hand the item to the
 * holder. A partial bind whose newest payload is a String only rewrites an edit text's text, so
 * the field is not rebound while the user types.
 */
package com.dranelix.android.base.ui.registerandlogin.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.adapter.BaseListItemAdapter
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginListItem
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginSectionEvents
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginSectionViewType
import com.dranelix.android.base.ui.registerandlogin.viewholder.RegisterAndLoginButtonViewHolder
import com.dranelix.android.base.ui.registerandlogin.viewholder.RegisterAndLoginCheckboxOptionsViewHolder
import com.dranelix.android.base.ui.registerandlogin.viewholder.RegisterAndLoginConsentsViewHolder
import com.dranelix.android.base.ui.registerandlogin.viewholder.RegisterAndLoginEditTextViewHolder
import com.dranelix.android.base.ui.registerandlogin.viewholder.RegisterAndLoginForgottenPasswordViewHolder
import com.dranelix.android.base.ui.registerandlogin.viewholder.RegisterAndLoginLegalConsentsViewHolder
import com.dranelix.android.base.ui.registerandlogin.viewholder.RegisterAndLoginPlaceholderViewHolder
import com.dranelix.android.base.ui.registerandlogin.viewholder.RegisterAndLoginSpinnerViewHolder
import com.dranelix.android.base.ui.registerandlogin.viewholder.RegisterAndLoginTermsAndConditionsViewHolder
import com.dranelix.android.base.ui.registerandlogin.viewholder.RegisterAndLoginViewHolder

/**
 * The rows of the sign-in and register form, one holder per section type (all placeholders share
 * one). A text payload (see the fragment's updateText) only refreshes a field's text.
 */
class RegisterAndLoginAdapter : BaseListItemAdapter<RegisterAndLoginListItem, RecyclerView.ViewHolder, RegisterAndLoginSectionEvents>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Read once per created holder and passed into its constructor; the placeholder holder is
        // built without it.
        val handler = handlerReference.get()
        // viewType must be a valid index into entries, or the list lookup throws
        // IndexOutOfBoundsException. Every entry not matched below falls to the shared placeholder
        // holder.
        return when (RegisterAndLoginSectionViewType.entries[viewType]) {
            RegisterAndLoginSectionViewType.RegisterAndLoginButton -> RegisterAndLoginButtonViewHolder(parent, handler)
            RegisterAndLoginSectionViewType.RegisterAndLoginCheckboxOptions -> RegisterAndLoginCheckboxOptionsViewHolder(parent, handler)
            RegisterAndLoginSectionViewType.RegisterAndLoginConsents -> RegisterAndLoginConsentsViewHolder(parent, handler)
            RegisterAndLoginSectionViewType.RegisterAndLoginEditText -> RegisterAndLoginEditTextViewHolder(parent, handler)
            RegisterAndLoginSectionViewType.RegisterAndLoginForgottenPassword -> RegisterAndLoginForgottenPasswordViewHolder(parent, handler)
            RegisterAndLoginSectionViewType.RegisterAndLoginLegalConsents -> RegisterAndLoginLegalConsentsViewHolder(parent, handler)
            RegisterAndLoginSectionViewType.RegisterAndLoginSpinner -> RegisterAndLoginSpinnerViewHolder(parent, handler)
            RegisterAndLoginSectionViewType.RegisterAndLoginTermsAndConditions -> RegisterAndLoginTermsAndConditionsViewHolder(parent, handler)
            else -> RegisterAndLoginPlaceholderViewHolder(parent)
        }
    }

    /**
     * A holder that is not a RegisterAndLoginViewHolder is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RegisterAndLoginViewHolder<*>)?.bindItem(getItem(position))
    }

    /**
     * Only the last payload counts. For example, payloads ["a", "ab"] update the field to "ab",
     * and the earlier one is ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val text = payloads.lastOrNull() as? String
        // A String payload on any other holder, a last payload that is not a String, or an empty
        // payload list all go to the superclass instead.
        if (text != null && holder is RegisterAndLoginEditTextViewHolder) {
            holder.updateText(text)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
