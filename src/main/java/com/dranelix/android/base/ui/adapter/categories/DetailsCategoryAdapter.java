/*
 * Shows a list of Category labels as tag views in a RecyclerView, inflating viewtag_tag_item for
 * each row and writing the category's label into its tagTextView. The list reference is taken in
 * the constructor, and a null list is treated as empty.
 */
package com.dranelix.android.base.ui.adapter.categories;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.viewtag.tag.TagViewHolder;
import com.obrario.sdk.product.model.Category;

import java.util.List;

public class DetailsCategoryAdapter extends RecyclerView.Adapter<TagViewHolder> {

    private List<Category> categories;

    public DetailsCategoryAdapter(List<Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * Bounds-checked lookup: a null list or a position outside 0..size-1 gives null, e.g. position
     * 3 on a three-item list.
     */
    public Category getItemAt(int position) {
        if (categories != null && position >= 0 && position < categories.size()) {
            return categories.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (categories != null) {
            return categories.size();
        } else {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.tagTextView.setText(categories.get(position).getLabel());
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new TagViewHolder(mInflater.inflate(R.layout.viewtag_tag_item, parent, false));
    }
}
