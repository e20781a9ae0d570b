/*
 * Shows one porter category in a filter list, with its title read from the category's title
 * resource and underlined when the category key equals the selected key.
 */
package com.dranelix.android.apps.ui.viewtag.porter.filter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.databinding.ViewtagPorterCategoryBinding;
import com.dranelix.android.apps.ui.adapter.porter.PorterCategory;

import unnamed.ObjectsEquality;

public final class PorterCategoryViewHolder extends RecyclerView.ViewHolder {
    
    private final ViewtagPorterCategoryBinding binding;
    
    public PorterCategoryViewHolder(@androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    com.dranelix.android.apps.databinding.ViewtagPorterCategoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    /**
     * @param selectedKey key of the selected category; the title is underlined when it matches
     * @param category category for this holder
     */
    public final void bind(@org.jetbrains.annotations.NotNull
    java.lang.String selectedKey, @org.jetbrains.annotations.NotNull
    com.dranelix.android.apps.ui.adapter.porter.PorterCategory category) {
        TextView porterCategoryTitle = binding.porterCategoryTitle;
        int titleResource = category.getTitleResource();
        porterCategoryTitle.setText(itemView.getResources().getString(titleResource));
        // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG: OR-ing it in adds the underline, and AND-ing
        // with its complement removes it while keeping the other flags. The clearing branch
        // matters because a recycled holder may still carry the underline from a previously
        // selected category.
        if (ObjectsEquality.areEqual(category.getKey(), selectedKey)) {
            porterCategoryTitle.setPaintFlags(porterCategoryTitle.getPaintFlags() | 8);
        } else {
            porterCategoryTitle.setPaintFlags(porterCategoryTitle.getPaintFlags() & ~8);
        }
    }
    
    public static final int $stable = 8;
}
