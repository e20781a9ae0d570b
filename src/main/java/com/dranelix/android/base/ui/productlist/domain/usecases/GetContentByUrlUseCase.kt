package com.dranelix.android.base.ui.productlist.domain.usecases

import com.dranelix.android.base.ui.domain.DataSourceResult
import com.dranelix.android.base.ui.productlist.data.repositories.ContentRepository
import com.dranelix.android.base.ui.productlist.domain.model.ProductListContent
import com.dranelix.api.client.core.env.Brand
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.obrario.coremedia.getcontentbyurl.GetContentByUrlFactory
import com.obrario.sdk.coremedia.model.CollectionItem
import com.obrario.sdk.coremedia.model.ContentItem
import com.obrario.sdk.coremedia.model.YNAPTeaser
import java.util.Locale
import javax.inject.Inject

/**
 * The CMS content of a product list (a category's or a designer's), read by the list's page URL
 * on the shop (e.g. "/en-gb/shop/designer/gucci" for the key "/designer/gucci") in the app's
 * locale. Its description is the page's first teaser text, empty when the page has none.
 */
class GetContentByUrlUseCase @Inject constructor(
    private val repository: ContentRepository,
    private val requestFactory: GetContentByUrlFactory,
    private val localeManager: LocaleManager,
    private val countryManager: CountryManager,
    private val languageManager: LanguageManager,
    private val brand: Brand,
) {

    suspend operator fun invoke(categoryKey: String): UseCaseResult<ProductListContent> =
        when (val result = repository(requestFactory.createRequest(pageUrl(categoryKey), cmsLocale()))) {
            is DataSourceResult.SuccessResult -> UseCaseResult.SuccessResult(ProductListContent(description(result.value.items)))
            is DataSourceResult.ErrorResult -> UseCaseResult.ErrorResult()
        }

    /** A key that already names its catalogue ("/mens/…", "/shop/…") keeps it; the others go under the brand's. */
    private fun pageUrl(categoryKey: String): String {
        val languageCountry = "${languageManager.languageIsoOrDefault}-${countryManager.countryIso}".lowercase(Locale.ROOT)
        val path = categoryKey.trimStart(URL_SLASH)
        val catalogPath = if (brand.isMrp) MENS_PATH else SHOP_PATH
        return if (path.substringBefore(URL_SLASH) in CATALOG_PATHS) "/$languageCountry/$path" else "/$languageCountry/$catalogPath/$path"
    }

    /** The locale as the CMS takes it, e.g. "en_GB". */
    private fun cmsLocale(): String = localeManager.locale.let { "${it.language}_${it.country}" }

    /** The first non-blank teaser text, looking inside collections too. */
    private fun description(items: List<ContentItem>): String =
        items.firstNotNullOfOrNull { item ->
            when (item) {
                is YNAPTeaser -> item.teaserTextPlain
                is CollectionItem -> item.textPlain.ifBlank { description(item.items) }
                else -> null
            }?.takeIf { it.isNotBlank() }
        }.orEmpty()

    private companion object {
        const val URL_SLASH = '/'
        const val SHOP_PATH = "shop"
        const val MENS_PATH = "mens"
        val CATALOG_PATHS = setOf(SHOP_PATH, MENS_PATH)
    }
}
