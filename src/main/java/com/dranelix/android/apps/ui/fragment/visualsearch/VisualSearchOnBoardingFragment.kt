/*
 * Builds the onboarding screen in code as a vertical LinearLayout: an inflated page with the title
 * and description, then a continue item below it. The first-time flag travels in the fragment
 * arguments, so it survives the fragment being recreated. Tapping continue calls finishOnBoarding,
 * which acts on the host activity.
 */
package com.dranelix.android.apps.ui.fragment.visualsearch

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewVisualSearchOnboardingMenuItemBinding
import com.dranelix.android.base.databinding.ViewtagVisualSearchOnboardingPageBinding
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.utils.ViewType

/**
 * Explains visual search before its first use. Continuing ends the screen; for a first-time user
 * it ends with RESULT_OK, which tells the opener to store that onboarding was seen and go on to
 * the camera or the photo picker.
 */
class VisualSearchOnBoardingFragment : AbstractBaseFragment() {

    companion object {
        /**
         * Key of the flag in the arguments Bundle; newInstance writes it and isFirstTimeUser reads
         * it back.
         */
        private const val FIRST_TIME_USER = "FIRST_TIME_USER"

        fun newInstance(isFirstTimeUser: Boolean): VisualSearchOnBoardingFragment =
            VisualSearchOnBoardingFragment().apply {
                arguments = Bundle().apply { putBoolean(FIRST_TIME_USER, isFirstTimeUser) }
            }
    }

    /**
     * False when there are no arguments or the key was never put, for example when the fragment is
     * built without newInstance.
     */
    private val isFirstTimeUser: Boolean
        get() = arguments?.getBoolean(FIRST_TIME_USER) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Inflated against content but not attached, so it takes the LinearLayout's layout params
        // and is then added explicitly.
        val page = ViewtagVisualSearchOnboardingPageBinding.inflate(inflater, content, false)
        page.visualSearchOnboardingTitle.setText(R.string.visual_search_onboarding_title)
        page.visualSearchOnboardingDescription.setText(R.string.visual_search_onboarding_description)
        content.addView(page.root)
        val next = ViewVisualSearchOnboardingMenuItemBinding.inflate(inflater, content, false)
        next.visualSearchOnboardingMenuItem.setText(R.string.visual_search_onboarding_continue)
        // The flag is read when the item is tapped, not when the view is built.
        next.visualSearchOnboardingMenuItem.setOnClickListener { finishOnBoarding() }
        content.addView(next.root)
        return content
    }

    private fun finishOnBoarding() {
        // activity is null once the fragment is detached, so a late tap does nothing.
        activity?.run {
            // A returning user finishes with the activity's existing result, which is
            // RESULT_CANCELED by default.
            if (isFirstTimeUser) setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getViewType(): ViewType? = null

    /**
     * Same string resource as the page's heading.
     */
    override fun getTitle(): String? = getString(R.string.visual_search_onboarding_title)

    /**
     * The toolbar stays fixed, and its shadow is not hidden by default.
     */
    override fun supportCollapsingToolbar(): Boolean = false

    override fun hideToolbarShadowByDefault(): Boolean? = false
}
