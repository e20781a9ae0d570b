/*
 * Lists the experiments the view model emits and passes the user's choices back to it. Each list
 * from the state flow replaces the adapter's items. A view holder's ForceVariation event becomes a
 * call to updateList with that experiment and variation. The collector starts before
 * getExperiments is called, so the first list the load produces has a collector waiting for it.
 */
package com.dranelix.android.base.modularisation.debugoptimizely.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagDebugOptimizelyExperimentBinding
import com.dranelix.android.base.modularisation.debugoptimizely.model.DebugOptimizelyListItem
import com.dranelix.android.base.modularisation.debugoptimizely.model.ForceVariation
import com.dranelix.android.base.modularisation.debugoptimizely.model.SectionEvents
import com.dranelix.android.base.modularisation.debugoptimizely.viewholder.DebugOptimizelyViewHolder
import com.dranelix.android.base.modularisation.debugoptimizely.viewmodel.DebugOptimizelyViewModel
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.ViewType
import com.dranelix.android.base.utils.extensions.launchWithRepeat
import dagger.hilt.android.AndroidEntryPoint

/** Debug: every Optimizely experiment with the variation this user is forced into, to change it. */
@AndroidEntryPoint
class DebugOptimizelyFragment : Hilt_DebugOptimizelyFragment() {

    /**
     * Built through the factory that the Hilt base returns from
     * getDefaultViewModelProviderFactory.
     */
    private val viewModel: DebugOptimizelyViewModel by viewModels()

    /**
     * One handler is shared by every view holder. ForceVariation is the only SectionEvents type,
     * so the when covers every event, and a null variation key is passed on unchanged.
     */
    private val handler = object : ViewHolderListener<SectionEvents> {
        override fun handle(event: SectionEvents) {
            when (event) {
                is ForceVariation -> viewModel.updateList(event.experimentKey, event.variationKey)
            }
        }
    }

    /**
     * Created once per fragment and attached again on each view creation, so the last submitted
     * list is still shown until a new one arrives.
     */
    private val experimentsAdapter = ExperimentsAdapter()

    override fun getViewType(): ViewType = ViewType.DEBUG_OPTIMIZELY_ENVIRONMENTS

    override fun getTitle(): String = getString(R.string.debug_optimizely_environments)

    override fun hideToolbarShadowByDefault(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_debug_optimizely, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.debug_optimizely_recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = experimentsAdapter
        }
        viewLifecycleOwner.launchWithRepeat {
            viewModel.state.collect { experimentsAdapter.submit(it) }
        }
        // Called on every view creation, so a recreated view asks for the experiments again.
        viewModel.getExperiments()
    }

    /**
     * Inner so that the holders it creates can take the fragment's handler.
     */
    private inner class ExperimentsAdapter : RecyclerView.Adapter<DebugOptimizelyViewHolder>() {

        private var items: List<DebugOptimizelyListItem> = emptyList()

        fun submit(experiments: List<DebugOptimizelyListItem>) {
            items = experiments
            // Rebinds every row, because a new list is not compared with the old one.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugOptimizelyViewHolder =
            DebugOptimizelyViewHolder(ViewtagDebugOptimizelyExperimentBinding.inflate(LayoutInflater.from(parent.context), parent, false), handler)

        override fun onBindViewHolder(holder: DebugOptimizelyViewHolder, position: Int) = holder.bind(items[position])
    }
}
