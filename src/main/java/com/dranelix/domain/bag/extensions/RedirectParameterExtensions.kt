package com.dranelix.domain.bag.extensions

import com.obrario.sdk.bag.model.RedirectParameter
import java.net.URLEncoder

private const val POST = "POST"
private const val AND_SEPARATOR = "&"

/** Only the first redirect parameter is used. */
fun List<RedirectParameter>?.getRedirectParameter(): RedirectParameter? = this?.firstOrNull()

/** The parameters URL-encoded and joined with "&" (a null value becomes empty), or null without parameters. */
fun RedirectParameter?.toQueryString(): String? = this?.additionalParams
    ?.map { (key, value) -> "$key=${value?.let { URLEncoder.encode(it, "UTF-8") }.orEmpty()}" }
    ?.joinToString(AND_SEPARATOR)

fun RedirectParameter?.isPost(): Boolean = this?.redirectMethod == POST
