/*
 * Binds one event subcategory teaser row in a RecyclerView, either from a YNAPTeaser via bind or
 * as a grey loading block via bindPlaceholder. Taps, and in debug builds long presses, become
 * FeaturedEvents messages that carry the teaser and the holder's adapter position, and go to the
 * shared ViewHolderListener. Holders are recycled, so bind undoes the minimum width and background
 * that bindPlaceholder sets, and either method can follow the other on the same holder.
 */
package com.dranelix.android.apps.ui.viewtag.event;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.databinding.ViewtagEventSubcategoryItemBinding;
import com.dranelix.android.apps.ui.adapter.event.FeaturedEvents;
import com.dranelix.android.apps.ui.base.viewholder.ViewHolderListener;
import com.dranelix.android.apps.utils.extensions.ContextExtensions;
import com.dranelix.android.apps.utils.extensions.YNAPTeaserExtensions;
import com.dranelix.common.models.Brand;
import com.obrario.coremedia.model.YNAPTeaser;

import unnamed.ScaleFactor;

public final class EventSubcategoryItemViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 8;
    private final ViewtagEventSubcategoryItemBinding binding;
    private final ViewHolderListener<FeaturedEvents> clickCallbacks;
    /**
     * Fixed for the holder's lifetime, so either every bind attaches the long-press listener or
     * none does.
     */
    private final boolean isDebug;
    private final Brand brand;

    public EventSubcategoryItemViewHolder(ViewtagEventSubcategoryItemBinding binding, ViewHolderListener<FeaturedEvents> clickCallbacks, Brand brand, boolean isDebug) {
        super(binding.getRoot());
        this.binding = binding;
        this.clickCallbacks = clickCallbacks;
        this.brand = brand;
        this.isDebug = isDebug;
    }

    public final void bind(final YNAPTeaser model) {
        final ViewtagEventSubcategoryItemBinding viewtagEventSubcategoryItemBinding = this.binding;
        // Enabled and clickable both follow the teaser's non-tappable flag. They are set again on
        // every bind, so a recycled row does not keep an earlier teaser's state.
        viewtagEventSubcategoryItemBinding.getRoot().setEnabled(!model.getNonTappableEvent());
        viewtagEventSubcategoryItemBinding.getRoot().setClickable(!model.getNonTappableEvent());
        viewtagEventSubcategoryItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                EventSubcategoryItemViewHolder.bind$lambda$3$lambda$1(EventSubcategoryItemViewHolder.this, model, view);
            }
        });
        if (this.isDebug) {
            viewtagEventSubcategoryItemBinding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override // android.view.View.OnLongClickListener
                public final boolean onLongClick(View view) {
                    boolean onLongClickListener$lambda$3$lambda$2;
                    onLongClickListener$lambda$3$lambda$2 = EventSubcategoryItemViewHolder.bind$lambda$3$lambda$2(EventSubcategoryItemViewHolder.this, model, view);
                    return onLongClickListener$lambda$3$lambda$2;
                }
            });
        }
        Context context = this.itemView.getContext();
        // Resolves the teaser's text colour with brand_dark as the fallback resource, passing the
        // brand's TON flag into that resolution.
        int validTextColor = ContextExtensions.getValidTextColor(context, model.getTextColor(), R.color.brand_dark, this.brand.isTon());
        int useValidColor = 1;
        // Near-white means every RGB channel is at least 245. For 0xFFF8F8F8 all channels are 248,
        // so it counts; 0xFFF0FFFF has red 240, so it does not.
        boolean isNearWhite = Color.red(validTextColor) >= 245 && Color.green(validTextColor) >= 245 && Color.blue(validTextColor) >= 245;
        Integer valueOf = Integer.valueOf(validTextColor);
        // On non-TON brands, near-white text falls back to brand_dark
        if (!this.brand.isTon() && isNearWhite) {
            useValidColor = 0;
        }
        if (useValidColor == 0) {
            valueOf = null;
        }
        // A null valueOf marks a rejected colour and selects brand_dark; otherwise the resolved
        // colour is used unchanged.
        int intValue = valueOf != null ? valueOf.intValue() : ContextExtensions.getCompatColor(this.itemView.getContext(), R.color.brand_dark);
        CharSequence textWithFallbacks = YNAPTeaserExtensions.getTextWithFallbacks(model);
        viewtagEventSubcategoryItemBinding.eventTitle.setTextColor(intValue);
        viewtagEventSubcategoryItemBinding.eventTitle.setText(textWithFallbacks);
        // Restores the title's visible state and clears any minimum width and grey background that
        // a previous bindPlaceholder left on this recycled view.
        viewtagEventSubcategoryItemBinding.eventTitle.setVisibility(0);
        viewtagEventSubcategoryItemBinding.eventTitle.setMinimumWidth(0);
        viewtagEventSubcategoryItemBinding.eventTitle.setBackground(null);
        // The chevron is GONE (8) for TON brands and VISIBLE (0) otherwise.
        viewtagEventSubcategoryItemBinding.eventChevron.setVisibility(this.brand.isTon() ? 8 : 0);
    }

    private static final void bind$lambda$3$lambda$1(EventSubcategoryItemViewHolder this$0, YNAPTeaser model, View view) {
        // The position is read when the tap happens, not at bind time, so it reflects later moves
        // in the adapter. RecyclerView returns NO_POSITION when the holder is not bound.
        this$0.clickCallbacks.handle(new FeaturedEvents.EventClick(model, this$0.getBindingAdapterPosition(), null));
    }

    private static final boolean bind$lambda$3$lambda$2(EventSubcategoryItemViewHolder this$0, YNAPTeaser model, View it) {
        ViewHolderListener<FeaturedEvents> viewHolderListener = this$0.clickCallbacks;
        // Returning true consumes the long press, so no ordinary click follows it.
        viewHolderListener.handle(new FeaturedEvents.EventLongClick(model, this$0.getBindingAdapterPosition(), null, 4, null));
        return true;
    }

    /**
     * Shows a grey block sized from event_title_min_width instead of text and hides the chevron.
     * Title text and listeners from an earlier bind are left as they were.
     */
    public final void bindPlaceholder() {
        ViewtagEventSubcategoryItemBinding viewtagEventSubcategoryItemBinding = this.binding;
        viewtagEventSubcategoryItemBinding.getRoot().setEnabled(false);
        viewtagEventSubcategoryItemBinding.getRoot().setClickable(false);
        float dimension = this.itemView.getContext().getResources().getDimension(R.dimen.event_title_min_width);
        // The minimum width is the dimension multiplied by whatever ScaleFactor.DEFAULT.scale(1.5)
        // returns, truncated to int.
        viewtagEventSubcategoryItemBinding.eventTitle.setMinimumWidth((int) (dimension * ScaleFactor.DEFAULT.scale(1.5d)));
        View view = viewtagEventSubcategoryItemBinding.eventTitle;
        Context context = this.itemView.getContext();
        view.setBackgroundColor(ContextExtensions.getCompatColor(context, R.color.placeholder_grey));
        viewtagEventSubcategoryItemBinding.eventChevron.setVisibility(8);
    }
}
