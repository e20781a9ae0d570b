/*
 * Shows page keys in a RecyclerView. updateItems replaces both the list and the key in force, then
 * every row rebinds: it shows the marker only where its key equals that key, and a tap passes its
 * key to onSelect.
 */
package com.dranelix.android.base.modularisation.debugoverridecoremediapages.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.databinding.ViewtagDebugOverrideCmDialogItemBinding

/** The CMS page keys to choose from, the one in force marked; a tap hands the key back. */
class DebugOverrideCoreMediaPagesAdapter(private val onSelect: (String) -> Unit) :
    RecyclerView.Adapter<DebugOverrideCoreMediaPagesAdapter.PageKeyViewHolder>() {

    private var items: List<String> = emptyList()
    private var currentPageKey: String = ""

    fun updateItems(items: List<String>, currentPageKey: String) {
        this.items = items
        this.currentPageKey = currentPageKey
        // The list and the marked key can change together, so every row is redrawn rather than
        // only the changed ones.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageKeyViewHolder =
        PageKeyViewHolder(ViewtagDebugOverrideCmDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageKeyViewHolder, position: Int) {
        val pageKey = items[position]
        with(holder.binding) {
            this.pageKey.text = pageKey
            // INVISIBLE rather than GONE keeps the marker's space, so marked and unmarked rows
            // line up.
            pageSelected.visibility = if (pageKey == currentPageKey) View.VISIBLE else View.INVISIBLE
            // Holders are reused, so the listener is set again on each bind and captures this
            // row's key.
            root.setOnClickListener { onSelect(pageKey) }
        }
    }

    class PageKeyViewHolder(val binding: ViewtagDebugOverrideCmDialogItemBinding) : RecyclerView.ViewHolder(binding.root)
}
