package com.dranelix.android.base.ui.viewmodel.providers.wishlist;

import androidx.lifecycle.MutableLiveData;
import com.dranelix.android.base.ui.viewmodel.providers.PagedLoadingState;
import com.obrario.sdk.wishlist.model.WishList;

/**
 * A paged source of wish list items that also publishes the last wish list page it received and
 * its loading state.
 */
public interface WishListItemsDataSource {

    MutableLiveData<WishList> getSourceRawData();

    MutableLiveData<PagedLoadingState> getSourceLoadingState();
}
