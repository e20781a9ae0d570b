package com.dranelix.android.base.ui.fragment.product_details.refactor.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.ui.base.adapter.BaseListItemAdapter;
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener;
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem;
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents;

/**
 * List adapter for product detail sections, whose items carry listeners that emit SectionEvents
 * (the main version's copy of A/'s BaseProductDetailsAdapter, with the lifecycle its adapter
 * takes).
 */
public abstract class BaseProductDetailsAdapter extends BaseListItemAdapter<ProductDetailsItem<ViewHolderListener<SectionEvents>>, RecyclerView.ViewHolder, SectionEvents> {

   /**
    * Paired with unregisterLifecycle. Implementations decide what they attach to the lifecycle.
    */
   public abstract void registerLifecycle(Lifecycle lifecycle);

   public abstract void unregisterLifecycle();
}
