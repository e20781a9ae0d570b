/*
 * Wraps an inflated header for removed items whose root is a ConstraintLayout, exposing three text
 * views and a ProgressBar. Both inflate overloads end in bind, which finds the four children by ID
 * in a fixed order and throws on the first that is absent, so a returned binding holds non-null
 * references for every field.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagRemovedItemsTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView bagAddAllToWishList;
    public final TextView bagRemoveAll;
    public final TextView bagRemovedItemsTitle;
    public final ProgressBar removedItemsLoading;

    private ViewtagRemovedItemsTitleBinding(ConstraintLayout rootView, TextView bagAddAllToWishList, TextView bagRemoveAll, TextView bagRemovedItemsTitle, ProgressBar removedItemsLoading) {
        this.rootView = rootView;
        this.bagAddAllToWishList = bagAddAllToWishList;
        this.bagRemoveAll = bagRemoveAll;
        this.bagRemovedItemsTitle = bagRemovedItemsTitle;
        this.removedItemsLoading = removedItemsLoading;
    }

    /**
     * Lookup order is add-all-to-wish-list, remove-all, title, then the loading indicator; id is
     * updated before each call so the error names the first missing one. The root is cast to
     * ConstraintLayout only inside the final constructor call, after all four are found.
     */
    public static ViewtagRemovedItemsTitleBinding bind(View view) {
        int id = R.id.bag_add_all_to_wish_list;
        TextView addAllToWishList = (TextView) view.findViewById(id);
        if (addAllToWishList != null) {
            id = R.id.bag_remove_all;
            TextView removeAll = (TextView) view.findViewById(id);
            if (removeAll != null) {
                id = R.id.bag_removed_items_title;
                TextView removedItemsTitle = (TextView) view.findViewById(id);
                if (removedItemsTitle != null) {
                    id = R.id.removed_items_loading;
                    ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                    if (progressBar != null) {
                        return new ViewtagRemovedItemsTitleBinding((ConstraintLayout) view, addAllToWishList, removeAll, removedItemsTitle, progressBar);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewtagRemovedItemsTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagRemovedItemsTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached with viewGroup as the source of layout parameters; addView runs only
        // when attachToParent is true and then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.viewtag_removed_items_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // b.w.a
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
