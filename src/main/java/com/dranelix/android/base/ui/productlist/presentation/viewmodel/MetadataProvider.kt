package com.dranelix.android.base.ui.productlist.presentation.viewmodel

import com.dranelix.android.base.ui.productlist.presentation.model.ListData

/** Where a product list's data source keeps what the last loaded page told about the list. */
interface MetadataProvider {
    fun getListData(): ListData?

    fun setListData(data: ListData?)
}
