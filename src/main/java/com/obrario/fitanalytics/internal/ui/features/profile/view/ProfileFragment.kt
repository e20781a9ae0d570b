/*
 * Shows a three-child flipper of loading, error and form views, driven by the shared view model's
 * profile state; it fills the form from a loaded profile and sends the edited values back for
 * saving. The view model is scoped to the activity, so it outlives this fragment's view, and a
 * load is requested only on first creation, not after a restore. Errors while loading or saving
 * are also reported to the app's UI event listener. The bound views exist only between
 * onViewCreated and the view's destruction.
 */
package com.obrario.fitanalytics.internal.ui.features.profile.view

import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.obrario.fitanalytics.R
import com.obrario.fitanalytics.internal.analytics.UIEventsDelegate
import com.obrario.fitanalytics.internal.ui.base.BaseFragment
import com.obrario.fitanalytics.internal.ui.features.profile.view.custom.FitMeasurementView
import com.obrario.fitanalytics.internal.ui.features.profile.view.custom.FitPreferenceSliderView
import com.obrario.fitanalytics.internal.ui.features.viewmodel.FitAnalyticsViewModel
import com.obrario.fitanalytics.internal.ui.features.viewmodel.FitAnalyticsViewModelFactory
import com.obrario.fitanalytics.internal.ui.features.viewmodel.UserProfileState
import com.obrario.fitanalytics.internal.ui.utils.bindView
import com.obrario.fitanalytics.internal.ui.view.custom.ActionButton
import com.obrario.fitanalytics.internal.ui.view.custom.AnimatedImageView
import com.obrario.fitanalytics.internal.ui.view.custom.ErrorView
import com.obrario.fitanalytics.sdk.factory.FitAnalyticsFactory
import com.obrario.fitanalytics.sdk.model.StartScreen
import com.obrario.fitanalytics.sdk.model.UIEvent
import com.obrario.fitanalytics.sdk.model.UserProfile

/**
 * The user's measurements and fit preferences: loads the primary profile (or starts an empty one)
 * and saves it; what follows a save is the view model's navigation.
 */
internal class ProfileFragment : BaseFragment(R.layout.fita__fragment_profile_root) {

    /**
     * The child indexes must match the order of the children inside profile_view_flipper, since
     * showChild uses them as displayedChild.
     */
    companion object {
        private const val ARG_START_SCREEN = "arg_start_screen"
        private const val CHILD_LOADING = 0
        private const val CHILD_ERROR = 1
        private const val CHILD_FORM = 2

        /**
         * The start screen is stored as a Parcelable argument; startScreen reads it back with
         * getParcelable and throws when it is absent.
         */
        fun newInstance(startScreen: StartScreen): ProfileFragment =
            ProfileFragment().apply { arguments = bundleOf(ARG_START_SCREEN to startScreen) }
    }

    /**
     * Bound through the fragment's view with requireView, so reading any of these before
     * onViewCreated throws.
     */
    private val viewFlipper: ViewFlipper by bindView(R.id.profile_view_flipper)
    private val loadingView: AnimatedImageView by bindView(R.id.animated_loading_view)
    private val errorView: ErrorView by bindView(R.id.error_view)
    private val heightView: FitMeasurementView by bindView(R.id.height_measurement_view)
    private val weightView: FitMeasurementView by bindView(R.id.weight_measurement_view)
    private val upperFitView: FitPreferenceSliderView by bindView(R.id.upper_fit_view)
    private val lowerFitView: FitPreferenceSliderView by bindView(R.id.lower_fit_view)
    private val saveButton: ActionButton by bindView(R.id.profile_save_button)

    /**
     * Fetched lazily from the activity's ViewModelProvider, so the same instance is shared with
     * whatever else asks that activity for it and survives this fragment's view.
     */
    private val viewModel: FitAnalyticsViewModel by lazy {
        ViewModelProvider(requireActivity(), FitAnalyticsViewModelFactory.getInstance()).get(FitAnalyticsViewModel::class.java)
    }

    /**
     * Read on first use; a missing argument throws IllegalArgumentException rather than giving
     * null.
     */
    private val startScreen: StartScreen by lazy {
        requireArguments().getParcelable(ARG_START_SCREEN) ?: throw IllegalArgumentException("Missing start screen.")
    }

    /** The profile loaded, kept so that saving keeps its id and gender. */
    private var profile: UserProfile? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retrying reloads for the same user as the first load.
        errorView.setOnButtonClickListener { viewModel.loadUserProfile(startScreen.fitAnalyticsUser) }
        saveButton.setOnClickListener { saveProfile() }
        // Tied to viewLifecycleOwner, so the observer is removed together with the view whose
        // bound children render writes to.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { render(it) }
        // Skipped after a restore, so that recreating the view does not start a second load.
        if (savedInstanceState == null) viewModel.loadUserProfile(startScreen.fitAnalyticsUser)
    }

    private fun render(state: UserProfileState) {
        when (state) {
            is UserProfileState.Loading -> showChild(CHILD_LOADING)
            is UserProfileState.Loaded -> {
                profile = state.userProfile
                fill(state.userProfile)
                showChild(CHILD_FORM)
            }
            is UserProfileState.NoUserProfile -> showChild(CHILD_FORM)
            is UserProfileState.NetworkErrorLoadingProfile,
            is UserProfileState.GenericErrorLoadingProfile -> {
                showChild(CHILD_ERROR)
                // The app's listener receives the same loading-error text resource as a
                // UIEvent.Error.
                UIEventsDelegate.triggerUiEvent(UIEvent.Error(getString(R.string.fita__error_loading_profile)))
            }
            is UserProfileState.Saving -> saveButton.showLoading()
            is UserProfileState.Saved -> {
                // Keeping the saved profile means a second save starts from it instead of from a
                // new, empty profile.
                profile = state.userProfile
                saveButton.showCompleted()
            }
            is UserProfileState.NetworkErrorSavingProfile,
            is UserProfileState.GenericErrorSavingProfile -> {
                saveButton.showError(R.string.fita__error_saving_profile)
                // Unlike loading errors, the screen stays on the form and only the save button
                // shows the error.
                UIEventsDelegate.triggerUiEvent(UIEvent.Error(getString(R.string.fita__error_saving_profile)))
            }
            is UserProfileState.Recommendations -> Unit
        }
    }

    /**
     * The loading animation runs only while the loading child is displayed, and is stopped
     * whenever the error or form child is shown.
     */
    private fun showChild(child: Int) {
        viewFlipper.displayedChild = child
        if (child == CHILD_LOADING) loadingView.startAnimation() else loadingView.stopAnimation()
    }

    /**
     * A null height or weight clears its field, while a null unit leaves the toggle on its current
     * choice.
     */
    private fun fill(userProfile: UserProfile) {
        heightView.value = userProfile.height
        userProfile.heightUnit?.let { heightView.unit = it }
        weightView.value = userProfile.weight
        userProfile.weightUnit?.let { weightView.unit = it }
        upperFitView.preference = userProfile.upperPreference
        lowerFitView.preference = userProfile.lowerPreference
    }

    private fun saveProfile() {
        // Without a loaded or saved profile, a new one is started that carries only the gender
        // configured on the SDK's factory instance.
        val base = profile ?: UserProfile(gender = FitAnalyticsFactory.getInstance().configuration.gender)
        // Only the six form values are replaced; every other field of the base profile, such as
        // its id and gender, is kept by copy.
        val updated = base.copy(
            height = heightView.value,
            heightUnit = heightView.unit,
            weight = weightView.value,
            weightUnit = weightView.unit,
            upperPreference = upperFitView.preference,
            lowerPreference = lowerFitView.preference
        )
        // The click is reported to the app's listener before the save request goes to the view
        // model.
        UIEventsDelegate.triggerUiEvent(UIEvent.ShowMySizeClicked(getString(R.string.fita__profile_save)))
        // The start screen is passed along with the edited profile so that the view model knows
        // the user it saves for.
        viewModel.createOrUpdateProfile(startScreen, updated)
    }
}
