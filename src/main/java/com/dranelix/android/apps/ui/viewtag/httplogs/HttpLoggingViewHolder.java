/*
 * Binds one selectable row in a list of HTTP logging levels. The row shows the level's class name
 * and marks the current level, and a tap on it is reported to the onSelect listener with that
 * level.
 */
package com.dranelix.android.apps.ui.viewtag.httplogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.databinding.ViewtagDebugOverrideCmDialogItemBinding;
import com.obrario.core.networking.HttpLoggingLevel;

import unnamed.ShareListener;

public final class HttpLoggingViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 8;
    private final ViewtagDebugOverrideCmDialogItemBinding binding;
    private final ShareListener onSelect;

    public HttpLoggingViewHolder(ViewtagDebugOverrideCmDialogItemBinding binding, ShareListener onSelect) {
        super(binding.getRoot());
        this.binding = binding;
        this.onSelect = onSelect;
    }

    public final void onBind(final HttpLoggingLevel model, boolean isCurrent) {
        ViewtagDebugOverrideCmDialogItemBinding viewtagDebugOverrideCmDialogItemBinding = this.binding;
        HttpLoggingLevel httpLoggingLevel = model;
        // The label is the simple name of the level's runtime class, so each level needs its own
        // named class; an anonymous class would show an empty label.
        viewtagDebugOverrideCmDialogItemBinding.pageKey.setText(httpLoggingLevel.getClass().getSimpleName());
        View pageSelected = viewtagDebugOverrideCmDialogItemBinding.pageSelected;
        // The selection marker is VISIBLE only for the current level and GONE otherwise.
        pageSelected.setVisibility(isCurrent ? 0 : 8);
        viewtagDebugOverrideCmDialogItemBinding.getRoot().setClickable(!isCurrent);
        viewtagDebugOverrideCmDialogItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                HttpLoggingViewHolder.onBind$lambda$1$lambda$0(HttpLoggingViewHolder.this, model, view);
            }
        });
    }

    private static final void onBind$lambda$1$lambda$0(HttpLoggingViewHolder this$0, HttpLoggingLevel model, View view) {
        // The listener receives the level captured when this row was bound.
        this$0.onSelect.invoke(model);
    }
}
