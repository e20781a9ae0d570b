package com.dranelix.android.base.ui.presenter.webview.page

import com.dranelix.android.base.core.persistence.legacy.SessionManager
import com.dranelix.api.client.core.env.Brand
import com.dranelix.api.client.core.http.session.cookie.`var`.Session
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting
import java.util.Locale

/**
 * The address of a web page of the legacy site. A page that already knows its full address keeps
 * it; a page path is put on the site whose session cookie the app holds, under the country's
 * channel when the page is channelised (for example https://www.shop.example/intl/account/addresses).
 */
class WebPageUrlFactory(
    sessionManager: SessionManager,
    private val session: Session,
    private val countryOldAppSetting: CountryOldAppSetting,
    languageOldAppSetting: LanguageOldAppSetting,
    brand: Brand,
) {

    fun getUrl(page: LegacyWebPage): String {
        val path = page.getUrl()
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        val host = "https://" + session.domain.trimStart('.')
        val channel = countryOldAppSetting.get()?.channel?.name?.lowercase(Locale.ROOT)
        val base = if (page.isChannelised() && channel != null) "$host/$channel" else host
        return if (path.isEmpty()) "$base/" else "$base/${path.trimStart('/')}"
    }
}
