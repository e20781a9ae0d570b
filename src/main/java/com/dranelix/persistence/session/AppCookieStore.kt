package com.dranelix.persistence.session

import javax.inject.Singleton
import javax.inject.Inject
import android.content.Context
import com.dranelix.persistence.R
import com.obrario.sdk.core.store.CookieStore
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The commerce API's cookies for this run, by name. The load balancer and session cookies
 * (AWSELB, JSESSIONID) are kept only when the app is set to use them.
 */
@Singleton
class AppCookieStore @Inject constructor(@ApplicationContext context: Context) : CookieStore {

    private val cookies = mutableMapOf<String, String>()
    private val useSessionCookies = context.resources.getBoolean(R.bool.use_awselb_jsession_cookies)

    @Synchronized
    fun clearAllCookies() = cookies.clear()

    /** Each cookie as "name=value", without attributes. */
    @Synchronized
    override fun getCookies(): List<String> = cookies.map { it.key + "=" + it.value }

    /** Keeps the "name=value" part of each Set-Cookie value; a later value replaces an earlier one. */
    @Synchronized
    override fun storeCookies(cookies: List<String>) {
        val filteredCookies = if (useSessionCookies) {
            cookies
        } else {
            cookies.filter { cookie -> !cookie.contains("JSESSIONID") && !cookie.contains("AWSELB") }
        }
        this.cookies.putAll(
            filteredCookies.mapNotNull { cookie ->
                cookie.split(";").firstOrNull()?.run { Pair(substringBefore("="), substringAfter("=")) }
            }
        )
    }
}
