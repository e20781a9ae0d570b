/*
 * Shows a dialog offering to switch the app to a suggested language after the device language
 * changed. onCreateDialog reads the Language that newInstance stored in the arguments and fills a
 * confirmation text with the device, app and suggested language names. It wires two buttons: the
 * positive one hands the language to the view model's submit, and the neutral one restarts the
 * app; both then dismiss. The binding inflated there is also used by showProgress and
 * hideProgress, so neither may run before onCreateDialog, or the lateinit access throws.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogChangeDeviceLanguageBinding
import com.dranelix.android.base.ui.fragment.base.BasicBaseDialogFragment
import com.dranelix.android.base.ui.viewmodel.dialog.deviceLanguageChanged.DeviceLanguageChangedViewModel
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.android.ui.extension.isRTL
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.database.room.entity.Language
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class DeviceLanguageChangedDialogFragment : BasicBaseDialogFragment() {

    private lateinit var binding: FragmentDialogChangeDeviceLanguageBinding

    private val viewModel: DeviceLanguageChangedViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentDialogChangeDeviceLanguageBinding.inflate(requireActivity().layoutInflater)

        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.change_language_dialog_title)
            .setView(binding.root)

        // The language comes from the arguments set by newInstance, which are kept across
        // recreation. Without them, the language is null and the dialog dismisses itself.
        val bundle = arguments
        val suggestedLanguage: Language? = if (bundle != null) {
            // From API 33 the typed overload is used; older versions use a safe cast, so a value
            // of another type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(SUGGESTED_LANGUAGE, Language::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(SUGGESTED_LANGUAGE) as? Language
            }
        } else {
            null
        }

        // Init dialog with its options
        if (suggestedLanguage != null) {
            // Fill the confirmation text with the language names
            val appName = getString(R.string.app_name).uppercase(Locale.ROOT)
            // Resources.getSystem() gives the system configuration rather than the app's, so this
            // names the device language even when the app runs in another locale.
            @Suppress("DEPRECATION")
            val deviceLanguageName = Resources.getSystem().configuration.locale.displayLanguage.uppercase(Locale.ROOT)
            // The iso value is read as a language tag; with an English default locale, "fr" gives
            // "FRENCH".
            val alternativeLanguageName = Locale.forLanguageTag(suggestedLanguage.iso)
                .displayLanguage
                .uppercase(Locale.ROOT)

            // Format arguments go in this order: device language, app name, suggested language.
            binding.dialogChangeDeviceLanguageConfirmationText.text =
                getString(
                    R.string.change_device_language,
                    deviceLanguageName,
                    appName,
                    alternativeLanguageName,
                )

            // The confirmation text follows the direction of the current context, so right-to-left
            // layouts keep the sentence ordered correctly.
            val textDirection = if (requireContext().isRTL) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            binding.dialogChangeDeviceLanguageConfirmationText.textDirection = textDirection
            binding.viewDialogButtons.viewDialogButtonsPositive.setText(R.string.button_change)
            binding.viewDialogButtons.viewDialogButtonsNeutral.setText(R.string.button_no)

            binding.viewDialogButtons.viewDialogButtonsPositive.setOnClickListener {
                viewModel.submit(
                    activity = requireActivity(),
                    language = suggestedLanguage,
                )
                dismiss()
            }

            binding.viewDialogButtons.viewDialogButtonsNeutral.setOnClickListener {
                ApplicationUtils.restartApp(requireActivity())
                dismiss()
            }
        } else {
            dismiss()
        }

        val dialog = alertDialogBuilder.create()
        // Kept in the base class's alertDialog property, which is set only after the builder has
        // created the dialog.
        alertDialog = dialog

        return dialog
    }

    /**
     * Shows the progress view after the base class's start hook, and hideProgress below mirrors
     * this on finish.
     */
    override fun showProgress() {
        onProgressStart()
        binding.dialogLanguageProgress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        onProgressFinish()
        binding.dialogLanguageProgress.visibility = View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model is notified before the base class finishes the dismissal.
        viewModel.onDismiss()
        super.onDismiss(dialog)
    }

    /**
     * Returns null because the content is already set on the AlertDialog through setView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    companion object {
        const val DEVICE_LANGUAGE_CHANGED_NEW_DIALOG_TAG = "DEVICE_LANGUAGE_CHANGED_NEW_DIALOG_TAG"

        private const val SUGGESTED_LANGUAGE = "SUGGESTED_LANGUAGE"

        /**
         * JvmStatic exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance(suggestedLanguage: Language): DeviceLanguageChangedDialogFragment =
            DeviceLanguageChangedDialogFragment().withArguments(SUGGESTED_LANGUAGE to suggestedLanguage)
    }
}
