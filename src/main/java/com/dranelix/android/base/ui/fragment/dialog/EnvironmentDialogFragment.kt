/*
 * Shows a dialog that lists environments and lets the user switch to another one. The layout is
 * inflated into an AlertDialog in onCreateDialog. Each onResume then fills the list from the view
 * model, marking the current environment. Picking a different entry hides the list, shows a
 * progress indicator and hands the choice to the view model to save.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.dranelix.android.base.databinding.FragmentDialogEnvironmentBinding
import com.dranelix.android.base.ui.adapter.environment.EnvironmentAdapter
import com.dranelix.android.base.ui.viewmodel.dialog.environment.EnvironmentDialogViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnvironmentDialogFragment : Hilt_EnvironmentDialogFragment() {

    private val viewModel by viewModels<EnvironmentDialogViewModel>()

    private lateinit var binding: FragmentDialogEnvironmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning null leaves the content to the AlertDialog built in onCreateDialog, which uses
        // the inflated layout as its view.
        return null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateDialog runs before onResume, so binding is already set when prepareRecyclerView
        // reads it.
        binding = FragmentDialogEnvironmentBinding.inflate(requireActivity().layoutInflater)

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)
        builder.setTitle(null)

        alertDialog = builder.create()

        return alertDialog
    }
    override fun onResume() {
        super.onResume()
        // A new adapter is built on every resume, so the list and the current selection are read
        // again from the view model each time.
        prepareRecyclerView()
    }

    private fun prepareRecyclerView() {
        val currentEnvironment = viewModel.getCurrentEnvironment()

        binding.dialogEnvironmentRecyclerView.adapter = EnvironmentAdapter(viewModel.getEnvironments(), currentEnvironment) { environment ->
            if (environment != currentEnvironment) {
                showProgress()
                viewModel.saveEnvironmentChange(requireActivity(), environment)
            }
        }
    }

    override fun showProgress() {
        onProgressStart()

        binding.apply {
            // The list and the progress indicator swap visibility, and hideProgress swaps them
            // back.
            dialogEnvironmentRecyclerView.visibility = View.GONE
            dialogEnvironmentProgress.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        onProgressFinish()

        binding.apply {
            dialogEnvironmentRecyclerView.visibility = View.VISIBLE
            dialogEnvironmentProgress.visibility = View.GONE
        }
    }

    companion object {
        const val CHANGE_ENVIRONMENT_DIALOG_FRAGMENT: String = "CHANGE_ENVIRONMENT_DIALOG_FRAGMENT"

        @JvmStatic
        fun newInstance(): EnvironmentDialogFragment {
            return EnvironmentDialogFragment()
        }
    }
}
