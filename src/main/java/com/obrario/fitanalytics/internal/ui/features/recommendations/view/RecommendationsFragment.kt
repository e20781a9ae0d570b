/*
 * Shows the size recommendations passed in the fragment arguments. The best score, and the
 * second-best if there is one, are drawn as animated progress bars. onViewCreated sorts the list
 * by descending score, hides the sign-in controls for a logged-in user, and then fills or hides
 * the result views. Clicks go to the activity-scoped FitAnalyticsViewModel, and the done and
 * sign-in buttons also report a UIEvent through UIEventsDelegate.
 */
package com.obrario.fitanalytics.internal.ui.features.recommendations.view

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.obrario.fitanalytics.R
import com.obrario.fitanalytics.internal.analytics.UIEventsDelegate
import com.obrario.fitanalytics.internal.ui.base.BaseFragment
import com.obrario.fitanalytics.internal.ui.features.viewmodel.FitAnalyticsViewModel
import com.obrario.fitanalytics.internal.ui.features.viewmodel.FitAnalyticsViewModelFactory
import com.obrario.fitanalytics.internal.ui.utils.bindView
import com.obrario.fitanalytics.internal.ui.view.custom.ActionButton
import com.obrario.fitanalytics.sdk.model.SizeRecommendation
import com.obrario.fitanalytics.sdk.model.UIEvent

class RecommendationsFragment : BaseFragment(R.layout.fita__fragment_profile_recommendations) {

    companion object {
        /**
         * Both values go into the arguments bundle, which the recommendations property and
         * onViewCreated read back.
         */
        fun newInstance(
            recommendations: List<SizeRecommendation>,
            loggedIn: Boolean
        ): RecommendationsFragment {
            return RecommendationsFragment().apply {
                arguments = bundleOf(
                    ARG_RECOMMENDATIONS to recommendations,
                    ARG_LOGGED_IN to loggedIn
                )
            }
        }

        private const val ARG_RECOMMENDATIONS = "arg_recommendations"

        private const val ARG_LOGGED_IN = "arg_logged_in"

        /**
         * This is the duration for a score of 100; lower scores animate for a proportionally
         * shorter time.
         */
        private const val MAX_ANIMATION_DURATION = 1000L
    }

    private val summary: TextView by bindView(R.id.recommendation_result)
    private val description: TextView by bindView(R.id.recommendation_justification)
    private val primaryRecommendationText: TextView by bindView(R.id.primary_recommendation_txt)
    private val primaryRecommendationBar: ProgressBar by bindView(R.id.primary_recommendation_bar)
    private val secondaryRecommendationText: TextView by bindView(R.id.secondary_recommendation_txt)
    private val secondaryRecommendationBar: ProgressBar by bindView(R.id.secondary_recommendation_bar)
    private val editInfo: TextView by bindView(R.id.recommendation_edit_info)
    private val doneButton: ActionButton by bindView(R.id.recommendation_done_button)
    private val signinPrompt: TextView by bindView(R.id.recommendation_sign_in_prompt)
    private val signinButton: ActionButton by bindView(R.id.recommendation_sign_in_button)

    /**
     * The view model is scoped to the activity, so this fragment shares the same instance with
     * other fragments in that activity.
     */
    private val viewModel: FitAnalyticsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            FitAnalyticsViewModelFactory.getInstance()
        ).get(FitAnalyticsViewModel::class.java)
    }

    /**
     * Throws when the argument is missing or isn't a List. The cast doesn't check the element
     * types.
     */
    private val recommendations: List<SizeRecommendation> by lazy {
        (arguments?.get(ARG_RECOMMENDATIONS) as? List<SizeRecommendation>)
            ?: throw IllegalArgumentException("Missing recommendations.")
    }

    private fun animateToValue(bar: ProgressBar, value: Int) {
        // Animates from the bar's current progress. A score of 60 gives 0.6 × 1000 = 600 ms.
        val animation = ObjectAnimator.ofInt(bar, "progress", value)
            .setDuration(((value / 100f) * MAX_ANIMATION_DURATION).toLong())
        bar.interpolator = AccelerateDecelerateInterpolator()
        animation.start()
    }

    /**
     * Only the summary and both result rows are hidden; the edit, done and sign-in controls stay
     * as they are.
     */
    private fun showNoRecommendationsAvailable() {
        summary.visibility = View.GONE
        primaryRecommendationText.visibility = View.GONE
        primaryRecommendationBar.visibility = View.GONE
        secondaryRecommendationBar.visibility = View.GONE
        secondaryRecommendationText.visibility = View.GONE

        description.setText(R.string.fita__recommendations_not_found)
    }

    /**
     * Parses the HTML in the formatted resource strings into styled text.
     */
    private fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

    private fun updateLoggedInState(loggedIn: Boolean) {
        // Nothing here shows these controls when loggedIn is false, so they keep their layout
        // visibility.
        if (loggedIn) {
            signinPrompt.visibility = View.GONE
            signinButton.visibility = View.GONE
        }
    }

    /**
     * Expects the list already sorted best-first, as onViewCreated provides it.
     */
    private fun updateRecommendations(recommendations: List<SizeRecommendation>) {

        if (recommendations.isEmpty()) {
            showNoRecommendationsAvailable()
            return
        }

        // Made visible again in case an earlier call hid them.
        summary.visibility = View.VISIBLE
        primaryRecommendationText.visibility = View.VISIBLE
        primaryRecommendationBar.visibility = View.VISIBLE
        secondaryRecommendationBar.visibility = View.VISIBLE
        secondaryRecommendationText.visibility = View.VISIBLE

        val main = recommendations[0]
        // A single recommendation leaves this null, so the second row is hidden below.
        val alternative = recommendations.getOrNull(1)

        summary.text = getString(R.string.fita__recommendations_title, main.name).toHtml()
        // Unlike the other texts, this one is set without HTML parsing.
        description.text =
            getString(R.string.fita__recommendations_description, main.name, main.score)

        primaryRecommendationText.text =
            getString(R.string.fita__recommendations_result, main.name, main.score).toHtml()

        animateToValue(primaryRecommendationBar, main.score)

        if (alternative != null) {
            secondaryRecommendationText.text =
                getString(
                    R.string.fita__recommendations_result,
                    alternative.name,
                    alternative.score
                ).toHtml()

            animateToValue(secondaryRecommendationBar, alternative.score)
        } else {
            secondaryRecommendationBar.visibility = View.GONE
            secondaryRecommendationText.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the highest score first for updateRecommendations. Ties keep their argument order
        // because the sort is stable.
        val recommendations = recommendations.sortedByDescending { it.score }
        // A missing flag counts as logged out, so the sign-in controls stay visible.
        val loggedIn = arguments?.getBoolean(ARG_LOGGED_IN) ?: false

        updateLoggedInState(loggedIn)
        updateRecommendations(recommendations)

        editInfo.setOnClickListener {
            viewModel.navigateToEditProfile()
        }

        doneButton.setOnClickListener {
            // The event is sent before the view model is told that the review is finished.
            UIEventsDelegate.triggerUiEvent(UIEvent.ContinueShoppingClicked)
            viewModel.finishedRecommendationsReview()
        }

        signinButton.setOnClickListener {
            viewModel.signIn()
            UIEventsDelegate.triggerUiEvent(UIEvent.SignInClicked)
        }
    }

}
