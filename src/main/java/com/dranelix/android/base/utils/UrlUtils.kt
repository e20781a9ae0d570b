package com.dranelix.android.base.utils

import android.util.Patterns
import com.dranelix.android.base.R
import com.dranelix.core.utils.ApplicationUtils
import java.net.URLDecoder

object UrlUtils {

    private const val HTTP = "http://"
    private const val HTTPS = "https://"
    private const val PROTOCOL_RELATIVE = "//"

    /**
     * True for an absolute http or https address; relative paths and other schemes are not valid.
     */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val hasWebScheme = url.startsWith(HTTP, ignoreCase = true) || url.startsWith(HTTPS, ignoreCase = true)
        return hasWebScheme && Patterns.WEB_URL.matcher(url).matches()
    }

    /**
     * Trims the address and gives a protocol-relative one ("//host/path") the https scheme; null
     * stays null.
     */
    @JvmStatic
    fun cleanupUrl(url: String?): String? {
        val trimmed = url?.trim() ?: return null
        return if (trimmed.startsWith(PROTOCOL_RELATIVE)) "https:$trimmed" else trimmed
    }

    @JvmStatic
    fun replaceHttpWithHttps(url: String?): String? =
        if (url != null && url.startsWith(HTTP, ignoreCase = true)) HTTPS + url.substring(HTTP.length) else url

    /**
     * The EIP promotion's image address (remote config or resource) made loadable: trimmed, a
     * protocol-relative one given https, and an http one moved to https unless keepHttp.
     */
    @JvmStatic
    fun modifyEipPromoUrl(url: String, keepHttp: Boolean): String {
        val cleaned = cleanupUrl(url).orEmpty()
        return if (keepHttp) cleaned else replaceHttpWithHttps(cleaned).orEmpty()
    }

    /**
     * The decoded values of each parameter of a query string ("a=1&b=2&a=3"), in order; a
     * parameter without "=" gets an empty value.
     */
    @JvmStatic
    fun getQueryParams(query: String?): HashMap<String, Array<String>> {
        val params = LinkedHashMap<String, MutableList<String>>()
        query.orEmpty().split('&').filter { it.isNotEmpty() }.forEach { pair ->
            val key = decode(pair.substringBefore('='))
            val value = if (pair.contains('=')) decode(pair.substringAfter('=')) else ""
            params.getOrPut(key) { mutableListOf() }.add(value)
        }
        return params.mapValuesTo(LinkedHashMap()) { it.value.toTypedArray() }
    }

    /**
     * The last segment of the address's path, without query or fragment, e.g. "summer-sale" for
     * "https://host/shop/summer-sale?x=1".
     */
    @JvmStatic
    fun getUrlLastPart(url: String): String =
        url.substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/')

    /**
     * The part of the last path segment after the last given character; the whole segment when the
     * character is absent.
     */
    @JvmStatic
    fun getUrlLastPartSinceChar(url: String, char: Char): String = getUrlLastPart(url).substringAfterLast(char)

    /**
     * The product's page on the shop's web site (the base address of the environment), which the
     * app's own deep-link handling opens again (".../shop/product/<part number>").
     */
    @JvmStatic
    fun generatePartNumberUrl(partNumber: String, country: String, environment: String): String =
        "${environment.trimEnd('/')}/${country.lowercase()}/shop/product/$partNumber"

    /**
     * The product's page on the shop's web site by product id ("https://<site>/product/<pid>"),
     * which the app's own deep-link handling opens again.
     */
    @JvmStatic
    fun generatePidUrl(pid: Int): String =
        "$HTTPS${ApplicationUtils.getAppContext().getString(R.string.app_base_url)}/product/$pid"

    /** The same page in the user's language: the locale segment reads "<language>-<country>" ("en-gb"). */
    @JvmStatic
    fun generatePartNumberUrl(partNumber: String, country: String, environment: String, language: String): String =
        "${environment.trimEnd('/')}/${language.lowercase()}-${country.lowercase()}/shop/product/$partNumber"

    private fun decode(text: String): String =
        try { URLDecoder.decode(text, Charsets.UTF_8.name()) } catch (e: IllegalArgumentException) { text }
}
