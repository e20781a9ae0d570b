package com.dranelix.domain.content.domain

import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.domain.common.GdprConsent
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.gdpr.coremedia.LayoutVariantCollection
import com.dranelix.domain.gdpr.coremedia.LayoutVariantGdpr
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTarget
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTeaser
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.YNAPTeaser
import javax.inject.Inject

/**
 * The consent texts of a CMS page (register, re-consent, privacy settings, email preferences) by
 * its key: the page's main items with their layout variants; a teaser's text and subtitle are the
 * consent's description and subtitle (their plain forms when the CMS sends only those).
 */
class GetGdprContentUseCase @Inject constructor(
    private val getContentByPageUseCase: GetContentByPageUseCase
) {

    suspend operator fun invoke(key: String): UseCaseResult<List<CoreMediaContent>> =
        when (val result = getContentByPageUseCase(key)) {
            is UseCaseResult.SuccessResult -> UseCaseResult.SuccessResult(result.value.mainItems.map { it.toCoreMediaContent() })
            is UseCaseResult.ErrorResult -> result
        }

    private fun ContentItem.toCoreMediaContent(): CoreMediaContent {
        val variant = layoutVariantOf(layoutVariant)
        return if (this is YNAPTeaser) {
            GdprContent(variant, teaserText.ifEmpty { teaserTextPlain }, subTitle.ifEmpty { subTitlePlain })
        } else {
            GdprContent(variant, null, null)
        }
    }

    private data class GdprContent(
        override val layoutVariant: Enum<*>?,
        override val description: String?,
        override val subTitle: String?
    ) : GdprConsent
}

/** The CMS writes a variant in kebab case ("consent-toggle"); the enums name it in upper snake case. */
internal fun layoutVariantOf(value: String): Enum<*>? {
    val name = value.trim().uppercase().replace('-', '_')
    return listOf(LayoutVariantGdpr.entries, LayoutVariantTeaser.entries, LayoutVariantCollection.entries, LayoutVariantTarget.entries)
        .flatten().firstOrNull { it.name == name }
}
