/*
 * Loads a sections document in the language chosen in the app settings and fills each product
 * summary in it with a designer name, a product name and a formatted price from one of two product
 * back ends. The result is published as a Resource. loadData posts loading, fetches the sections,
 * and handleProducts then picks the legacy or the WCS path. Each path gathers product summaries
 * section by section and passes them to a merge step, which writes into the fetched summaries and
 * rebuilds Sections. Every update is sent with postValue from a background dispatcher.
 */
package com.dranelix.android.base.ui.livedata

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.ui.model.converter.legacy.DetailsDataOldConverter
import com.dranelix.android.base.utils.LegacyApiUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.api.client.lad.pojo.product.Summaries
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import com.dranelix.porterdigital.Products
import com.dranelix.porterdigital.Section
import com.dranelix.porterdigital.Sections
import com.dranelix.porterdigital.getarticles.GetArticlesRequestFactory
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.product.model.ProductsSummaries
import com.obrario.wcs.product.summary.GetProductSummaryByPartNumbersFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SectionsLiveData : ScopedLiveData<Resource<Sections>>() {

    companion object {
        /**
         * LIMIT and OFFSET go unchanged into every legacy pid request, one request per PIDS
         * section.
         */
        private const val LIMIT = 50
        private const val OFFSET = 0
    }

    @Inject
    lateinit var articlesRequestFactory: GetArticlesRequestFactory
    @Inject
    internal lateinit var getProductSummaryByPartNumbersFactory: GetProductSummaryByPartNumbersFactory
    @Inject
    lateinit var languageOldAppSetting: LanguageOldAppSetting
    @Inject
    lateinit var legacySummariesFactory: ProductSummariesBuilderInjectionFactory

    init {
        // Fills the lateinit fields below; reading any of them before this call would throw, so it
        // runs at construction, ahead of any loadData call.
        NapApplication.getComponent().inject(this)
    }

    /**
     * Runs on Dispatchers.Default, so every update must use postValue. Each call starts a new load
     * and does not cancel an earlier one.
     */
    fun loadData() = launch(Dispatchers.Default) {
        postValue(Resource.loading())

        val articlesRequest = articlesRequestFactory.createRequest(
            iso = languageOldAppSetting.get().iso
        )

        try {
            // executeCall reports a failure through the callback, and the safe call then skips the
            // block. A response that arrives but is not successful posts a generic unknown-error
            // message instead.
            RequestManager.executeCall(articlesRequest, { postValue(Resource.error(it)) })?.apply {
                isSuccessfulOrElse({
                    handleProducts(it)
                }, {
                    postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.product_list_error_unknown), ApiError.UNSPECIFIED)))
                })
            }
        } catch (exception: Exception) {
            // Any exception thrown while fetching or merging ends up here, since the handlers run
            // inside this try. A null message becomes an empty one.
            postValue(Resource.error(ApiNewException(exception.message
                    ?: "", ApiError.UNSPECIFIED)))
        }
    }

    private fun handleProducts(sections: Sections) {
        // Both paths post a success built from this same sections object, which they also modify
        // in place.
        if (LegacyApiUtils.useLegacyApi()) {
            handleLegacyProducts(sections)
        } else {
            handleWcsProducts(sections)
        }
    }

    private fun handleLegacyProducts(sections: Sections) {
        // Only PIDS sections are looked up, and each one is cast to Products below.
        val programSections = sections.sections.filter { it.type == Section.SectionType.PIDS }

        val summaries = mutableListOf<Summaries>()

        programSections.forEach { section ->
            val products = section as Products

            val pids = products.summaries.map { it.pid }.toList()
            // Summaries are read straight from the returned object and appended in section order.
            val request = legacySummariesFactory.getPidsBuilder(LIMIT, OFFSET, pids,false)
            summaries.addAll(request.productSummaries.summaries)
        }
        postValue(Resource.success(addPidsData(sections, summaries)))
    }

    private fun handleWcsProducts(sections: Sections) {
        val programSections = sections.sections.filter { it.type == Section.SectionType.PIDS }

        val summaries = mutableListOf<ProductSummary>()

        programSections.forEach { section ->
            val products = section as Products

            // Pids are sent as strings. A summary whose conversion throws is left out of the
            // request instead of failing the section.
            val pids = products.summaries.mapNotNull { summary ->
                runCatching { summary.pid.toString() }.getOrNull()
            }.toList()

            val request = getProductSummaryByPartNumbersFactory.createRequest(pids)
            // Both the error callback and the unsuccessful branch set an empty result, so a failed
            // section adds nothing and the remaining sections still load.
            lateinit var partNumbers: ProductsSummaries
            // Failed requests fall back to an empty result
            RequestManager.executeCall(request, { partNumbers = ProductsSummaries(0, emptyList()) })
                ?.isSuccessfulOrElse({ partNumbers = it }, { partNumbers = ProductsSummaries(0, emptyList()) })
            summaries.addAll(partNumbers.products)
        }
        // Success is posted even when every lookup failed; the merge then drops every summary in
        // PIDS sections.
        postValue(Resource.success(addPartNumbersData(sections, summaries)))
    }

    /**
     * Matching parses the product id as an Int, so a non-numeric id never matches and its
     * summary is removed.
     */
    private fun addPartNumbersData(sections: Sections, summaries: List<ProductSummary>): Sections {
        // Writes into every Products section whatever its type, but only PIDS sections are
        // filtered afterwards. For example, a product with id "123" fills the summary whose pid is
        // 123, while an id of "12a" gives null and matches none.
        sections.sections.filterIsInstance<Products>().forEach { section ->
            section.summaries.forEach { summary ->
                val product = summaries.firstOrNull { it.id?.toIntOrNull() == summary.pid }

                // A matched product with a null designer name also gets an empty one and is
                // dropped just like an unmatched summary.
                val designerName = product?.designerName ?: ""
                val productName = product?.name ?: ""

                summary.designerName = designerName
                summary.productName = productName

                product?.price?.let { price ->
                    val currency = PriceNewFormatter.getCurrency(price.currency)
                    // The amount is cut to an Int before it is formatted with the divisor and
                    // currency. A summary matched to a product without a price keeps its existing
                    // price.
                    summary.price = PriceNewFormatter.formatPrice(price.amount.toInt(), price.divisor, currency)
                }
            }
        }

        // Summaries without a matching product keep an empty designer name and are dropped
        return Sections(
            sections.id,
            sections.name,
            sections.brand,
            sections.date,
            sections.title,
            sections.description,
            sections.keywords,
            mapSectionsProducts(sections.sections) { section ->
                Products(section.title, section.subtitle, section.summaries.filter { it.designerName.isNotEmpty() })
            }
        )
    }

    private fun addPidsData(sections: Sections, summaries: List<Summaries>): Sections {
        sections.sections.filterIsInstance<Products>().forEach { section ->
            section.summaries.forEach { summary ->
                val product = summaries.firstOrNull { it.productId == summary.pid }

                // The summary is matched when productId equals its pid, and with duplicate ids the
                // first entry in the list wins. A missing brand designer or name gives an empty
                // designer name, so the summary is dropped below.
                val designerName = product?.brandDesigner?.name ?: ""
                val productName = product?.name ?: ""

                summary.designerName = designerName
                summary.productName = productName

                // Price text comes from the legacy converter, and a null display price becomes an
                // empty string.
                product?.price?.let { price ->
                    summary.price = DetailsDataOldConverter.formatDisplayPrice(price).price ?: ""
                }
            }
        }

        // Summaries without a matching product keep an empty designer name and are dropped
        return Sections(
            sections.id,
            sections.name,
            sections.brand,
            sections.date,
            sections.title,
            sections.description,
            sections.keywords,
            mapSectionsProducts(sections.sections) { section ->
                Products(section.title, section.subtitle, section.summaries.filter { it.designerName.isNotEmpty() })
            }
        )
    }

    /**
     * Keeps the section order and replaces only sections that are both of PIDS type and Products.
     * Any other section passes through as the same object.
     */
    private fun mapSectionsProducts(sections: List<Section>, transform: (Products) -> Products) = sections.map { section ->
        when {
            section.type == Section.SectionType.PIDS && section is Products -> transform(section)
            else -> section
        }
    }
}
