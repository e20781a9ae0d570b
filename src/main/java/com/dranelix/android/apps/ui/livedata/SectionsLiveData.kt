/*
 * Fetches the article sections for the saved language, enriches every product-id section with
 * product summaries, and publishes the outcome as a loading, success or error Resource. loadData
 * runs the request off the main thread. On success it collects distinct pids per section, fetches
 * their summaries, and hands both to addPidsData. addPidsData writes the details into the existing
 * summaries and returns a rebuilt Sections. The injected fields are filled in init, so they are
 * set before loadData can read them.
 */
package com.dranelix.android.apps.ui.livedata

import android.arch.lifecycle.LiveData
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.api.ApiNewException
import com.dranelix.android.apps.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting
import com.dranelix.android.apps.core.rx.observable.api.RequestManager
import com.dranelix.android.apps.ui.model.Resource
import com.dranelix.android.apps.ui.model.converter.legacy.DetailsDataOldConverter
import com.dranelix.api.client.lad.pojo.product.Summaries
import com.dranelix.porterdigital.Products
import com.dranelix.porterdigital.Section
import com.dranelix.porterdigital.Sections
import com.dranelix.porterdigital.getarticles.GetArticlesRequestFactory
import kotlinx.coroutines.experimental.async
import javax.inject.Inject

class SectionsLiveData : LiveData<Resource<Sections>>() {

    @Inject
    lateinit var articlesRequestFactory: GetArticlesRequestFactory

    @Inject
    lateinit var languageOldAppSetting: LanguageOldAppSetting

    @Inject
    lateinit var summariesFactory: ProductSummariesBuilderInjectionFactory

    /**
     * Every per-section summaries request uses these same values, so each asks for at most 50
     * products from offset 0.
     */
    private val LIMIT = 50
    private var OFFSET = 0

    init {
        NapApplication.getComponent().inject(this)
    }

    fun loadData() {
        // The work runs in a coroutine, so results are published with postValue rather than
        // setValue.
        async {
            postValue(Resource.loading())

            val language = languageOldAppSetting.get().iso
            val request = articlesRequestFactory.createRequest(language)

            try {
                RequestManager.executeCall(request)
                        .isSuccessfulOrElse(
                                { sectionsResponse ->
                                    val productsList = sectionsResponse.sections.filter { it.type == Section.SectionType.PIDS }

                                    val summaries = productsList.flatMap {
                                        // A PIDS section that is not a Products throws
                                        // ClassCastException, which the catch below does not
                                        // handle. distinct only works within one section, so a pid
                                        // shared by two sections is fetched twice.
                                        val ids = (it as Products).summaries.map { it.pid }.distinct()

                                        summariesFactory.getPidsBuilder(LIMIT, OFFSET, ids, false).productSummaries.summaries
                                    }
                                    postValue(Resource.success(addPidsData(sectionsResponse, summaries)))
                                },
                                {
                                    // An unsuccessful response becomes an ApiNewException with the
                                    // unknown-error text and code 1.
                                    postValue(Resource.error(ApiNewException(NapApplication.getInstance().getString(R.string.product_list_error_unknown), 1)))
                                })
            } catch (ex: ApiNewException) {
                postValue(Resource.error(ex))
            }
        }
    }

    // Fills designer, product name and price of each product summary, then drops summaries without a designer name
    private fun addPidsData(sections: Sections, summaries: List<Summaries>): Sections {
        sections.sections
                .filter { it.type == Section.SectionType.PIDS }
                .map {
                    (it as Products).summaries
                            .map {
                                // With no matching summary, designerName becomes empty, so the
                                // filter below drops that product.
                                val product = summaries.find { item -> item.productId == it.pid }

                                it.designerName = product?.brandDesigner?.name ?: ""
                                it.productName = product?.name ?: ""
                                // Without a price, the summary keeps whatever price it already
                                // had.
                                product?.price?.let { price -> it.price = DetailsDataOldConverter.formatDisplayPrice(price).price ?: "" }
                            }
                }

        return Sections(sections.id, sections.name, sections.brand, sections.date,
                sections.title, sections.description, sections.keywords,
                sections.sections.map {
                    // Non-product sections pass through as the same instances.
                    if (it.type == Section.SectionType.PIDS && it is Products) {
                        Products(it.title, it.subtitle, it.summaries.filter { !it.designerName.isEmpty() })
                    } else {
                        it
                    }
                })
    }

}
