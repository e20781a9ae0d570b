package com.dranelix.android.base.utils

import android.accounts.AccountManager
import android.content.Context
import android.net.Uri
import android.util.Patterns
import android.widget.ArrayAdapter

/**
 * E-mail address checks and mailto links.
 */
object EmailUtils {

    private const val MAILTO_SCHEME = "mailto:"

    @JvmStatic
    fun isValidEmailAddress(email: CharSequence?): Boolean =
            !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * A link that already is a mailto link, such as one a web page opens.
     */
    @JvmStatic
    fun isEmailRedirect(url: String?): Boolean = url?.startsWith(MAILTO_SCHEME, ignoreCase = true) == true

    /**
     * A mailto link to the address with the optional subject and body, encoded as query values.
     */
    @JvmStatic
    @JvmOverloads
    fun generateMailTo(context: Context, email: String, subject: String? = null, body: String? = null): String {
        val query = listOfNotNull(
                subject?.let { "subject=" + Uri.encode(it) },
                body?.let { "body=" + Uri.encode(it) }
        ).joinToString("&")
        return MAILTO_SCHEME + email + if (query.isEmpty()) "" else "?$query"
    }

    /**
     * The e-mail addresses of the device's accounts (for the debug sign-in form), each with the
     * password to fill in, which the device does not hold: empty.
     */
    @JvmStatic
    fun getEmailAddresses(context: Context): Map<String, String> =
            AccountManager.get(context).accounts
                    .map { it.name }
                    .filter { isValidEmailAddress(it) }
                    .distinct()
                    .associateWith { "" }

    /**
     * Suggestions for an e-mail field: the device's account addresses.
     */
    @JvmStatic
    fun getEmailAddressAdapter(context: Context): ArrayAdapter<String> =
            ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, getEmailAddresses(context).keys.toList())
}
