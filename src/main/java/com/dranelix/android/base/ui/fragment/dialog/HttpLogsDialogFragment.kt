/*
 * A list dialog fed by HttpLogsDialogViewModel. The levels and the level in force are read once
 * when the view is built and handed to LevelsAdapter, whose rows call back into onSelect. onSelect
 * saves through the view model and then dismisses, and onDismiss asks the same view model whether
 * a restart is due, so the save has to come first. Nothing rebinds afterwards, so the marked row
 * shows the level as it was at view creation.
 */
package com.dranelix.android.base.ui.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.FragmentDialogHttpLogsBinding
import com.dranelix.android.base.databinding.ViewtagDebugOverrideCmDialogItemBinding
import com.dranelix.android.base.ui.viewmodel.dialog.httplogs.HttpLogsDialogViewModel
import com.dranelix.android.base.ui.viewtag.httplogs.HttpLoggingViewHolder
import com.dranelix.core.utils.ApplicationUtils
import com.obrario.core.networking.HttpLoggingLevel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Debug: the HTTP logging levels, the one in force marked; choosing another saves it and closes
 * the dialog, and the app restarts so the network clients take it.
 */
@AndroidEntryPoint
class HttpLogsDialogFragment : Hilt_HttpLogsDialogFragment() {

    /**
     * Scoped to this fragment by viewModels(), so onSelect and onDismiss use the same instance
     * while the fragment lives.
     */
    private val viewModel: HttpLogsDialogViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDialogHttpLogsBinding.inflate(inflater, container, false).apply {
            dialogHttpLogsTitle.setText(R.string.debug_http_logs)
            httpLogsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            // current is captured here; a row is marked when its level equals it.
            httpLogsRecyclerView.adapter = LevelsAdapter(viewModel.getHttpLoggingTypes(), viewModel.getCurrentHttpLogType())
        }.root

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, not only after a choice; the view model alone decides whether a
        // restart happens.
        if (viewModel.shouldRestartApp()) {
            ApplicationUtils.restartApp(requireActivity())
        }
    }

    /**
     * Also runs for the level already in force: it is saved again and the dialog still closes.
     */
    private fun onSelect(level: HttpLoggingLevel) {
        viewModel.saveHttpLog(level)
        dismiss()
    }

    private inner class LevelsAdapter(
        private val levels: List<HttpLoggingLevel>,
        private val current: HttpLoggingLevel
    ) : RecyclerView.Adapter<HttpLoggingViewHolder>() {

        override fun getItemCount(): Int = levels.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HttpLoggingViewHolder =
            HttpLoggingViewHolder(ViewtagDebugOverrideCmDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), ::onSelect)

        override fun onBindViewHolder(holder: HttpLoggingViewHolder, position: Int) {
            // With levels [A, B, C] and current B, only position 1 binds as selected.
            holder.onBind(levels[position], levels[position] == current)
        }
    }

    companion object {
        fun newInstance() = HttpLogsDialogFragment()
    }
}
