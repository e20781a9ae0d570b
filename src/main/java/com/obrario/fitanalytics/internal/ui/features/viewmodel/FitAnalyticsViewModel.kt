/*
 * Drives a profile flow against the FitAnalytics SDK. Public calls either post a direction on
 * navigationLiveData or set a state on stateLiveData, with each SDK call run in viewModelScope.
 * Loading and saving first set a progress state, then replace it once the suspend call returns.
 * After a successful save, the StartScreen decides what happens next: an edit ends with Saved and
 * a finish direction, while both recommendation starts fetch size recommendations for the saved
 * profile. They navigate to those recommendations or fall back to a save error state.
 */
package com.obrario.fitanalytics.internal.ui.features.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrario.fitanalytics.internal.ui.features.viewmodel.UserProfileState.GenericErrorLoadingProfile
import com.obrario.fitanalytics.internal.ui.features.viewmodel.UserProfileState.GenericErrorSavingProfile
import com.obrario.fitanalytics.internal.ui.features.viewmodel.UserProfileState.Loaded
import com.obrario.fitanalytics.internal.ui.features.viewmodel.UserProfileState.Loading
import com.obrario.fitanalytics.internal.ui.features.viewmodel.UserProfileState.NetworkErrorLoadingProfile
import com.obrario.fitanalytics.internal.ui.features.viewmodel.UserProfileState.NetworkErrorSavingProfile
import com.obrario.fitanalytics.internal.ui.features.viewmodel.UserProfileState.NoUserProfile
import com.obrario.fitanalytics.internal.ui.features.viewmodel.UserProfileState.Saved
import com.obrario.fitanalytics.internal.ui.features.viewmodel.UserProfileState.Saving
import com.obrario.fitanalytics.internal.utils.SingleLiveEvent
import com.obrario.fitanalytics.sdk.FitAnalytics
import com.obrario.fitanalytics.sdk.config.FitAnalyticsUser
import com.obrario.fitanalytics.sdk.model.ShopInfo
import com.obrario.fitanalytics.sdk.model.StartScreen
import com.obrario.fitanalytics.sdk.model.UserProfile
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.GenericErrorResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.NetworkErrorResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.SuccessResult
import com.obrario.fitanalytics.sdk.result.FitAnalyticsResult.UserProfileNotFound
import kotlinx.coroutines.launch

class FitAnalyticsViewModel(private val fitAnalytics: FitAnalytics) : ViewModel() {

    private val _stateLiveData = MutableLiveData<UserProfileState>()
    /**
     * Directions are posted here rather than as states, so a recommendations result never reaches
     * stateLiveData.
     */
    private val _navigationLiveData = SingleLiveEvent<NavigationDirections>()

    val navigationLiveData: SingleLiveEvent<NavigationDirections>
        get() = _navigationLiveData
    val stateLiveData: LiveData<UserProfileState>
        get() = _stateLiveData

    /**
     * Only posts a direction; any sign-in work is left to whoever observes navigationLiveData.
     */
    fun signIn(){
        navigationLiveData.setValue(NavigationDirections.SignInRequested)
    }

    /**
     * Loading is set before the coroutine starts, so observers see it at once. Each of the four
     * result kinds then gets its own state; for example, UserProfileNotFound becomes NoUserProfile
     * rather than an error.
     */
    fun loadUserProfile(fitAnalyticsUser: FitAnalyticsUser){
        _stateLiveData.value = Loading
        // viewModelScope is cancelled when the ViewModel is cleared, so a result arriving after
        // that is never written.
        viewModelScope.launch {
            val profileResult = fitAnalytics.getPrimaryUserProfile(fitAnalyticsUser)
            _stateLiveData.value = when (profileResult) {
                is SuccessResult -> { Loaded(profileResult.value) }
                is UserProfileNotFound -> { NoUserProfile }
                is NetworkErrorResult -> { NetworkErrorLoadingProfile }
                is GenericErrorResult -> { GenericErrorLoadingProfile }
            }
        }
    }

    fun navigateToEditProfile() {
        _navigationLiveData.setValue(NavigationDirections.EditProfileScreen)
    }

    /**
     * The user to save for comes from startScreen, and the same startScreen later picks where the
     * flow goes after a successful save.
     */
    fun createOrUpdateProfile(startScreen: StartScreen, userProfile: UserProfile) {
        // Saving stays until a later step replaces it. On the recommendations success path nothing
        // replaces it, because that path only posts a direction.
        _stateLiveData.value = Saving
        viewModelScope.launch {
            val result = fitAnalytics.createOrUpdateProfile(startScreen.fitAnalyticsUser, userProfile)
            when (result) {
                is SuccessResult -> onCreateProfileSuccess(
                    startScreen.fitAnalyticsUser,
                    result.value,
                    startScreen)
                is NetworkErrorResult -> _stateLiveData.value = NetworkErrorSavingProfile
                is GenericErrorResult -> _stateLiveData.value = GenericErrorSavingProfile
                // A missing profile after a save is shown as the generic save error.
                UserProfileNotFound -> _stateLiveData.value = GenericErrorSavingProfile
            }
        }
    }

    fun finishedRecommendationsReview() {
        navigationLiveData.setValue(NavigationDirections.OnFinishedReviewingRecommendations)
    }

    private suspend fun onCreateProfileSuccess(
        fitAnalyticsUser: FitAnalyticsUser,
        profile: UserProfile,
        startScreen: StartScreen,
    ){
        when(startScreen) {
            is StartScreen.EditProfile -> {
                _navigationLiveData.setValue(NavigationDirections.OnFinishedProfileEdit)
                _stateLiveData.value = Saved(profile)
            }
            is StartScreen.ShowRecommendations -> {
                // Both recommendation start screens take this same path with the saved profile's
                // id, the start screen's product id and its shop info.
                updateRecommendationsAfterProfileCreatedOrUpdated(
                    fitAnalyticsUser,
                    profile.id,
                    startScreen.productId,
                    startScreen.shopInfo
                )
            }
            is StartScreen.CreateProfileAndShowRecommendations -> {
                updateRecommendationsAfterProfileCreatedOrUpdated(
                    fitAnalyticsUser,
                    profile.id,
                    startScreen.productId,
                    startScreen.shopInfo
                )
            }
        }
    }

    /**
     * A recommendations result becomes a navigation; any other result becomes the state.
     */
    private suspend fun updateRecommendationsAfterProfileCreatedOrUpdated(
        fitAnalyticsUser: FitAnalyticsUser,
        profileId: String?,
        productId: String?,
        shopInfo: ShopInfo){

        val state = fetchRecommendations(fitAnalyticsUser, profileId, productId, shopInfo)
        if(state is UserProfileState.Recommendations){
            _navigationLiveData.setValue(
                NavigationDirections.RecommendationsScreen(
                    state.recommendations
                )
            )
        }else{
            // This is always a save error state, since fetchRecommendations returns only
            // Recommendations, NetworkErrorSavingProfile or GenericErrorSavingProfile.
            _stateLiveData.value = state
        }
    }

    /**
     * Returns a UserProfileState so the caller can separate success from error with a single type
     * check. Errors map to the save error states because the fetch runs inside the save flow.
     */
    private suspend fun fetchRecommendations(
        fitAnalyticsUser: FitAnalyticsUser,
        profileId: String?,
        productId: String?,
        shopInfo: ShopInfo): UserProfileState{

        // A saved profile without an id can't be asked for recommendations, so the SDK is not
        // called and the save is reported as a generic failure.
        if(profileId == null){
            return UserProfileState.GenericErrorSavingProfile
        }

        // productId may be null and is passed on as is. A network failure maps to
        // NetworkErrorSavingProfile; any other non-success, such as UserProfileNotFound, maps to
        // GenericErrorSavingProfile.
        return when(val result = fitAnalytics.getSizeRecommendations(
            fitAnalyticsUser,
            profileId,
            productId,
            shopInfo
        )) {
                is SuccessResult -> UserProfileState.Recommendations(result.value)
                is NetworkErrorResult -> NetworkErrorSavingProfile
                else -> GenericErrorSavingProfile
        }
    }

}
