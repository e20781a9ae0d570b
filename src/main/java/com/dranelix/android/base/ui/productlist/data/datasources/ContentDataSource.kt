/*
 * Fetches a content page by URL through RequestManager on the injected IO dispatcher. It then
 * converts the call's outcome into a data source result for callers.
 */
package com.dranelix.android.base.ui.productlist.data.datasources

import javax.inject.Inject
import com.dranelix.core.Schedulers
import com.dranelix.core.network.RequestManager
import com.dranelix.domain.common.toDataSourceResult
import com.obrario.sdk.coremedia.getcontentbyurl.GetContentByUrlRequest
import com.obrario.sdk.coremedia.model.ContentPage

class ContentDataSource @Inject constructor(
    private val schedulers: Schedulers
) {
    suspend operator fun invoke(request: GetContentByUrlRequest) = RequestManager
        .executeCall<ContentPage>(request, schedulers.io)
        .toDataSourceResult()
}
