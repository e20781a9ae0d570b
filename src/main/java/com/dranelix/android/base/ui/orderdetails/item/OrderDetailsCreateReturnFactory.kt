package com.dranelix.android.base.ui.orderdetails.item

import com.dranelix.android.base.ui.presenter.webview.page.WebPageFactory
import com.dranelix.api.client.core.env.Brand
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.session.repository.SessionHandler
import javax.inject.Inject

/** The create-return section of the order details. */
class OrderDetailsCreateReturnFactory @Inject constructor(
    private val mapper: OrderDetailsCreateReturnModelMapper,
    private val sessionHandler: SessionHandler,
    private val countryManager: CountryManager,
    private val brand: Brand,
    private val webPageFactory: WebPageFactory,
)
