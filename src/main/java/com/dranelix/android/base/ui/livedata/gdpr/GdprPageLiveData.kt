package com.dranelix.android.base.ui.livedata.gdpr

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.ViewType
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.domain.common.CoreMediaContent
import com.dranelix.domain.common.GdprConsent
import com.dranelix.domain.gdpr.coremedia.LayoutVariantGdpr
import com.obrario.coremedia.getcontentbypage.GetContentByPageFactory
import com.obrario.sdk.coremedia.model.YNAPTeaser
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The consent texts of the CMS page for a screen: the register form's consents, or the consents a
 * signed-in user is asked to accept again (re-consent). [pageViewType] tells which page the value
 * holds.
 */
class GdprPageLiveData(type: ViewType) : TransactionLiveData<Resource<List<CoreMediaContent>>>() {

    @Inject
    lateinit var contentByPageFactory: GetContentByPageFactory

    var pageViewType: ViewType = type
        private set

    init {
        NapApplication.getComponent().inject(this)
    }

    /** An observer that finds no page yet starts the load for the current page type. */
    override fun onActive() {
        super.onActive()
        if (value == null) {
            loadData(pageViewType)
        }
    }

    fun loadData(type: ViewType) = launch(Dispatchers.IO) {
        pageViewType = type
        val key = NapApplication.getInstance().getString(
            if (type == ViewType.RE_CONSENT) R.string.cms_consents_reconsent_key else R.string.cms_consents_register_key
        )
        postValue(Resource.loading())
        RequestManager.executeCall(contentByPageFactory.createRequest(key)) {
            postValue(Resource.error(consentError()))
        }?.isSuccessfulOrElse({ page ->
            postValue(Resource.success(page.items.filterIsInstance<YNAPTeaser>().map(::TeaserConsent)))
        }) {
            postValue(Resource.error(consentError()))
        }
    }

    /** A consent of the page: a teaser's text and subtitle, its variant as the CMS writes it ("consent-toggle"). */
    private class TeaserConsent(teaser: YNAPTeaser) : GdprConsent {
        override val layoutVariant = LayoutVariantGdpr.entries.firstOrNull { it.name == teaser.layoutVariant.uppercase().replace('-', '_') }
        override val description: String? = teaser.teaserTextPlain
        override val subTitle: String? = teaser.subTitlePlain
    }

    private fun consentError() =
        ApiNewException(NapApplication.getInstance().getString(R.string.consent_error_unknown), ApiError.UNSPECIFIED)
}
