package com.dranelix.domain.content.domain

import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory
import com.obrario.sdk.coremedia.model.ContentByPage
import javax.inject.Inject

/**
 * A CMS page by its key, with its components as the page's main items; a non-empty forward date
 * asks for the page as it will be shown on that date. A failed call or an empty answer is an error.
 */
class GetContentByPageUseCase @Inject constructor(
    private val contentByPageFactory: GetContentByPageFactory
) {

    suspend operator fun invoke(key: String, forwardDate: String = ""): UseCaseResult<ContentByPage> {
        val request = contentByPageFactory.createRequest(key).let {
            if (forwardDate.isNotEmpty()) it.forwardDate(forwardDate) else it
        }
        val (response, apiError) = RequestManager.executeCall(request, StringResource.EMPTY)
        val page = response?.body()
        return if (response?.isSuccessful == true && page != null) {
            UseCaseResult.SuccessResult(ContentByPage(title = page.title, layoutVariant = page.layoutVariant, mainItems = page.items))
        } else {
            UseCaseResult.ErrorResult(apiError)
        }
    }
}
