/*
 * Builds and reads a consent form made of checkbox rows inside a LinearLayout, and sends the
 * chosen consents as a SetNewConsentRequest through GdprProvider. prepareGdprForm fills the
 * wrapper from a Schema with one inflated row per required field that has a statement in the
 * chosen language. It tags each checkbox with its field key and adds a '*' to mandatory texts.
 * allRequiredConsentsAreChecked looks for that '*' among unchecked boxes, and
 * sendUserConsents(LinearLayout) maps each tag to its checked state, so both rely on rows built by
 * prepareGdprForm. The Schema overload skips the views and consents to every field except
 * marketing ones.
 */
package com.dranelix.android.base.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.fragment.app.Fragment

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.repository.GdprProvider
import com.dranelix.android.base.ui.viewmodel.termsandconditions.SetNewConsentRequest
import com.dranelix.android.base.utils.extensions.getCaseInsensitive
import com.obrario.gdpr.pojo.LegalStatement
import com.obrario.gdpr.pojo.Schema

import java.util.Locale

object GdprUtils {

    /**
     * Marker appended by prepareGdprForm and searched for by allRequiredConsentsAreChecked, so
     * both must use the same value.
     */
    private const val REQUIRED_CHARACTER = "*"
    private const val CHINESE_STATEMENT_KEY = "zh-cn"
    private const val CHINESE_STATEMENT_PARTIAL_KEY = "zh"

    /**
     * Swaps each URLSpan in the trimmed text for a ClickableSpan with the same range and flags, so
     * a tap passes the link's url to action instead of opening it.
     */
    @JvmStatic
    fun buildSpannable(text: Spanned, action: (String) -> Unit): SpannableStringBuilder {
        val trimmed = text.trim()
        val stringBuilder = SpannableStringBuilder(trimmed)

        val spans = stringBuilder.getSpans(0, trimmed.length, URLSpan::class.java)

        spans.forEach { span ->

            val start = stringBuilder.getSpanStart(span)
            val end = stringBuilder.getSpanEnd(span)
            val flag = stringBuilder.getSpanFlags(span)
            val clickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    action(span.url)
                }
            }

            stringBuilder.setSpan(clickable, start, end, flag)
            stringBuilder.removeSpan(span)
        }

        return stringBuilder
    }

    /**
     * Each schema field gets true except marketing ones, which take marketingConsent; e.g. fields
     * marketing_email (required, with statements) and terms with false give
     * {marketing_email=false, terms=true}.
     */
    fun sendUserConsents(schema: Schema, marketingConsent: Boolean) {
        val map = schema.fields
            .mapValues { field ->
                if (field.value.isMarketing(field.key)) {
                    marketingConsent
                } else {
                    true
                }
            }

        val request = SetNewConsentRequest(map)
        GdprProvider().performRequest(request)
    }

    fun sendUserConsents(gdprWrapper: LinearLayout?) {
        // Nothing is sent when the wrapper is missing or empty, or when LegacyApiUtils reports
        // GDPR as unsupported.
        if (gdprWrapper != null && gdprWrapper.childCount != 0 && LegacyApiUtils.isGdprSupported()) {
            val consents = hashMapOf<String, Boolean>()

            // Each row's checkbox is found by id, and its tag, set to the field key in
            // prepareGdprForm, becomes the consent key.
            gdprWrapper.children.mapNotNull { wrapper ->
                wrapper.findViewById<View>(R.id.gdpr_terms_conditions_checkbox)
            }.filterIsInstance<CheckBox>()

                .forEach { checkboxView ->
                    val key = checkboxView.tag as String
                    consents[key] = checkboxView.isChecked
                }
            val request = SetNewConsentRequest(consents)
            GdprProvider().performRequest(request)
        }
    }

    fun allRequiredConsentsAreChecked(gdprWrapper: LinearLayout): Boolean {
        // An empty form counts as satisfied.
        if (gdprWrapper.childCount == 0) return true

        var result = true
        gdprWrapper.children.mapNotNull { wrapper ->
            wrapper.findViewById<View>(R.id.gdpr_terms_conditions_checkbox)
        }.forEach { checkboxView ->
            if (checkboxView is CheckBox && checkboxView.text.contains(REQUIRED_CHARACTER) && !checkboxView.isChecked) {
                result = false
                // return@forEach only leaves this lambda call, so later rows are still visited,
                // but result stays false.
                return@forEach
            }
        }
        return result
    }

    fun getChineseStatementOrDefault(statements: Map<String, LegalStatement>?): LegalStatement? {
        // Tries zh-cn case-insensitively first, then an exact match on the device locale's
        // language code; the result is null when neither exists or the map is null.
        return statements?.getCaseInsensitive(CHINESE_STATEMENT_KEY)
            ?: statements?.get(Locale.getDefault().language)
    }

    /**
     * Any code starting with zh in any case matches, e.g. zh-TW or ZH.
     */
    fun isChineseLanguage(languageIso: String): Boolean {
        return languageIso.startsWith(
            CHINESE_STATEMENT_PARTIAL_KEY,
            ignoreCase = true
        )
    }

    fun prepareGdprForm(
        schema: Schema?,
        languageIso: String,
        gdprWrapper: LinearLayout?,
        noteView: View,
        fragment: Fragment?,
        action: (String) -> Unit
    ) {
        // Returns without touching the views if the schema has no fields, the language is empty,
        // or the wrapper or fragment is missing.
        if (schema?.fields == null || languageIso.isEmpty() || gdprWrapper == null || fragment == null) {
            return
        }
        var showNote = false
        // Old rows are cleared so repeated calls do not stack duplicates.
        gdprWrapper.removeAllViews()

        // Every Chinese variant is looked up under zh-cn, e.g. zh-TW becomes zh-cn.
        val actualLanguageIso = if (isChineseLanguage(languageIso)) CHINESE_STATEMENT_KEY else languageIso

        schema?.fields.orEmpty().forEach { (key, value) ->
            value.legalStatements?.getCaseInsensitive(actualLanguageIso)?.let {
                // Only required fields get a row, and fields without a statement in this language
                // are skipped as well.
                if (value.required == true) {
                    val view = (fragment.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                        .inflate(
                            R.layout.view_register_gdpr_item,
                            fragment.activity?.findViewById(R.id.gdpr_consent_item),
                            false
                        )
                    val checkbox = view.findViewById<View>(R.id.gdpr_terms_conditions_checkbox)!!
                    checkbox.tag = key

                    val legalStatement = value.legalStatements?.getCaseInsensitive(actualLanguageIso)

                    if (legalStatement != null) {
                        var realPurposeText = legalStatement.purpose

                        // A format containing true marks the statement as mandatory, e.g. purpose
                        // Newsletter becomes Newsletter *, which allRequiredConsentsAreChecked
                        // then treats as required.
                        if (StringUtils.isNotNullOrEmpty(
                                value.format,
                            ) && value.format?.contains("true") == true
                        ) realPurposeText += " $REQUIRED_CHARACTER"

                        (view.findViewById<View>(R.id.gdpr_terms_conditions_checkbox) as CheckBox).text =
                            realPurposeText
                    }

                    if (value.legalStatements?.getCaseInsensitive(actualLanguageIso)?.url != null) {
                        //We set a spannablestring here and underline it to create the read more link that is clickable
                        val spanString =
                            SpannableString(fragment.resources.getString(R.string.consent_item_read_more))
                        spanString.setSpan(UnderlineSpan(), 0, spanString.length, 0)
                        view.findViewById<TextView>(R.id.gdpr_terms_conditions_read_more)!!.text = spanString
                        view.findViewById<View>(R.id.gdpr_terms_conditions_read_more)!!.setOnClickListener {
                            action(value.legalStatements?.getCaseInsensitive(actualLanguageIso)?.url as String)
                        }
                    } else {
                        // The read-more link is hidden when the statement has no url.
                        view.findViewById<View>(R.id.gdpr_terms_conditions_read_more)!!
                            .visibility = View.GONE
                    }

                    gdprWrapper.addView(view)
                    // The note below the form is shown only when at least one row was added.
                    showNote = true
                }
            }
        }

        noteView.visibility = if (showNote) View.VISIBLE else View.GONE
    }
}
