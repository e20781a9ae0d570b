package com.dranelix.android.base.ui.livedata.products

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.dranelix.android.base.ui.livedata.Listing

/**
 * The placeholder rows shown while a listing of T loads.
 */
data class PlaceholderListing<T : Any>(val pagedList: LiveData<PagedList<T>>) : Listing<T>
