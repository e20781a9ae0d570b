package com.dranelix.analytics

import android.os.Bundle
import com.dranelix.analytics.models.UserProfileInfo

/**
 * The user profile for the GTM data layer.
 */
data class UserProfile private constructor(
    val profileInfo: UserProfileInfo?
) : GTMDataLayer.GTMDataLayerItem {

    companion object {
        private const val PROFILE_INFO = "profileInfo"
    }

    /** Only the parts that are set get a key. */
    override fun getBundle(): Bundle {
        return Bundle().apply {
            profileInfo?.let { putBundle(PROFILE_INFO, it.getBundle()) }
        }
    }

    class Builder {
        private var profileInfo: UserProfileInfo? = null

        fun profileInfo(profileInfo: UserProfileInfo?) = apply { this.profileInfo = profileInfo }

        fun build() = UserProfile(profileInfo)
    }
}
