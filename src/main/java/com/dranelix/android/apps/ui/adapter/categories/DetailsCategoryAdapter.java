/*
 * Shows a fixed list of categories as tag items, inflating viewtag_tag_item for each one and
 * setting its text to the category's label.
 */
package com.dranelix.android.apps.ui.adapter.categories;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.viewtag.tag.TagViewHolder;
import com.obrario.sdk.product.model.Category;

import java.util.List;

public class DetailsCategoryAdapter extends RecyclerView.Adapter<TagViewHolder> {

    private List<Category> categories;

    public DetailsCategoryAdapter(List<Category> items) {
        categories = items;
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing when the list is null or the position is outside 0 to
     * size-1, so callers can pass any position.
     */
    public Category getItemAt(int position) {
        return categories != null && position >= 0 && position < categories.size() ? categories.get(position) : null;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.viewtag_tag_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(final TagViewHolder holder, final int position) {
        holder.tagTextView.setText(categories.get(position).getLabel());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return categories != null ? categories.size() : 0;
    }
}
