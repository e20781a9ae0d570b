/*
 * Abstract base for product-details list adapters that bind ProductDetailsItem entries to
 * RecyclerView view holders and use SectionEvents as the event type. Subclasses must also supply
 * hooks to attach to a LifecycleOwner and to detach from it again.
 */
package com.dranelix.android.apps.ui.fragment.productdetails.refactor.adapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.ui.base.adapter.BaseListItemAdapter;
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener;
import com.dranelix.android.apps.ui.fragment.productdetails.refactor.model.ProductDetailsItem;
import com.dranelix.android.apps.ui.fragment.productdetails.refactor.state.SectionEvents;

/**
 * The listener type inside each item is tied to the same SectionEvents type the adapter uses.
 */
public abstract class BaseProductDetailsAdapter extends BaseListItemAdapter<ProductDetailsItem<ViewHolderListener<SectionEvents>>, RecyclerView.ViewHolder, SectionEvents> {
    public static final int $stable = 0;

    public abstract void registerLifecycle(LifecycleOwner lifecycleOwner);

    public abstract void unregisterLifecycle();
}
