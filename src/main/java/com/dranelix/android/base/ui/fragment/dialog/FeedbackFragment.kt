/*
 * Lists feedback options and turns a tap into either opening the store listing or sending a
 * prefilled feedback email. After the view is created, setupUI binds an adapter whose click
 * callback picks between those two paths. The email path builds the recipient, a subject from the
 * option's display name, and a body from getEmailBodyTemplate. The body combines the package
 * version, OS build and device model, plus the country and locale language from the view model.
 * Each resume also logs a screen-view event.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentFeedbackSectionBinding
import com.dranelix.android.base.ui.adapter.feedback.FeedbackAdapter
import com.dranelix.android.base.ui.viewmodel.feedback.FeedbackViewModel
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.core.viewBinding
import com.dranelix.android.base.utils.extensions.StringExtensions
import com.dranelix.core.utils.ApplicationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment<FeedbackViewModel>() {

    companion object {

        fun newInstance(): FeedbackFragment {
            return FeedbackFragment()
        }
    }

    private val binding by viewBinding(FragmentFeedbackSectionBinding::bind)
    override val viewModel: FeedbackViewModel by viewModels()
    override val layoutRes = R.layout.fragment_feedback_section

    override fun getTitle(): String = getString(R.string.give_feedback_dialog_title)
    override fun getViewType(): ViewType? = null
    override val screenName: ScreenNames = ScreenNames.AccountFeedback
    override val pageType: PageTypes = PageTypes.Account

    override fun hideToolbarShadowByDefault(): Boolean = false
    override fun supportCollapsingToolbar(): Boolean = false

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the chooser or the store logs another
        // screen view.
        viewModel.trackEvent(AnalyticsEvent.ScreenView(FeedbackFragment::class.java.simpleName, screenName.name, pageType.name, getTitle()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI reads binding, so it must run here, after the view exists, and not earlier in
        // the lifecycle.
        setupUI()
    }

    private fun setupUI() {
        // The adapter is rebuilt each time the view is created, and the option list is fetched
        // again through the view model with the current context.
        binding.feedbackSectionListView.adapter = FeedbackAdapter(viewModel.getAllFeedbackOptions(requireContext())) { feedback ->
            if(feedback.isRateApp) {
                ApplicationUtils.openPlayStore(requireContext())
            } else {
                startFeedbackEmailIntent(feedback.getDisplayName())
            }
        }
    }

    private fun startFeedbackEmailIntent(subjectTitle: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "plain/text"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(requireContext().getString(R.string.feedback_email_address)))

        val appName = requireContext().getString(R.string.app_name)
        // The subject is the app name, then the feedback_email_android_app string, then " - " and
        // the tapped option's name, for example "<app_name> <android_app> - Bug".
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, appName + " " + requireContext().getString(R.string.feedback_email_android_app) + " - " + subjectTitle)
        emailIntent.putExtra(Intent.EXTRA_TEXT, getEmailBodyTemplate())
        // The chooser lets the user pick a mail app, and its title reuses the screen title.
        startActivity(Intent.createChooser(emailIntent, requireContext().getString(R.string.give_feedback_dialog_title)))
    }

    private fun getEmailBodyTemplate(): String {
        val deviceLocale = viewModel.getLocale()
        // The language name is given in that locale's own language, so a German locale yields
        // "Deutsch" rather than "German".
        val appLanguage = deviceLocale.getDisplayLanguage(deviceLocale)

        return getEmailBodyTemplate(viewModel.getCountryIso(), appLanguage)
    }

    /**
     * The feedback email's body: the app, its version, the device, then the shop country and the
     * language name given (the older feedback presenter gives them from its settings).
     */
    fun getEmailBodyTemplate(appCountryCode: String?, appLanguage: String?): String {
        // The body opens with the formatted template, in which the app name is uppercased.
        var emailBody = getString(R.string.feedback_email_template, getString(R.string.feedback_email_feedback_on), getString(R.string.app_name).uppercase(), getString(R.string.feedback_email_android_app))
        // If the package lookup throws NameNotFoundException, the version line is left out and the
        // body carries on with the OS and device lines.
        try {
            val packageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            emailBody += getString(R.string.feedback_email_app_version) + ": " + packageInfo.versionName + " (" + packageInfo.versionCode + ")\n"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Build.ID is the platform build identifier and is shown beside the release number.
        emailBody += getString(R.string.feedback_email_android_version) + ": " + Build.VERSION.RELEASE + " (" + getString(R.string.feedback_email_build) + " " + Build.ID + ")\n"
        emailBody += getString(R.string.feedback_email_device) + ": " + StringExtensions.capitalize(Build.MANUFACTURER) + " " + Build.MODEL + "\n"

        // The ${""} line leaves a whitespace-only line that trimIndent keeps as an empty line, so
        // this entry ends in a newline like the lines above it.
        emailBody += """
               ${getString(R.string.feedback_email_app_country)}: $appCountryCode
               ${""}
        """.trimIndent()

        // The country line is always written, but the language line is added only when a non-empty
        // name was given.
        if (StringUtils.isNotNullOrEmpty(appLanguage)) {
            emailBody += """
                ${getString(R.string.feedback_email_app_language)}: $appLanguage
                ${""}
            """.trimIndent()
        }

        return emailBody
    }
}
