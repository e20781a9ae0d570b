package com.dranelix.domain.content

import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.content.domain.GetContentByPageUseCase
import com.dranelix.domain.content.domain.layoutVariantOf
import com.dranelix.domain.content.model.coremedia.Image
import com.dranelix.domain.content.model.coremedia.Placeholder
import com.dranelix.domain.content.model.coremedia.Teaser
import com.dranelix.domain.content.model.coremedia.TeaserCollection
import com.dranelix.domain.gdpr.coremedia.LayoutVariantGdpr
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.ImageItem
import com.obrario.sdk.coremedia.model.YNAPTeaser
import javax.inject.Inject

/**
 * A consent page of the CMS (the privacy settings) by its key, as the pieces the page is drawn
 * from: teasers by their layout variant, collections, images, and the delete-account placeholder.
 * A page with no content is an error: the screen has nothing to show.
 */
class GetGdprContentPageUseCase @Inject constructor(
    private val getContentByPageUseCase: GetContentByPageUseCase
) {

    suspend operator fun invoke(key: String): UseCaseResult<List<CoreMediaContent>> =
        when (val result = getContentByPageUseCase(key)) {
            is UseCaseResult.SuccessResult -> result.value.mainItems.mapNotNull { it.toPiece() }
                .let { if (it.isEmpty()) UseCaseResult.ErrorResult() else UseCaseResult.SuccessResult(it) }
            is UseCaseResult.ErrorResult -> result
        }

    /** A teaser by its consent variant (read as the consent texts read it); an item of another kind is left out. */
    private fun ContentItem.toPiece(): CoreMediaContent? = when (this) {
        is YNAPTeaser -> (layoutVariantOf(layoutVariant) as? LayoutVariantGdpr).let {
            if (it == LayoutVariantGdpr.CONSENT_DELETE) Placeholder(title, it)
            else Teaser(title, subTitle.ifEmpty { subTitlePlain }, teaserText.ifEmpty { teaserTextPlain }, it)
        }
        is CollectionItem -> TeaserCollection(items.mapNotNull { it.toPiece() })
        is ImageItem -> Image(imageUrl)
        else -> null
    }
}
