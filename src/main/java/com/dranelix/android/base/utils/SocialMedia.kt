/*
 * Lists supported social networks with display names and maps each one to the string resource that
 * holds its URL.
 */
package com.dranelix.android.base.utils

import com.dranelix.android.base.R

enum class SocialMedia(val type: String) {
    INSTAGRAM("Instagram"),
    FACEBOOK("Facebook"),
    PINTEREST("Pinterest"),
    YOUTUBE("Youtube"),
    TWITTER("Twitter");

    companion object {
        /**
         * The when covers every constant and returns an Int resource id, not the URL itself;
         * resolve it with getString.
         */
        fun getSocialMediaUrl(type: SocialMedia) = when (type) {
            SocialMedia.INSTAGRAM -> R.string.porter_instagram_url
            SocialMedia.FACEBOOK -> R.string.porter_facebook_url
            SocialMedia.PINTEREST -> R.string.porter_pinterest_url
            SocialMedia.YOUTUBE -> R.string.porter_youtube_url
            SocialMedia.TWITTER -> R.string.porter_twitter_url
        }
    }
}
