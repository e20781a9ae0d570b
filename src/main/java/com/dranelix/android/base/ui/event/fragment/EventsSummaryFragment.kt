package com.dranelix.android.base.ui.event.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.palette.graphics.Target
import com.dranelix.android.base.ui.event.viewmodel.EventsSummaryViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem

/**
 * The summary of a CMS item, opened by a long press on it: its id, title, layout variant, the
 * layout variants of its parents, how many items a collection holds, and the colours picked from
 * its picture.
 */
class EventsSummaryFragment : BottomSheetDialogFragment() {

    private val viewModel: EventsSummaryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            val padding = (resources.displayMetrics.density * PADDING_DP).toInt()
            setPadding(padding, padding, padding, padding)
            setTextIsSelectable(true)
            text = summary(viewModel.event, viewModel.palette?.values.orEmpty())
        }

    private fun summary(event: ContentItem?, colours: Collection<Int>): String = buildString {
        if (event == null) return@buildString
        appendLine("#${event.contentId} ${event.title}")
        appendLine("Layout variant: ${event.layoutVariant}")
        if (event.parentLayoutVariants.isNotEmpty()) appendLine("Parents: ${event.parentLayoutVariants.joinToString(" > ")}")
        if (event is CollectionItem) appendLine("Items: ${event.items.size}")
        if (colours.isNotEmpty()) append("Palette: ${colours.joinToString { String.format("#%06X", it and 0xFFFFFF) }}")
    }

    companion object {
        private const val PADDING_DP = 16

        /** The palette is kept by colour only (a palette target is not serialisable). */
        fun newInstance(item: ContentItem, palette: Map<Target, Int>) = EventsSummaryFragment().apply {
            arguments = bundleOf(
                "EVENT_SUMMARY" to item,
                "EVENT_PALETTE" to HashMap(palette.values.withIndex().associate { (index, colour) -> index to colour })
            )
        }
    }
}
