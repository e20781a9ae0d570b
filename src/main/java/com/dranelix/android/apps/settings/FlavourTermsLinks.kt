package com.dranelix.android.apps.settings

import android.content.Context
import android.text.Spanned
import com.dranelix.android.apps.R
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.StringUtils

object FlavourTermsLinks {

    /**
     * Create a Spanned object with the string formatting and links.
     * This will essentially replace any links, strings or special formatting
     * (using HTML strings)
     */
    fun getLocalisedSpan(context: Context?): Spanned {
        // Both links are formatted with this language's ISO code.
        val language  = LanguageUtils.getInstance().getCurrentLegacyLanguage()

        val tncLink = context?.getString(R.string.terms_and_conditions_link, language?.iso)
        val privacyLink = context?.getString(R.string.privacy_policy_link, language?.iso)

        // With a null context the links and the message are all null, and fromHtml receives null.
        return StringUtils.fromHtml(
                context?.getString(
                        R.string.consent_view_our_conditions,
                        tncLink,
                        privacyLink
                )
        )
    }
}
