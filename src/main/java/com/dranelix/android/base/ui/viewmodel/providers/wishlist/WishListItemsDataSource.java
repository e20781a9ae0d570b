package com.dranelix.android.base.ui.viewmodel.providers.wishlist;

import androidx.lifecycle.LiveData;

import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState;
import com.obrario.sdk.wishlist.model.WishList;

/** What every wish-list items source reports besides its rows: the raw page and its loading state. */
public interface WishListItemsDataSource {
    LiveData<WishList> getSourceRawData();

    LiveData<PagedLoadingState> getSourceLoadingState();
}
