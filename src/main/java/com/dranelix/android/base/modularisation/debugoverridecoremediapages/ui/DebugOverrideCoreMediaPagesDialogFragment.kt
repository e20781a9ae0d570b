/*
 * A debug dialog picks or types a page key for one events page type and saves it through the view
 * model, restarting the app on dismiss if that changed anything. newInstance stores the page type
 * in the arguments. onCreate copies it into the view model once, and onViewCreated then fills the
 * title, the list and the text field from the view model. Tapping a list row or pressing submit
 * saves a key and dismisses.
 */
package com.dranelix.android.base.modularisation.debugoverridecoremediapages.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.dranelix.android.base.databinding.FragmentDialogDebugOverrideCmPageBinding
import com.dranelix.android.base.modularisation.debugoverridecoremediapages.ui.adapter.DebugOverrideCoreMediaPagesAdapter
import com.dranelix.android.base.modularisation.debugoverridecoremediapages.viewmodel.DebugOverrideCoreMediaPagesDialogViewModel
import com.dranelix.android.base.utils.extensions.withArguments
import com.dranelix.core.viewBinding
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.gdpr.coremedia.EventsPageType

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugOverrideCoreMediaPagesDialogFragment : DialogFragment() {

	private val viewModel by viewModels<DebugOverrideCoreMediaPagesDialogViewModel>()

	private val binding by viewBinding(FragmentDialogDebugOverrideCmPageBinding::bind)

	/**
	 * Row taps in the list call onSelect.
	 */
	private var adapter: DebugOverrideCoreMediaPagesAdapter? = DebugOverrideCoreMediaPagesAdapter(::onSelect)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Arguments are read only on first creation; after recreation the view model, which
		// outlives configuration changes, already holds pageType.
		if (savedInstanceState == null) {
			arguments?.let {
				// API 33+ uses the typed getSerializable; older versions cast. A missing or
				// mistyped argument falls back to HOMEPAGE.
				viewModel.pageType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					it.getSerializable(PAGE_TYPE, EventsPageType::class.java)
				} else {
					@Suppress("DEPRECATION")
					it.getSerializable(PAGE_TYPE) as? EventsPageType
				} ?: EventsPageType.HOMEPAGE
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		FragmentDialogDebugOverrideCmPageBinding.inflate(inflater).root

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.title.text = viewModel.getTitle()

		// A blank stored key, such as "", shows the default key in both the list and the edit
		// text.
		val currentPageKey = viewModel.currentPageKey.ifBlank { viewModel.defaultPageKey }
		adapter?.also {
			binding.recyclerView.adapter = it
			it.updateItems(
				items = viewModel.pageKeys,
				currentPageKey = currentPageKey,
			)
		}
		binding.editText.setText(currentPageKey)
		binding.submitButton.setOnClickListener {
			viewModel.savePageKey(binding.editText.text.toString())
			dismiss()
		}
	}

	override fun onResume() {
		super.onResume()
		// The window size is set here because the dialog window exists by this point.
		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Restarts after any dismissal, but only when the view model reports a change.
		if (viewModel.anyChanges)
			ApplicationUtils.restartApp(requireActivity())
	}

	private fun onSelect(pageKey: String) {
		viewModel.savePageKey(pageKey)
		dismiss()
	}

	companion object {
		const val DEBUG_OVERRIDE_CM_PAGES_DIALOG_FRAGMENT = "DEBUG_OVERRIDE_CM_PAGES_DIALOG_FRAGMENT"

		@JvmStatic
		fun newInstance(page: EventsPageType) =
			DebugOverrideCoreMediaPagesDialogFragment().withArguments(PAGE_TYPE to page)

		/**
		 * Argument key shared by newInstance and onCreate.
		 */
		private const val PAGE_TYPE = "PAGE_TYPE"
	}
}
