/*
 * Binds one GDPR consent row by choosing the legal statement for the device language, with a
 * dedicated lookup for Chinese and a case-insensitive key lookup otherwise. It shows that
 * statement's purpose and turns the read-more label into a span that passes the statement URL to
 * onReadMoreClicked. The checkbox listener is detached while the bound state is applied and
 * reattached last, so only user changes reach checkedEvent.
 */
package com.dranelix.android.apps.ui.viewtag.consent

import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.extensions.bind
import com.dranelix.android.apps.ui.view.url_span.TouchableURLSpan
import com.dranelix.android.apps.utils.CountryUtils
import com.dranelix.android.apps.utils.GdprUtils
import com.dranelix.android.apps.utils.extensions.getCaseInsensitive
import com.obrario.gdpr.pojo.Field
import com.obrario.gdpr.pojo.LegalStatement

/**
 * Custom view holder for a GDPR consent field
 */
class UserConsentViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {

    private val description by bind<TextView>(R.id.item_description)
    private val link by bind<TextView>(R.id.item_link)
    private val checkbox by bind<CheckBox>(R.id.consent_checkbox)

    fun bindViewHolder(key: String?, field: Field?, checked: Boolean, checkedEvent: (Pair<String, Boolean>) -> Unit, onReadMoreClicked: (String) -> Unit) {
        val currentCountry = CountryUtils.getInstance().languageIso
        val legalStatement: LegalStatement? = if (GdprUtils.isChineseLanguage(currentCountry)) {
            GdprUtils.getChineseStatementOrDefault(field?.legalStatements)
        } else {
            field?.legalStatements?.getCaseInsensitive(currentCountry)
        }

        // Without this, setting isChecked on a recycled row would fire the listener left by its
        // previous binding and report a stale key.
        checkbox.setOnCheckedChangeListener(null)
        checkbox.isChecked = checked
        legalStatement?.let {
            val label = field?.format?.contains("true")
            // The asterisk appears only for a required field whose format contains "true"; a null
            // field or format makes label null and keeps the plain purpose.
            val text = if (field?.required == true && label != null && label == true) {
                "${it.purpose} *"
            } else {
                it.purpose
            }
            description.text = text

            val readMoreString = SpannableString(link.context.getString(R.string.consent_item_read_more))
            // The span's own URL is empty; onClick is overridden so a tap hands the statement's
            // url to the callback instead.
            val clickableSpan = object : TouchableURLSpan("") {
                override fun onClick(widget: View?) {
                    onReadMoreClicked.invoke(it.url)
                }
            }.apply { underlineText = true }

            readMoreString.setSpan(clickableSpan, 0, readMoreString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            link.setText(readMoreString, TextView.BufferType.SPANNABLE)
            // Without LinkMovementMethod the TextView does not route touches to the span, so
            // onClick would never run.
            link.movementMethod = LinkMovementMethod.getInstance()
        }

        description.setOnClickListener {
            // This toggle goes through the checkbox listener attached below, so tapping the text
            // reports like tapping the box.
            checkbox.isChecked = !checkbox.isChecked
        }

        checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: CompoundButton?, value: Boolean) {
                // A null key is reported as an empty string.
                checkedEvent(Pair(key ?: "", value))
            }

        })
    }
}
