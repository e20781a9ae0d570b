/*
 * Binds one GDPR consent row. It picks the legal statement for the app language and shows its
 * purpose with an optional asterisk and a tappable read-more link. Checkbox changes are reported
 * to checkedEvent as a key-to-checked pair.
 */
package com.dranelix.android.base.ui.viewtag.consent

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.ui.view.url_span.TouchableURLSpan
import com.dranelix.android.base.utils.GdprUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.extensions.getCaseInsensitive
import com.obrario.gdpr.pojo.Field

class UserConsentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val description: TextView by bind(R.id.item_description)

    private val link: TextView by bind(R.id.item_link)

    private val checkbox: CheckBox by bind(R.id.consent_checkbox)

    fun bindViewHolder(key: String?, field: Field?, checked: Boolean, checkedEvent: (Pair<String, Boolean>) -> Unit, onReadMoreClicked: (String) -> Unit) {
        // A null language becomes empty; Chinese is resolved through GdprUtils, and any other
        // language is looked up case-insensitively in the statement map.
        val language = LanguageUtils.getInstance().languageIso ?: ""
        val legalStatement = if (GdprUtils.isChineseLanguage(language)) GdprUtils.getChineseStatementOrDefault(field?.legalStatements)
        else field?.legalStatements?.getCaseInsensitive(language)
        // Setting isChecked fires any attached listener, so clearing it first keeps a recycled row
        // from reporting its restored state as a user change.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = checked

        // With no statement for the language, the description and link keep whatever text they had
        // before.
        legalStatement?.let {
            val required = field?.required ?: false
            val asterisk = (field?.format?.contains("true") ?: false)
            description.text = if (required && asterisk) it.purpose + " *" else it.purpose

            val text = SpannableString(link.context.getString(R.string.consent_item_read_more))
            // The span's own URL is empty; the click handler passes the statement URL, or empty
            // when it is null, to onReadMoreClicked.
            val txtSpan = object : TouchableURLSpan("") {
                override fun onClick(widget: View) {
                    onReadMoreClicked(it.url.orEmpty())
                }
            }

            txtSpan.setUnderlineText(true)
            text.setSpan(txtSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            link.setText(text, TextView.BufferType.SPANNABLE)
            // Without LinkMovementMethod the TextView does not dispatch clicks to the span.
            link.movementMethod = LinkMovementMethod.getInstance()
        }

        // Toggling here goes through the checkbox listener set below, so a description tap also
        // fires checkedEvent.
        description.setOnClickListener { checkbox.isChecked = !checkbox.isChecked }
        // A null key is reported as an empty string.
        checkbox.setOnCheckedChangeListener { _, isChecked
            -> checkedEvent(key.orEmpty() to isChecked)
        }
    }
}
