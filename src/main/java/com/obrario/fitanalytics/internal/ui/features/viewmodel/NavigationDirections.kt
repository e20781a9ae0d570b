/*
 * Lists the destinations the profile ViewModel can post; only RecommendationsScreen carries data,
 * the size recommendations to show.
 */
package com.obrario.fitanalytics.internal.ui.features.viewmodel

import com.obrario.fitanalytics.sdk.model.SizeRecommendation

sealed class NavigationDirections {

    data class RecommendationsScreen(
        val recommendations: List<SizeRecommendation>
    ): NavigationDirections()

    object EditProfileScreen : NavigationDirections()
    object SignInRequested: NavigationDirections()

    object OnFinishedProfileEdit : NavigationDirections()
    object OnFinishedReviewingRecommendations : NavigationDirections()

}
