package com.dranelix.android.base.ui.fragment.account

import androidx.core.view.isVisible
import com.dranelix.android.base.utils.extensions.isActive
import kotlinx.coroutines.delay

/**
 * After a short delay, shows the consent sub-title if it has text and hides it otherwise.
 */
suspend fun RegisterAndLoginFragment.hidePromotionSubTitleIfEmpty() {
    delay(2_000L)
    // After the delay, nothing happens if the fragment is no longer active or the consents are
    // hidden.
    if (isActive() && binding.registerLoginWrapper.consentsWrapper.isVisible) {
        // Only a subtitle whose visibility doesn't match its text is changed.
        if (binding.registerLoginWrapper.registerEmailPromotionSubTitle.isVisible ==
            binding.registerLoginWrapper.registerEmailPromotionSubTitle.text.isNullOrEmpty()
        ) {
            binding.registerLoginWrapper.registerEmailPromotionSubTitle.isVisible =
                !binding.registerLoginWrapper.registerEmailPromotionSubTitle.text.isNullOrEmpty()
        }
    }
}
