/*
 * Fills the promotion sub-title from the consent's HTML sub-title. GdprUtils turns the HTML into a
 * spannable whose URL callback forwards each tapped link to fragment.openUrl.
 */
package com.dranelix.android.base.ui.fragment.account

import android.text.method.LinkMovementMethod
import com.dranelix.android.base.utils.GdprUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.domain.common.GdprConsent

class RegisterConsentSubTitleSetup(val consent: GdprConsent, val fragment: RegisterAndLoginFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.binding.registerLoginWrapper.registerEmailPromotionSubTitle.text =
            GdprUtils.buildSpannable(
                StringUtils.fromHtml(consent.subTitle), object : (String) -> Unit {
                    override fun invoke(url: String) {
                        fragment.openUrl(url)
                    }
                }
            )
        // Without a LinkMovementMethod, clickable spans in a TextView do not respond to taps.
        fragment.binding.registerLoginWrapper.registerEmailPromotionSubTitle.movementMethod =
            LinkMovementMethod.getInstance()
    }
}
