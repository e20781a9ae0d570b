package com.dranelix.android.base.ui.productlist.data.repositories

import com.dranelix.android.base.ui.productlist.data.datasources.ContentDataSource
import com.obrario.sdk.coremedia.getcontentbyurl.GetContentByUrlRequest
import javax.inject.Inject

/** Fetches a CMS content page (a list's header content) by its URL. */
class ContentRepository @Inject constructor(private val dataSource: ContentDataSource) {

    suspend operator fun invoke(request: GetContentByUrlRequest) = dataSource(request)
}
