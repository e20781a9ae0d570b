/*
 * Shows the favourite-designers onboarding tooltip as a dialog and reports its display, its button
 * press and a plain dismissal to the analytics tracker. onViewCreated logs the view event and
 * wires the button, which sets ctaClicked before dismissing. onDismiss reads that flag, so closing
 * through the button is not also logged as a dismissal.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.databinding.FragmentDialogDesignersTooltipBinding
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DesignerTooltipDialogFragment : Hilt_DesignerTooltipDialogFragment() {
    /**
     * Built from the layout's bind function, so it wraps the view that onCreateView inflated
     * instead of inflating a second one.
     */
    private val binding: FragmentDialogDesignersTooltipBinding by viewBinding(FragmentDialogDesignersTooltipBinding::bind)

    /**
     * Set only by the button click and read in onDismiss to decide whether the dismissal event is
     * sent.
     */
    private var ctaClicked: Boolean = false

    @Inject
    lateinit var appTracker: TrackerFacade

    companion object {
        const val DESIGNER_TOOLTIP_FRAGMENT_TAG = "DESIGNER_TOOLTIP_FRAGMENT_TAG"

        @JvmStatic
        fun newInstance() = DesignerTooltipDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a container; this root becomes the fragment's view that the binding
        // wraps.
        return FragmentDialogDesignersTooltipBinding.inflate(inflater).root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // the CTA wasn't pressed, so the user simply dismissed the dialog
        if (!ctaClicked) {
            appTracker.trackEvent(AnalyticsEvent.DismissOnboardingFavouriteDesignersEvent())
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reset each time the view is created, so a press on an earlier view cannot suppress the
        // dismissal event for this one.
        ctaClicked = false
        appTracker.trackEvent(AnalyticsEvent.ViewOnboardingFavouriteDesignersEvent())
        binding.tooltipCancelButton.setOnClickListener {
            ctaClicked = true
            appTracker.trackEvent(AnalyticsEvent.SelectOnboardingFavouriteDesignersEvent())
            // The flag is already true here, so the onDismiss this triggers skips the dismissal
            // event.
            this@DesignerTooltipDialogFragment.dismiss()
        }
    }
}
