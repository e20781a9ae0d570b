/*
 * Binds a porter section header: an optional title, a category label and a clickable logo. The
 * title shows only when StringUtils.isNotNullOrEmpty accepts it. The category label is hidden for
 * the LATEST category and otherwise read from the category's title resource. Both views are set or
 * hidden on every bind, so a recycled holder never keeps an earlier section's text visible.
 */
package com.dranelix.android.apps.ui.viewtag.porter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.porter.PorterCategory;
import com.dranelix.android.apps.ui.view.extensions.ViewHolderExtensions;
import com.dranelix.android.apps.utils.StringUtils;

import unnamed.ClickDispatcher;
import unnamed.ThunkFunction;
import unnamed.ViewDelegate;

public final class PorterTitleViewHolder extends RecyclerView.ViewHolder {
    
    /**
     * Field initializers run after super(v), so these delegates are created once the holder has
     * its item view; the getters cast their values to TextView and ImageView.
     */
    private final ViewDelegate titleDelegate = ViewHolderExtensions.bind(this, R.id.porter_title);
    
    private final ViewDelegate categoryDelegate = ViewHolderExtensions.bind(this, R.id.porter_category);
    
    private final ViewDelegate logoDelegate = ViewHolderExtensions.bind(this, R.id.porter_logo);
    
    public PorterTitleViewHolder(@androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    android.view.View v) {
        super(v);
    }

    /**
     * Runs the logo callback for every category except LATEST, the same rule that hides the
     * category label; for LATEST a click does nothing.
     */
    public static void onLogoClicked(PorterCategory category, ThunkFunction onLogoClick, View view) {
        bind$lambda$0(category, onLogoClick, view);
    }

    private static final void bind$lambda$0(PorterCategory category, ThunkFunction onLogoClick, View view) {
        if (category != PorterCategory.LATEST) {
            onLogoClick.invoke();
        }
    }
    
    private final TextView getTitle() {
        return (TextView) titleDelegate.getValue();
    }
    
    private final TextView getCategory() {
        return (TextView) categoryDelegate.getValue();
    }
    
    private final ImageView getLogo() {
        return (ImageView) logoDelegate.getValue();
    }
    
    /**
     * @param title title to display
     * @param category category to display
     */
    public final void bind(@org.jetbrains.annotations.Nullable
    java.lang.String title, @org.jetbrains.annotations.NotNull
    com.dranelix.android.apps.ui.adapter.porter.PorterCategory category, @org.jetbrains.annotations.NotNull
    ThunkFunction onLogoClick) {
        if (StringUtils.isNotNullOrEmpty(title)) {
            getTitle().setText(title);
            getTitle().setVisibility(0);
        } else {
            getTitle().setVisibility(8);
        }
        if (category != PorterCategory.LATEST) {
            getCategory().setText(getCategory().getContext().getString(category.getTitleResource()));
            getCategory().setVisibility(0);
        } else {
            getCategory().setVisibility(8);
        }
        // setOnClickListener replaces any earlier listener on each bind, so the logo always
        // carries this bind's category and callback.
        getLogo().setOnClickListener(new ClickDispatcher(28, category, onLogoClick));
    }
    
    public static final int $stable = 8;
}
