package com.dranelix.android.apps.utils

import android.content.Context
import android.support.v4.app.Fragment
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.repository.GdprProvider
import com.dranelix.android.apps.ui.viewmodel.termsandconditions.SetNewConsentRequest
import com.dranelix.android.apps.utils.extensions.MapExtensions
import com.obrario.gdpr.pojo.LegalStatement
import com.obrario.gdpr.pojo.Schema
import java.util.HashMap
import java.util.Locale

object GdprUtils {

    /**
     * this is the character we add at the end of the text we show to users, if a field is marked as mandatory
     */
    private const val REQUIRED_CHARACTER = "*"

    /**
     * Key of the Chinese legal statements; any Chinese language iso is mapped to it.
     */
    private const val CHINESE_STATEMENT_KEY = "zh-cn"

    private const val CHINESE_STATEMENT_PARTIAL_KEY = "zh"

    /**
     *  returns false if any child holds a checkbox whose text ends in '*' (a required consent) and is not checked.
     *
     *  '*' is the character added in prepareGdprForm to mark a field as required.
     */
    fun allRequiredConsentsAreChecked(gdprWrapper: LinearLayout): Boolean {
        // An empty wrapper has nothing to confirm, so it counts as fully checked.
        if (gdprWrapper.childCount == 0) {
            return true
        }
        return (0 until gdprWrapper.childCount)
                .map { gdprWrapper.getChildAt(it).findViewById<View>(R.id.gdpr_terms_conditions_checkbox) }
                .none {
                    // Relies on the " *" suffix appended in prepareGdprForm; the field's required
                    // flag itself is not read here.
                    it is CheckBox && it.text.toString().endsWith(REQUIRED_CHARACTER) && !it.isChecked
                }
    }

    /**
     * Clears the wrapper and adds a consent checkbox for each required field that has a legal statement
     * in the given language. Fields whose format contains "true" get the required marker.
     *
     * @param languageIso         the languageIso for which we're displaying information
     * @param gdprWrapper         the LinearLayout to host all GDPR fields
     * @param action              a lambda to perform a specific action on the webpage URL
     */
    fun prepareGdprForm(
            schema: Schema?,
            languageIso: String,
            gdprWrapper: LinearLayout?,
            noteView: View,
            fragment: Fragment?,
            action: (String) -> Unit
    ) {
        val fields = schema?.fields
        // On early return the wrapper and noteView are left as they were.
        if (fields == null || languageIso.isEmpty() || gdprWrapper == null || fragment == null) {
            return
        }

        // Cleared first so calling this again does not add duplicate items.
        gdprWrapper.removeAllViews()
        // set once at least one consent item has been added
        var oneOrMoreFieldsToShow = false

        // Chinese variants are mapped to the 'zh-cn' statements
        val sanitizedLanguageIso = if (isChineseLanguage(languageIso)) CHINESE_STATEMENT_KEY else languageIso
        fields.entries.forEach { (fieldKey, field) ->
            val legalStatements = field.legalStatements ?: return@forEach
            // Only fields flagged required with a statement under the exact mapped language key
            // are shown.
            if (field.required != true || legalStatements[sanitizedLanguageIso] == null) {
                return@forEach
            }

            val consentItem = (fragment.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.view_register_gdpr_item, fragment.activity?.findViewById<ViewGroup>(R.id.gdpr_consent_item), false)
            // The field key is stored as the tag and read back in sendUserConsents as the key of
            // each consent.
            consentItem.findViewById<View>(R.id.gdpr_terms_conditions_checkbox).tag = fieldKey

            var purposeText: String? = legalStatements[sanitizedLanguageIso]?.purpose

            // Fields whose format contains "true" are required and get the marker
            if (StringUtils.isNotNullOrEmpty(field.format) &&
                    field.format?.contains("true") == true) {
                purposeText += " $REQUIRED_CHARACTER"
            }

            val purpose = consentItem.findViewById<CheckBox>(R.id.gdpr_terms_conditions_checkbox)
            purpose.text = purposeText

            val url = legalStatements[sanitizedLanguageIso]?.url?.takeUnless { it.isEmpty() } ?: MapExtensions.getCaseInsensitive(legalStatements, sanitizedLanguageIso)?.url
            if (url.isNullOrEmpty()) {
                consentItem.findViewById<View>(R.id.gdpr_terms_conditions_read_more).visibility = View.GONE
            } else {
                val labelNeverRead = SpannableString(fragment.resources.getString(R.string.consent_item_read_more))
                labelNeverRead.setSpan(UnderlineSpan(), 0, labelNeverRead.length, 0)
                consentItem.findViewById<TextView>(R.id.gdpr_terms_conditions_read_more).text = labelNeverRead
                consentItem.findViewById<View>(R.id.gdpr_terms_conditions_read_more).setOnClickListener { action(url!!) }
            }

            gdprWrapper.addView(consentItem)
            // In case we are showing any of the optional/mandatory fields, the noteView should be displayed too
            oneOrMoreFieldsToShow = true
        }
        // The note is hidden when no item was added.
        noteView.visibility = if (oneOrMoreFieldsToShow) View.VISIBLE else View.GONE
    }

    fun sendUserConsents(gdprWrapper: LinearLayout?) {
        // With no items, no request is made.
        if (gdprWrapper == null || gdprWrapper.childCount == 0) {
            return
        }
        val consents = HashMap<String, Boolean>()
        (0 until gdprWrapper.childCount)
                .map { gdprWrapper.getChildAt(it).findViewById<View>(R.id.gdpr_terms_conditions_checkbox) }
                .filterIsInstance<CheckBox>()
                .forEach { consents[it.tag as String] = it.isChecked }

        val gdprRequest = SetNewConsentRequest(consents)
        GdprProvider().performRequest(gdprRequest)
    }

    fun buildSpannable(text: Spanned, action: (String) -> Unit): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        // The spans are collected into an array before the loop, so adding and removing spans
        // inside it does not change what is iterated.
        val urls = spannable.getSpans(0, text.length, URLSpan::class.java)
        for (span in urls) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val flags = spannable.getSpanFlags(span)
            val clickable = object : ClickableSpan() {
                override fun onClick(view: View?) {
                    action(span.url)
                }
            }
            // The new span keeps the link's range and flags, so a tap calls action with the URL
            // instead of the default link handling.
            spannable.setSpan(clickable, start, end, flags)
            spannable.removeSpan(span)
        }
        return spannable
    }

    /**
     * Any language iso containing 'zh' (ignoring case) is treated as Chinese.
     */
    fun isChineseLanguage(languageIso: String): Boolean {
        // Matches "zh" anywhere, ignoring case, so "zh-TW", "ZH_hk" and "zh-cn" all map to the
        // "zh-cn" statements.
        return languageIso.contains(CHINESE_STATEMENT_PARTIAL_KEY, ignoreCase = true)
    }

    fun getChineseStatementOrDefault(legalStatements: Map<String, LegalStatement>?): LegalStatement? {
        // Tries "zh-cn" ignoring case first; only if that is absent does it use the device
        // language, e.g. "en" for an English locale.
        return legalStatements?.let { MapExtensions.getCaseInsensitive(it, CHINESE_STATEMENT_KEY) } ?: legalStatements?.get(Locale.getDefault().language)
    }
}
