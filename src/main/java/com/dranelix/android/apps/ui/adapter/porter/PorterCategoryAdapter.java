/*
 * Shows the Porter categories as a RecyclerView list. Each row is bound with the selected category
 * string and the category it stands for. The list comes from
 * PorterAdapter.Companion.getPorterCategories at construction and the adapter has no way to
 * replace it. A row click sends that row's PorterCategory to onItemClick.
 */
package com.dranelix.android.apps.ui.adapter.porter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.databinding.ViewtagPorterCategoryBinding;
import com.dranelix.android.apps.ui.viewtag.porter.filter.PorterCategoryViewHolder;

import java.util.List;

import unnamed.ClickDispatcher;
import unnamed.ShareListener;

public final class PorterCategoryAdapter extends RecyclerView.Adapter<PorterCategoryViewHolder> {
    public final static int $stable = 8;
    private final List<PorterCategory> categories;
    private final ShareListener onItemClick;
    private final String selectedCategory;

    /**
     * getCategoryData is used only to build the category list. selectedCategory is kept as given
     * and passed to every row.
     */
    public PorterCategoryAdapter(String selectedCategory, String getCategoryData, ShareListener onItemClick) {
        this.selectedCategory = selectedCategory;
        this.onItemClick = onItemClick;
        this.categories = PorterAdapter.Companion.getPorterCategories(getCategoryData);
    }

    // Called by the click listener set in onBindViewHolder
    public static void dispatchCategoryClick(PorterCategoryAdapter adapter, PorterCategory category, View view) {
        onBindViewHolder$lambda$0(adapter, category, view);
    }

    /**
     * Forwards the category it receives to onItemClick unchanged, so callers get the category
     * object rather than a position.
     */
    private static final void onBindViewHolder$lambda$0(PorterCategoryAdapter adapter, PorterCategory category,
            View view) {
        adapter.onItemClick.invoke(category);
    }

    public final List<PorterCategory> getCategories() {
        return this.categories;
    }

    public int getItemCount() {
        return this.categories.size();
    }

    public void onBindViewHolder(PorterCategoryViewHolder holder, int position) {
        PorterCategory porterCategory = this.categories.get(position);
        holder.bind(this.selectedCategory, porterCategory);
        // The listener is set on every bind so a recycled row reports its current category, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new ClickDispatcher(22, this, porterCategory));
    }

    public PorterCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        ViewtagPorterCategoryBinding inflate = ViewtagPorterCategoryBinding.inflate(from, parent, false);
        return new PorterCategoryViewHolder(inflate);
    }
}
