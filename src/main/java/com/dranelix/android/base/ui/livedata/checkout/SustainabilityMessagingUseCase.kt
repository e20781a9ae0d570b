/*
 * Fetches a CMS page from the repository and turns its content into title and text pairs. Plain
 * teasers are kept, teaser collections are opened recursively, and other content is dropped. A
 * repository error passes through with its apiError.
 */
package com.dranelix.android.base.ui.livedata.checkout

import com.dranelix.domain.checkout.model.SustainabilityItem
import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.data.CoreMediaRepository
import com.dranelix.domain.content.model.coremedia.Teaser
import com.dranelix.domain.content.model.coremedia.TeaserCollection
import javax.inject.Inject

/** The sustainability messages of a CMS page: each text block of the page (collections opened), in page order. */
class SustainabilityMessagingUseCase @Inject constructor(private val coreMediaRepository: CoreMediaRepository) {

    suspend operator fun invoke(cmsPageKey: String): UseCaseResult<List<SustainabilityItem>> =
        when (val result = coreMediaRepository.getPage(cmsPageKey)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value.teasers().map { SustainabilityItem(it.title, it.teaserText) })
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }

    /**
     * Depth-first, in page order. For [A, Collection[B, Collection[C]], D] the result is [A, B, C,
     * D]. A non-teaser inside a collection is dropped as well.
     */
    private fun List<CoreMediaContent>.teasers(): List<Teaser> = flatMap {
        when (it) {
            is Teaser -> listOf(it)
            is TeaserCollection -> it.items.teasers()
            else -> emptyList()
        }
    }
}
