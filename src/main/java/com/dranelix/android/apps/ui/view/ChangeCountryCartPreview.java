/*
 * A scrollable cart preview that inflates the updated-cart layout into itself and lists a bag
 * preview in its RecyclerView. populate builds a fresh BagPreviewItemAdapter from the bag,
 * currency, locale, country and three flags, and hands it the wishlist callback stored at that
 * moment, so setOnAddAllToWishlistCallback must be called first. setTransaction then forwards
 * transaction data to that adapter.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.databinding.ViewUpdatedCartBinding;
import com.dranelix.android.apps.ui.bagpreview.adapter.BagPreviewItemAdapter;
import com.dranelix.android.apps.ui.bagpreview.model.BagPreviewTransaction;
import com.obrario.wcs.bag.model.BagPreview;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ThunkFunction;

public final class ChangeCountryCartPreview extends NestedScrollView {
    public static final int $stable = 8;
    private final ViewUpdatedCartBinding binding;
    private ThunkFunction onAddAllToWishlistCallback;

    public ChangeCountryCartPreview(Context context) {
        // Mask 6 sets both default bits, so attrs becomes null and the style int becomes 0.
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }

    public ChangeCountryCartPreview(Context context, AttributeSet attrs, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces attrs with null, and bit 4 replaces the style int with 0.
        this(context, (i2 & 2) != 0 ? null : attrs, (i2 & 4) != 0 ? 0 : i);
    }

    public ChangeCountryCartPreview(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ChangeCountryCartPreview(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Passing this with attachToParent true makes the inflated layout a child of this view, so
        // the RecyclerView exists before populate or setTransaction reads it.
        ViewUpdatedCartBinding viewUpdatedCartBinding = ViewUpdatedCartBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.binding = viewUpdatedCartBinding;
    }

    public final void setOnAddAllToWishlistCallback(ThunkFunction onAddAllToWishlistCallback) {
        this.onAddAllToWishlistCallback = onAddAllToWishlistCallback;
    }

    public final void populate(BagPreview bagPreview, String currencyValue, Locale language, String countryCode, boolean z, boolean z2, boolean z3) {
        RecyclerView cartPreviewRecyclerView = this.binding.cartPreviewRecyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(cartPreviewRecyclerView.getContext(), 1, false);
        cartPreviewRecyclerView.setLayoutManager(linearLayoutManager);
        // The callback is read here, so replacing it later does not reach this adapter until
        // populate runs again.
        cartPreviewRecyclerView.setAdapter(new BagPreviewItemAdapter(bagPreview, currencyValue, language, countryCode, z, z2, z3, this.onAddAllToWishlistCallback));
    }

    public final void setTransaction(BagPreviewTransaction bagPreviewTransaction) {
        RecyclerView.Adapter adapter = this.binding.cartPreviewRecyclerView.getAdapter();
        // With any other adapter, or with none before populate has run, the transaction is
        // dropped.
        BagPreviewItemAdapter bagPreviewItemAdapter = adapter instanceof BagPreviewItemAdapter ? (BagPreviewItemAdapter) adapter : null;
        if (bagPreviewItemAdapter != null) {
            bagPreviewItemAdapter.setTransaction(bagPreviewTransaction);
        }
    }
}
