package com.dranelix.android.base.ui.view.flowviews

import android.view.View
import com.dranelix.android.base.databinding.ViewtagEventCarouselContentSmallItemBinding
import com.dranelix.android.base.ui.view.CarouselFlow
import com.dranelix.android.base.ui.view.EventTagItem.setupEventTagItem
import com.obrario.sdk.coremedia.model.Target

/** One tag of a tag flow: the target's title in a bordered tag, which hands the target to [onClick]. */
class TagsFlowView(
    private val binding: ViewtagEventCarouselContentSmallItemBinding,
    private val target: Target,
    private val onClick: (Target) -> Unit
) {

    val view: View get() = binding.root

    init {
        binding.eventCarouselItemTitle.text = target.title
        binding.setupEventTagItem()
        binding.root.setOnClickListener { onClick(target) }
    }
}

/** Shows the tags in the flow, in order. */
fun CarouselFlow.setup(items: List<TagsFlowView>) {
    items.forEach { addView(it.view) }
}
