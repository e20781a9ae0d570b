/*
 * Shows a list of tags, one row per tag, each row displaying the tag's name. The list is given at
 * construction and the adapter has no method to replace it.
 */
package com.dranelix.android.base.ui.adapter.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.Tag
import com.dranelix.android.base.ui.viewtag.tag.TagViewHolder

class TagAdapter(private val tags: List<Tag>) : RecyclerView.Adapter<TagViewHolder>() {

    init {
        notifyDataSetChanged()
    }

    override fun getItemCount() = tags.count()

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.tagTextView.text = tags[position].name
    }

    /**
     * Inflated without attaching to the parent, so RecyclerView adds the view itself while the
     * parent's layout params still apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
                LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.viewtag_tag_item, parent, false))
    }
}
