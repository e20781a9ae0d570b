/*
 * The states the profile screen renders: loading and its outcomes, saving and its outcomes, and
 * recommendations; only Loaded, Saved and Recommendations carry data.
 */
package com.obrario.fitanalytics.internal.ui.features.viewmodel

import com.obrario.fitanalytics.sdk.model.SizeRecommendation
import com.obrario.fitanalytics.sdk.model.UserProfile

/** What the profile screen shows. */
sealed class UserProfileState {
    object Loading : UserProfileState()
    data class Loaded(val userProfile: UserProfile) : UserProfileState()
    /**
     * A load that found no profile; the fragment shows the empty form.
     */
    object NoUserProfile : UserProfileState()
    object NetworkErrorLoadingProfile : UserProfileState()
    object GenericErrorLoadingProfile : UserProfileState()
    object Saving : UserProfileState()
    data class Saved(val userProfile: UserProfile) : UserProfileState()
    object NetworkErrorSavingProfile : UserProfileState()
    object GenericErrorSavingProfile : UserProfileState()
    /**
     * The profile fragment ignores this state when rendering.
     */
    data class Recommendations(val recommendations: List<SizeRecommendation>) : UserProfileState()
}
