/*
 * Shows a country picker in a dialog, previews the user's bag for the chosen country, confirms the
 * change and then restarts the app with refreshed dependencies. onCreateDialog wraps the base
 * class's inflated layout in an AlertDialog, and onResume hands the RecyclerView to the presenter.
 * The presenter then drives the visible state through showProgress, hideProgress, showBagPreview,
 * showConfirmation and showError. The positive button calls back into presenter.onChangeCountry.
 * onSuccess sets actionCompleted before dismissing, so onDismiss does not also record a
 * cancellation.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.injection.DaggerDependencyRefresher
import com.dranelix.android.base.ui.activity.SettingsActivity
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.presenter.dialog.ChangeCountryNewDialogPresenter
import com.dranelix.android.base.ui.view.ChangeCountryCartPreview
import com.dranelix.android.base.utils.AnalyticsNewUtils
import com.dranelix.android.base.utils.AnalyticsUtils
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.analytics.models.MigrationAnalytics
import com.dranelix.android.base.utils.MigrationTrackingKey
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.isActive
import com.dranelix.android.base.utils.tracking.TrackerWrapper
import com.dranelix.objects.Attributes
import com.obrario.sdk.bag.model.BagPreview
import javax.inject.Inject

/**
 * Each show/hide method sets the visibility of every content view explicitly, so the dialog's
 * state does not depend on which state was shown before.
 */
class ChangeCountryNewDialogFragment : BaseDialogFragment<ChangeCountryNewDialogFragment, ChangeCountryNewDialogPresenter, ChangeCountryNewDialogPresenter.Factory>() {

    @BindView(R.id.dialog_change_country_recyclerview)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.dialog_change_country_progress)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.dialog_change_country_confirmation_text)
    lateinit var confirmationTextView: TextView
    @BindView(R.id.cart_preview_wrapper)
    lateinit var cartPreviewWrapper: ChangeCountryCartPreview
    @BindView(R.id.dialog_buttons_wrapper)
    lateinit var dialogButtonsWrapper: View
    @BindView(R.id.view_dialog_buttons_neutral)
    lateinit var dialogNeutralButton: Button
    @BindView(R.id.view_dialog_buttons_positive)
    lateinit var dialogPositiveButton: Button
    @BindView(R.id.dialog_change_country_title_card)
    lateinit var dialogTitle: View

    /**
     * Set at the start of onSuccess, before dismiss(), so the onDismiss that dismiss() triggers
     * skips the "change canceled" event.
     */
    private var actionCompleted = false
    /**
     * When true, onDismiss routes through onSuccess before finishing the dismissal.
     */
    private var newCountrySelected = false

    @Inject
    lateinit var appTracker: TrackerWrapper
    @Inject
    lateinit var daggerDependencyRefresher: DaggerDependencyRefresher
    @Inject
    lateinit var internalPresenterFactory: ChangeCountryNewDialogPresenter.Factory

    init {
        NapApplication.getComponent().inject(this)
        init()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_change_country
    }

    private fun onPositiveButtonClick() {
        presenter.onChangeCountry()
    }

    private fun onNegativeButtonClick() {
        dismiss()
    }

    /**
     * The DialogFragment lifecycle runs onCreateDialog before this, and onCreateDialog already
     * inflated the layout through the base onCreateView. Returning null keeps the fragment from
     * supplying a second content view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setElevationHandling(recyclerView, dialogTitle)
        return null
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing a null container inflates the layout detached, since AlertDialog attaches it.
        // The !! throws if the fragment is not attached to an activity.
        val originalView = super.onCreateView(activity!!.layoutInflater, null, savedInstanceState)

        val alertDialogBuilder = AlertDialog.Builder(activity!!)
        alertDialogBuilder.setView(originalView)
        // A null custom title adds no title view, leaving the layout's own title card as the
        // header.
        alertDialogBuilder.setCustomTitle(null)
        alertDialog = alertDialogBuilder.create()

        // Uses the same page name that getPageName returns, and fires each time the dialog is
        // created, including after recreation.
        AnalyticsUtils.getInstance().trackCeddlPage(this, "app settings - change country")

        return alertDialog
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter re-prepares the list whenever the dialog returns
        // to the foreground.
        presenter.prepareRecyclerView(recyclerView)
        ViewUtils.setTextViewSecondaryFont(alertDialog.findViewById(R.id.alertTitle))
    }

    /**
     * Only the spinner stays visible. The title's elevation is dropped because nothing scrolls
     * beneath it.
     */
    override fun showProgress() {
        onProgressStart()
        ViewUtils.removeElevationOnView(dialogTitle)
        progressBar.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        confirmationTextView.visibility = View.GONE
        cartPreviewWrapper.visibility = View.GONE
        dialogButtonsWrapper.visibility = View.GONE
    }

    /**
     * Returns to the country list. The preview, confirmation and buttons stay hidden until a later
     * state shows them.
     */
    override fun hideProgress() {
        onProgressFinish()
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        confirmationTextView.visibility = View.GONE
        cartPreviewWrapper.visibility = View.GONE
        dialogButtonsWrapper.visibility = View.GONE
    }

    /**
     * A null selected country name is passed to the preview as an empty string. Setting the click
     * listeners here replaces any set by an earlier state.
     */
    fun showBagPreview(preview: BagPreview) {
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.GONE
        confirmationTextView.visibility = View.GONE

        val selectedCountryName = presenter.selectedCountryName
        cartPreviewWrapper.populate(preview, selectedCountryName ?: "")
        cartPreviewWrapper.visibility = View.VISIBLE
        dialogButtonsWrapper.visibility = View.VISIBLE
        setElevationHandling(cartPreviewWrapper, dialogTitle, dialogButtonsWrapper)

        dialogPositiveButton.setOnClickListener { onPositiveButtonClick() }
        dialogNeutralButton.setOnClickListener { onNegativeButtonClick() }
    }

    /**
     * Reuses the same positive and neutral actions as the bag preview, but shows a fixed
     * confirmation string instead of the cart.
     */
    fun showConfirmation() {
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.GONE
        confirmationTextView.text = getString(R.string.change_country_bag_confirm)
        confirmationTextView.visibility = View.VISIBLE
        cartPreviewWrapper.visibility = View.GONE
        dialogButtonsWrapper.visibility = View.VISIBLE
        ViewUtils.removeElevationOnView(dialogButtonsWrapper)

        dialogPositiveButton.setOnClickListener { onPositiveButtonClick() }
        dialogNeutralButton.setOnClickListener { onNegativeButtonClick() }
    }

    /**
     * hideProgress runs first for its onProgressFinish side effect, and the lines after it
     * override the visibilities it set. The positive button is relabeled OK and only dismisses,
     * and the neutral button is hidden.
     */
    fun showError(errorText: String) {
        hideProgress()
        // Posted so the elevation removal runs after the buttons wrapper has been laid out as
        // visible.
        dialogButtonsWrapper.post { ViewUtils.removeElevationOnView(dialogButtonsWrapper) }
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.GONE
        confirmationTextView.text = errorText
        confirmationTextView.visibility = View.VISIBLE
        cartPreviewWrapper.visibility = View.GONE
        dialogNeutralButton.visibility = View.GONE
        dialogPositiveButton.text = getString(R.string.button_ok)
        dialogPositiveButton.setOnClickListener { dismiss() }
        dialogButtonsWrapper.visibility = View.VISIBLE
        trackCeddlErrorChangingCountry(errorText)
    }

    /**
     * Detaches the elevation handling that onCreateView attached to the RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearOnElevationHandling(recyclerView)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A cancellation is tracked only when no change completed and the base class's
        // sendAnalytics flag allows it.
        if (!actionCompleted && sendAnalytics) {
            val awareActivity = activity as? BaseActionBarActivity
            // Returns before onSuccess, after super.onDismiss, when the host activity is gone,
            // finishing or detached.
            if (awareActivity == null || awareActivity.isFinishing || isDetached) {
                super.onDismiss(dialog)
                return
            }
            AnalyticsUtils.getInstance().trackEvent(awareActivity.currentFragment, "Country change - change canceled")
        }
        if (newCountrySelected) {
            onSuccess()
        }
        super.onDismiss(dialog)
    }

    /**
     * The default empty strings match neither "BE" branch, so the migration event is built with no
     * key set. For example, toCountry "be" matches case-insensitively and selects
     * CHANGE_COUNTRY_TO_BE_KEY with fromCountry. fromCountry "BE" with toCountry "FR" selects
     * CHANGE_COUNTRY_FROM_BE_KEY with toCountry.
     */
    fun onSuccess(fromCountry: String = "", toCountry: String = "") {
        actionCompleted = true
        dismiss()
        ViewUtils.showToast(activity, R.string.change_country_success, Toast.LENGTH_SHORT)
        trackCeddlChangedCountrySuccess()
        // Shadows the fragment's activity property. The nullable cast yields null for a missing
        // host but throws ClassCastException if the host is a different activity type.
        val activity = activity as SettingsActivity?
        if (activity.isActive()) {
            AnalyticsNewUtils.trackEvent(context, "choose_country",
                    AnalyticsNewUtils.getCurrentPageName(activity?.currentFragment),
                    "change country", "choose")

            val bundle = Bundle()
            bundle.putString("New country", presenter.getSelectedCountry())
            appTracker.trackCustomEvent("Country Changed", bundle)

            val configBuilder = MigrationAnalytics.EventConfigBuilder()

            if ("BE".equals(toCountry, ignoreCase = true)) { // New country is BE
                configBuilder.key(MigrationTrackingKey.CHANGE_COUNTRY_TO_BE_KEY)
                        .value(MigrationTrackingKey.PARAM_FROM_COUNTRY_KEY, fromCountry)
            } else if ("BE".equals(fromCountry, ignoreCase = true)) {// New country is not BE
                configBuilder.key(MigrationTrackingKey.CHANGE_COUNTRY_FROM_BE_KEY)
                        .value(MigrationTrackingKey.PARAM_TO_COUNTRY_KEY, toCountry)
            }
            configBuilder.build().send(context)
        }
        // Runs whether or not the isActive branch ran, so dependencies are refreshed and the app
        // restarted even when the tracking is skipped.
        daggerDependencyRefresher.refreshAllDependencies()
        ApplicationUtils.restartApp(activity, true)
    }

    /**
     * Records the move from getPreviousCountry, unlike trackCeddlChangedCountry, which reads
     * getCurrentCountry.
     */
    private fun trackCeddlChangedCountrySuccess() {
        val attributes = Attributes()
        attributes.changeDetails.from = presenter.getPreviousCountry()
        attributes.changeDetails.to = presenter.getSelectedCountry()
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "change site country - success", "change site version",
                "app settings", "change site version", attributes)
    }

    /**
     * Public, so callers outside this class can record the country selection separately from the
     * success event.
     */
    fun trackCeddlChangedCountry() {
        val attributes = Attributes()
        attributes.changeDetails.from = presenter.getCurrentCountry()
        attributes.changeDetails.to = presenter.getSelectedCountry()
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "change site country - select country", "change site version",
                "app settings", "none", attributes)
    }

    /**
     * The error text passed to showError is sent unchanged as the event's error details.
     */
    private fun trackCeddlErrorChangingCountry(errorDetails: String) {
        val attributes = Attributes()
        attributes.errorDetails = errorDetails
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - change country fail", "error",
                "app settings", "user experienced error", attributes)
    }

    /**
     * Hands the base class the Dagger-provided factory that the constructor injected.
     */
    override fun getPresenterFactory(): ChangeCountryNewDialogPresenter.Factory {
        return internalPresenterFactory
    }


    /**
     * These page metadata values repeat the strings used in the trackCeddlPage call in
     * onCreateDialog.
     */
    override fun getPageName(): String {
        return "app settings - change country"
    }

    override fun getPageType(): String {
        return "app settings"
    }

    override fun getPrimaryCategory(): String {
        return "app settings"
    }

    override fun getSubCategory1(): String {
        return "app settings - change country"
    }
}
