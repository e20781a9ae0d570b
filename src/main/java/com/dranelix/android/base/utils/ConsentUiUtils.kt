package com.dranelix.android.base.utils

import androidx.appcompat.app.AppCompatActivity
import com.dranelix.android.base.ui.activity.UserConsentActivity
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.repository.GdprProvider
import com.dranelix.android.base.ui.viewmodel.termsandconditions.CheckConsentsRequest
import com.obrario.gdpr.pojo.UserConsents

/**
 * Asks the consent service whether the signed-in user has answered every consent the store's
 * schema asks for; when one is unanswered, the consent screen is opened over [activity].
 */
object ConsentUiUtils {

    @JvmStatic
    fun checkConsents(activity: AppCompatActivity) {
        GdprProvider().performRequest(CheckConsentsRequest).requestResult.observe(activity) { response ->
            val consents = response?.data as? UserConsents
            if (response?.status == Resource.Status.SUCCESS && consents != null && hasUnanswered(consents)) {
                UserConsentActivity.startNewInstance(activity)
            }
        }
    }

    /** Whether a field of the schema has no answer among the user's preferences. */
    @JvmStatic
    fun hasUnanswered(consents: UserConsents): Boolean =
        consents.preferencesSchema.fields.keys.any { it !in consents.preferences }
}
