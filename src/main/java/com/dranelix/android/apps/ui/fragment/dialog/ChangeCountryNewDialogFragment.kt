/*
 * Lets the user pick a new site country from a list that the presenter fills, and on success
 * refreshes dependencies and restarts the app. onCreateDialog wraps the inflated layout in an
 * AlertDialog, and onResume hands the RecyclerView to the presenter. The presenter then switches
 * the view between list, progress, error and confirmation states through the public show and hide
 * methods. Two flags, newCountrySelected and actionCompleted, decide in onDismiss whether a cancel
 * event is logged and whether onSuccess runs. Analytics events record the current, previous and
 * selected country names taken from the presenter.
 */
package com.dranelix.android.apps.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.activity.SettingsActivity
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.apps.ui.presenter.dialog.ChangeCountryNewDialogPresenter
import com.dranelix.android.apps.utils.AnalyticsUtils
import com.dranelix.android.apps.utils.AnalyticsUtilsNew
import com.dranelix.android.apps.utils.ApplicationUtils
import com.dranelix.android.apps.utils.ViewUtils
import com.dranelix.android.apps.utils.ceddl.objects.Attributes

import javax.inject.Inject

class ChangeCountryNewDialogFragment : BaseDialogFragment<ChangeCountryNewDialogFragment, ChangeCountryNewDialogPresenter, ChangeCountryNewDialogPresenter.Factory>() {

    companion object {
        /**
         * The argument bundle stays empty, because the dialog needs no input and gets everything
         * from its presenter.
         */
        fun newInstance(): ChangeCountryNewDialogFragment {
            val args = Bundle()
            val fragment = ChangeCountryNewDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @BindView(R.id.dialog_change_country_progress)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.dialog_change_country_recyclerview)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.dialog_change_country_border)
    lateinit var listViewBorder: View

    @BindView(R.id.dialog_change_country_confirmation)
    lateinit var confirmationLayout: LinearLayout

    @BindView(R.id.dialog_change_country_confirmation_text)
    lateinit var confirmationTextView: TextView

    @BindView(R.id.view_dialog_buttons_positive)
    lateinit var dialogPositiveButton: Button

    @BindView(R.id.view_dialog_buttons_neutral)
    lateinit var dialogNeutralButton: Button

    @Inject
    lateinit var internalPresenterFactory: ChangeCountryNewDialogPresenter.Factory

    /**
     * Read in onDismiss: when it is true, closing the dialog runs onSuccess.
     */
    private var newCountrySelected: Boolean = false
    /**
     * onSuccess sets this before it calls dismiss, so the onDismiss that follows does not log a
     * cancel event for a completed change.
     */
    private var actionCompleted: Boolean = false

    /**
     * Injection runs before init(), so internalPresenterFactory is already assigned when init()
     * runs.
     */
    init {
        NapApplication.getComponent().inject(this)
        init()
    }

    @OnClick(R.id.view_dialog_buttons_positive)
    fun onPositiveButtonClick() {
        // The presenter performs the change and reports back through showProgress, showError,
        // showConfirmation or onSuccess.
        presenter.onChangeCountry()
    }

    @OnClick(R.id.view_dialog_buttons_neutral)
    fun onNegativeButtonClick() {
        dismiss()
    }

    override fun getPresenterFactory(): ChangeCountryNewDialogPresenter.Factory? {
        return internalPresenterFactory
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dialog_change_country
    }

    // The content view is inflated in onCreateDialog and hosted by the AlertDialog instead.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base onCreateView is called directly because this class's own onCreateView returns
        // null. The null container means the inflated root is not attached to any parent before
        // setView takes it.
        val root = super.onCreateView(activity!!.layoutInflater, null, savedInstanceState)
        alertDialog = AlertDialog.Builder(activity!!).run {
            setView(root)
            setTitle(null)
            create()
        }

        // Uses the same page name that getPageName and getSubCategory1 return.
        AnalyticsUtils.getInstance().trackCeddlPage(this, "app settings - change country")
        return alertDialog
    }

    override fun onResume() {
        super.onResume()
        presenter.prepareRecyclerView(recyclerView)
        // Runs in onResume, when the AlertDialog's views exist and the platform title view can be
        // looked up by its id.
        ViewUtils.setTextViewCustomFont(alertDialog.findViewById<TextView>(R.id.alertTitle))
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // The cancel event is logged only when the dialog closes without onSuccess having run and
        // sendAnalytics is set. Any of the early returns below runs only super.onDismiss, so the
        // rest of it does not run.
        if (!actionCompleted && sendAnalytics) {
            // The host can be gone when the dialog is dismissed during teardown, so the cast is to
            // a nullable type and checked before use.
            val activity = activity as BaseActionBarActivity?
            if (activity == null || activity.isFinishing || isDetached) {
                super.onDismiss(dialog)
                return
            }
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Country change - change canceled")
        }
        // This runs even when the cancel event was logged just above, so a dismissal with
        // newCountrySelected set both logs a cancel and completes the change.
        if (newCountrySelected) onSuccess()

        super.onDismiss(dialog)
    }

    /**
     * Only one of the list (with its border), the progress bar or the confirmation text is visible
     * at a time. hideProgress below restores the list state.
     */
    override fun showProgress() {
        onProgressStart()
        recyclerView.visibility = View.GONE
        listViewBorder.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        confirmationLayout.visibility = View.GONE
    }

    override fun hideProgress() {
        onProgressFinish()
        recyclerView.visibility = View.VISIBLE
        listViewBorder.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        confirmationLayout.visibility = View.GONE
    }

    /**
     * Reuses the confirmation layout to show the error text. setOnClickListener replaces the click
     * binding on the positive button, so after an error the relabelled OK button dismisses the
     * dialog instead of calling presenter.onChangeCountry.
     */
    fun showError(errorText: String) {
        hideProgress()
        listViewBorder.visibility = View.GONE
        confirmationTextView.text = errorText
        confirmationLayout.visibility = View.VISIBLE
        dialogNeutralButton.visibility = View.GONE
        dialogPositiveButton.text = getString(R.string.button_ok)
        dialogPositiveButton.setOnClickListener {
            dismiss()
        }

        trackCeddlErrorChangingCountry(errorText)
    }

    /**
     * Unlike showProgress and hideProgress, this does not call onProgressStart or
     * onProgressFinish, and it leaves the buttons unchanged.
     */
    fun showConfirmation() {
        recyclerView.visibility = View.GONE
        listViewBorder.visibility = View.GONE
        progressBar.visibility = View.GONE
        confirmationLayout.visibility = View.GONE

        confirmationLayout.visibility = View.VISIBLE
        confirmationTextView.text = getString(R.string.change_country_bag_confirm)
    }

    fun onSuccess() {
        actionCompleted = true
        dismiss()
        // activity is read after dismiss, so the toast, the restart and the analytics below depend
        // on the host still being attached at that point.
        ViewUtils.showToast(activity, R.string.change_country_success, Toast.LENGTH_SHORT)
        trackCeddlChangedCountrySuccess()

        (activity as SettingsActivity?)?.let { settingsActivity ->
            if (settingsActivity.isFinishing) return@let

            AnalyticsUtilsNew.trackEvent(context,
                    "change_country",
                    AnalyticsUtilsNew.getCurrentPageName(settingsActivity.currentFragment),
                    "change country",
                    presenter.getSelectedCountry() ?: "country name")
            Answers.getInstance().logCustom(CustomEvent("Country Changed")
                    .putCustomAttribute("New country", presenter.getSelectedCountry()))
        }

        // Dependencies are refreshed before the restart, so the restarted app starts from the new
        // country's state.
        NapApplication.getInstance().refreshAllDependencies()
        ApplicationUtils.restartApp(activity);
    }

    override fun getPageName(): String? = "app settings - change country"

    override fun getPageType(): String? = "app settings"

    override fun getPrimaryCategory(): String? = "app settings"

    override fun getSubCategory1(): String? = "app settings - change country"

    private fun trackCeddlErrorChangingCountry(error: String) {
        var attributes = Attributes()
        attributes.errorDetails = error
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - change country fail", "error", "app settings", "user experienced error", attributes)
    }

    /**
     * This is public, unlike the other trackers. It records the move from the current country to
     * the selected one at selection time, while the success event below uses the previous country.
     */
    fun trackCeddlChangedCountry() {
        var attributes = Attributes()
        attributes.changeDetails.from = presenter.getCurrentCountry()
        attributes.changeDetails.to = presenter.getSelectedCountry()
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "change site country - select country", "change site version", "app settings", "none", attributes)
    }

    private fun trackCeddlChangedCountrySuccess() {
        var attributes = Attributes()
        attributes.changeDetails.from = presenter.getPreviousCountry()
        attributes.changeDetails.to = presenter.getSelectedCountry()
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "change site country - success", "change site version", "app settings", "change site version", attributes)
    }
}
