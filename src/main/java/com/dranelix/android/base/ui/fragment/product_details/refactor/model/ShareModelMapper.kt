/*
 * Builds the share row from the product details. The url is generated from the part number, the
 * current country, the web view base url and the language, and the part number is also kept on the
 * row.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import javax.inject.Inject

import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.utils.UrlUtils
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.language.LanguageManager
import com.dranelix.persistence.environment.EnvironmentManager
import com.obrario.sdk.product.model.ProductDetails

/** The share row: the product's page on the web site of the current country and language. */
class ShareModelMapper @Inject constructor(
    private val countryManager: CountryManager,
    private val environmentManager: EnvironmentManager,
    private val languageManager: LanguageManager
) : ModelMapper {

    /**
     * A missing country iso is passed as an empty string; the language falls back to its default.
     */
    fun get(details: ProductDetails): ProductDetailsShare = ProductDetailsShare(
        url = UrlUtils.generatePartNumberUrl(
            details.partNumber,
            countryManager.countryIso.orEmpty(),
            environmentManager.webViewBaseUrl,
            languageManager.languageIsoOrDefault,
        ),
        partNumber = details.partNumber
    )
}
