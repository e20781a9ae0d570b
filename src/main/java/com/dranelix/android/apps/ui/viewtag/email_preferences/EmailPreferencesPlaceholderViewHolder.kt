/*
 * Binds a placeholder's HTML title to a consent checkbox and sets the checkbox's checked state
 * from a flag the caller passes in, then returns the item view.
 */
package com.dranelix.android.apps.ui.viewtag.email_preferences

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.apps.utils.extensions.trimTrailingWhitespace
import com.dranelix.domain.common.Placeholder

class EmailPreferencesPlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * This is public and is resolved with findViewById on every access.
     */
    val emailPreferencesConsentCheckBox: CheckBox
        get() = itemView.findViewById(R.id.emailPreferencesConsentCheckBox)

    fun onBind(placeholder: Placeholder?, isOthersCheckboxSelected: Boolean): View {
        placeholder?.let {
            emailPreferencesConsentCheckBox.text = StringUtils.fromHtml(placeholder.title).trimTrailingWhitespace()
            // The checked state comes only from the argument, never from the placeholder, and a
            // null placeholder leaves it unchanged.
            emailPreferencesConsentCheckBox.isChecked = isOthersCheckboxSelected
        }
        return itemView
    }
}
