/*
 * Keeps cookies in memory as a name-to-value map for the CookieStore interface and hands them back
 * as name=value strings. A boolean resource, read once, decides whether session cookies are stored
 * or filtered out.
 */
package com.dranelix.android.base.core.persistence

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.obrario.sdk.core.store.CookieStore

class AppCookieStore : CookieStore {

    private val cookies = mutableMapOf<String, String>()
    /**
     * Read once at construction, so the filtering choice stays fixed for the life of the instance.
     */
    private val useSessionCookies = ApplicationResourceUtils.getResources().getBoolean(R.bool.use_awselb_jsession_cookies)

    fun clearAllCookies() = cookies.clear()

    override fun getCookies(): List<String> {
        val cookieList = mutableListOf<String>()
        cookies.forEach {
            cookieList.add(it.key + "=" + it.value)
        }
        return cookieList
    }

    /**
     * Later cookies with the same name replace earlier ones; for example, storing "a=1; Path=/"
     * and then "a=2" leaves a=2.
     */
    override fun storeCookies(cookies: List<String>) {
        val filteredCookies =
            if (useSessionCookies) {
                cookies
            } else {
                // This is a substring match, so a cookie is dropped if either name appears
                // anywhere in its text.
                cookies.filter { cookie -> !cookie.contains("JSESSIONID") && !cookie.contains("AWSELB") }
            }

        // Only the "name=value" part before the first ';' is kept
        this.cookies.putAll(
            filteredCookies.mapNotNull { cookie ->
                cookie.split(";").firstOrNull()?.run { Pair(substringBefore("="), substringAfter("=")) }
            }
        )
    }
}
