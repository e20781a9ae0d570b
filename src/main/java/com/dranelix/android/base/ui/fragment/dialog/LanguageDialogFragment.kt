/*
 * Shows a dialog that lists languages and lets the user pick one. The view model's state flow
 * drives the UI: Loading shows the spinner, OnLoaded builds the list adapter, Error shows a
 * message panel with an OK button, and OnLanguageSaved notifies the registered listener and closes
 * the dialog. The layout binding is inflated in onCreateDialog and reused as the view returned
 * from onCreateView, so dialog creation must run first. Each onResume asks the view model to load
 * the languages again.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogLanguageBinding
import com.dranelix.android.base.ui.adapter.language.LanguageAdapter
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.viewmodel.dialog.languageDialog.Error
import com.dranelix.android.base.ui.viewmodel.dialog.languageDialog.LanguageDialogViewModel
import com.dranelix.android.base.ui.viewmodel.dialog.languageDialog.Loading
import com.dranelix.android.base.ui.viewmodel.dialog.languageDialog.OnLanguageSaved
import com.dranelix.android.base.ui.viewmodel.dialog.languageDialog.OnLoaded
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.database.room.entity.Language
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguageDialogFragment : Hilt_LanguageDialogFragment() {

    private lateinit var binding: FragmentDialogLanguageBinding
    private val viewModel: LanguageDialogViewModel by viewModels()
    /**
     * Set by callers through setResultNewListener; when null, a saved language only dismisses the
     * dialog.
     */
    private var resultNewListener: BaseDialogFragment.OnResultNewListener? = null

    private fun setupObserver() {
        // Started from onCreateView, so collection is scoped to viewLifecycleOwner rather than to
        // the fragment itself.
        viewLifecycleOwner.launchWithRepeat {
            viewModel.state.collect {
                when (it) {
                    is Error -> {
                        showError(requireContext().getString(it.errorRes))
                    }
                    is Loading -> {
                        showProgress()
                    }
                    is OnLoaded -> {
                        setupAdapter(it.languages)
                    }
                    is OnLanguageSaved -> {
                        // The listener is notified before the dialog closes.
                        resultNewListener?.onSuccess()
                        dismiss()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setupAdapter(list: List<Language>) {
        // Switches from the spinner back to the list before the new adapter is attached.
        hideProgress()
        // A fresh adapter is built on each OnLoaded, with the current language ISO read at that
        // moment; tapping an item passes the hosting activity and the chosen item to the view
        // model's submit.
        binding.dialogLanguageRecyclerview.adapter = LanguageAdapter(
            languages = list,
            isDebug = ApplicationUtils.isDebug(),
            currentLanguageIso = viewModel.getLanguageIso(),
            getLanguageDisplayName = {
                viewModel.getLanguageDisplayName(it)
            },
            onItemClick = {
                viewModel.submit(requireActivity(), it)
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With an activity attached, the binding is inflated with the activity's inflater and
        // wrapped in an untitled AlertDialog; otherwise a plain Dialog is returned without
        // inflating the binding.
        activity?.let {
            binding = FragmentDialogLanguageBinding.inflate(requireActivity().layoutInflater)
            alertDialog = AlertDialog.Builder(requireActivity())
                .setView(binding.root)
                .setTitle(null)
                .create()
            return alertDialog
        }

        return Dialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // DialogFragment builds its dialog before its view, so binding is already set here, and
        // the returned root is the same view given to setView.
        setupObserver()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display, so the list is fetched again whenever
        // the dialog returns to the foreground.
        viewModel.getLanguages()
    }

    override fun setResultNewListener(resultListener: BaseDialogFragment.OnResultNewListener?) {
        this.resultNewListener = resultListener
    }

    override fun hideProgress() {
        // Leaves the list visible and both the spinner and the confirmation panel hidden;
        // showError relies on this reset before it reveals the panel.
        onProgressFinish()
        binding.dialogLanguageRecyclerview.visibility = View.VISIBLE
        binding.dialogLanguageProgress.visibility = View.GONE
        binding.dialogLanguageConfirmation.visibility = View.GONE
    }

    override fun showProgress() {
        onProgressStart()
        binding.dialogLanguageRecyclerview.visibility = View.GONE
        binding.dialogLanguageProgress.visibility = View.VISIBLE
        binding.dialogLanguageConfirmation.visibility = View.GONE
    }

    fun showError(errorText: String) {
        // The list stays visible after this call, so the error panel appears alongside it.
        hideProgress()

        binding.dialogLanguageConfirmationText.text = errorText
        binding.dialogLanguageConfirmation.visibility = View.VISIBLE

        // The button row becomes a single OK button whose only action is to dismiss the dialog.
        binding.viewDialogButtons.viewDialogButtonsNeutral.visibility = View.GONE
        binding.viewDialogButtons.viewDialogButtonsPositive.text =
            getString(R.string.button_ok)
        binding.viewDialogButtons.viewDialogButtonsPositive.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        const val CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG = "CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG"
        const val PAGE_TITLE = "PAGE_TITLE"
        const val CURRENT_LANGUAGE_NOT_SUPPORTED = "CURRENT_LANGUAGE_NOT_SUPPORTED"

        /**
         * Adds a no-argument newInstance for Java callers; the title, possibly null, is stored in
         * the arguments under PAGE_TITLE.
         */
        @JvmOverloads
        fun newInstance(pageTitle: String? = null) = LanguageDialogFragment().withArguments(
            PAGE_TITLE to pageTitle,
        )
    }
}
