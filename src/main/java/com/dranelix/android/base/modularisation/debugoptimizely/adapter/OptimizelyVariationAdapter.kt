package com.dranelix.android.base.modularisation.debugoptimizely.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.dranelix.android.base.modularisation.debugoptimizely.model.DebugOptimizelyVariation

/** The spinner of an experiment's variations, each shown by its key. */
class OptimizelyVariationAdapter(context: Context, variations: List<DebugOptimizelyVariation>) :
    ArrayAdapter<DebugOptimizelyVariation>(context, android.R.layout.simple_spinner_dropdown_item, variations)
