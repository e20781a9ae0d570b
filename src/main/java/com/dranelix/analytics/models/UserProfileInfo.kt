package com.dranelix.analytics.models

import android.os.Bundle
import com.dranelix.analytics.GTMDataLayer

/**
 * Who the user is for the GTM data layer: profile id and hashed e-mail address.
 */
data class UserProfileInfo private constructor(
    val profileId: String?,
    val emailMD5: String?
) : GTMDataLayer.GTMDataLayerItem {

    companion object {
        private const val PROFILE_ID = "profileID"
        private const val EMAIL_MD5 = "emailMD5"
    }

    /** Only the parts that are set get a key. */
    override fun getBundle(): Bundle {
        return Bundle().apply {
            profileId?.let { putString(PROFILE_ID, it) }
            emailMD5?.let { putString(EMAIL_MD5, it) }
        }
    }

    class Builder {
        private var profileId: String? = null
        private var emailMD5: String? = null

        fun profileId(profileId: String?) = apply { this.profileId = profileId }
        fun emailMD5(emailMD5: String?) = apply { this.emailMD5 = emailMD5 }

        fun build() = UserProfileInfo(profileId, emailMD5)
    }
}
