/*
 * A debug dialog shows the user segments held by a view model, lets the user add or delete them,
 * and restarts the app on dismiss if any were changed. The fragment inflates its layout, attaches
 * a list adapter in onViewCreated, and sends each add or delete through the view model before
 * pushing the view model's segments back to the adapter. Every add or delete sets the view model's
 * anyChanges flag, and onDismiss reads that flag to decide on a restart.
 */
package com.dranelix.android.base.modularisation.debugusersegments.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogDebugUserSegmentsBinding
import com.dranelix.android.base.modularisation.debugusersegments.ui.adapter.DebugUserSegmentsAdapter
import com.dranelix.android.base.modularisation.debugusersegments.viewmodel.DebugUserSegmentsDialogViewModel
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugUserSegmentsDialogFragment : Hilt_DebugUserSegmentsDialogFragment() {

    companion object {
        const val DEBUG_USER_SEGMENTS_DIALOG_FRAGMENT: String =
            "DEBUG_USER_SEGMENTS_DIALOG_FRAGMENT"

        @JvmStatic
        fun newInstance() = DebugUserSegmentsDialogFragment()
    }

    private val viewModel: DebugUserSegmentsDialogViewModel by viewModels()
    private val binding by viewBinding(FragmentDialogDebugUserSegmentsBinding::bind)
    /**
     * The adapter is built together with the fragment and gets onDelete as its delete callback, so
     * its delete actions come back to this fragment.
     */
    private var adapter: DebugUserSegmentsAdapter? = DebugUserSegmentsAdapter(::onDelete)

    fun onDelete(index: String) {
        viewModel.deleteSegment(index)
        updateRecyclerView()
    }

    /**
     * Reads the adapter back from the RecyclerView rather than from the field, so this must only
     * run after onViewCreated has attached it.
     */
    private fun updateRecyclerView() {
        viewModel.anyChanges = true
        with(binding) {
            val adapter = recyclerView.adapter as DebugUserSegmentsAdapter
            adapter.updateItems(viewModel.segments)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without the container; the viewBinding delegate later binds to this root view.
        return FragmentDialogDebugUserSegmentsBinding.inflate(inflater).root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Restarts the app when the segments were changed
        if (viewModel.anyChanges) {
            // requireActivity needs the fragment to still be attached when the dialog closes.
            ApplicationUtils.restartApp(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume because the dialog window exists by then; the dialog spans the full
        // width and is only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            title.text = getString(R.string.debug_user_segments)
            adapter?.let {
                recyclerView.adapter = it
                it.updateItems(viewModel.segments)
            }
            submitButton.setOnClickListener {
                val segmentName = editText.text.toString()
                // For example, "  " is blank and only shows the empty-name toast, and a name
                // already in the list only shows the exists toast. A new name is added, the list
                // is refreshed and the field is cleared.
                when {
                    segmentName.isBlank() -> Toast.makeText(context, R.string.debug_user_segments_error_empty, Toast.LENGTH_SHORT).show()
                    viewModel.existsAlready(segmentName) -> Toast.makeText(context, R.string.debug_user_segments_error_exists, Toast.LENGTH_SHORT).show()
                    else -> {
                        viewModel.addSegment(segmentName)
                        updateRecyclerView()
                        editText.text.clear()
                    }
                }
            }
        }
    }
}
