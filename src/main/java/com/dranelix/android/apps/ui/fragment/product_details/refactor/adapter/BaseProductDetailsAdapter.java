/*
 * Abstract list adapter for product details sections: each item is a ProductDetailsItem whose
 * listener handles SectionEvents, and view holders are plain RecyclerView holders. Subclasses
 * supply registerLifecycle, which receives a LifecycleOwner, and unregisterLifecycle, which takes
 * no argument.
 */
package com.dranelix.android.apps.ui.fragment.product_details.refactor.adapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.ui.base.adapter.BaseListItemAdapter;
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener;
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsItem;
import com.dranelix.android.base.ui.fragment.product_details.refactor.state.SectionEvents;

public abstract class BaseProductDetailsAdapter extends BaseListItemAdapter<ProductDetailsItem<ViewHolderListener<SectionEvents>>, RecyclerView.ViewHolder, SectionEvents> {
   public static final int $stable = 0;

   public abstract void registerLifecycle(LifecycleOwner lifecycleOwner);

   public abstract void unregisterLifecycle();
}
