/*
 * Binds one experiment row: it shows the experiment key and fills a spinner with that experiment's
 * variations through OptimizelyVariationAdapter. The spinner starts on the variation flagged as
 * selected. Picking an entry sends a ForceVariation event to the handler, and the DEFAULT entry is
 * sent as a null variation key.
 */
package com.dranelix.android.base.modularisation.debugoptimizely.viewholder

import android.view.View
import android.widget.AdapterView
import com.dranelix.android.base.databinding.ViewtagDebugOptimizelyExperimentBinding
import com.dranelix.android.base.modularisation.debugoptimizely.adapter.OptimizelyVariationAdapter
import com.dranelix.android.base.modularisation.debugoptimizely.model.DebugOptimizelyListItem
import com.dranelix.android.base.modularisation.debugoptimizely.model.ForceVariation
import com.dranelix.android.base.modularisation.debugoptimizely.model.SectionEvents
import com.dranelix.android.base.ui.base.viewholder.BaseListItemInputViewHolder
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import dagger.hilt.android.internal.managers.ViewComponentManager

class DebugOptimizelyViewHolder(
    override val binding: ViewtagDebugOptimizelyExperimentBinding,
    override val handler: ViewHolderListener<SectionEvents>,
) : BaseListItemInputViewHolder<DebugOptimizelyListItem,SectionEvents>(binding, handler) {

    override fun bind(input: DebugOptimizelyListItem) {
        binding.optimizelyExperiment.text = input.experimentKey
        // Under Hilt a fragment's views can carry a FragmentContextWrapper, so it is unwrapped to
        // its base context before the adapter is built from it.
        var context = itemView.context
        if (context is ViewComponentManager.FragmentContextWrapper) {
            context = context.baseContext
        }

        val adapter = OptimizelyVariationAdapter(context, input.variations)
        binding.optimizelyVariantSpinner.adapter = adapter

        // Position of the first variation flagged as selected; indexOfFirst gives -1 when none is.
        val selectedIndex = input.variations.indexOfFirst { it.isSelected }
        binding.optimizelyVariantSpinner.setSelection(selectedIndex)
        binding.optimizelyVariantSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The variation is read from the same adapter the spinner shows, so the position
                // maps back into input.variations; a null item sends nothing.
                val selectedVariation = adapter.getItem(position)
                selectedVariation?.let { variation ->
                    handler.handle(
                        ForceVariation(
                            experimentKey = input.experimentKey,
                            // The "DEFAULT" entry clears any forced variation
                            variationKey = if (variation.key != "DEFAULT") variation.key else null
                        )
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // No need to update the list or handle anything
            }
        }
    }
}
