package com.dranelix.android.base.utils

import android.accounts.AccountManager
import android.content.Context
import android.net.Uri
import android.util.Patterns

object EmailUtils {

    private const val MAIL_TO = "mailto:"

    @JvmStatic
    fun isValidEmailAddress(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A link that is already a mail link (mailto:) and opens the mail app as it is. */
    @JvmStatic
    fun isEmailRedirect(url: String?): Boolean = url?.trim()?.startsWith(MAIL_TO, ignoreCase = true) == true

    /** A mailto: link to [email], with the subject and body given, encoded for a URI. */
    @JvmStatic
    @JvmOverloads
    fun generateMailTo(context: Context, email: String, subject: String? = null, body: String? = null): String {
        val query = listOfNotNull(
            subject?.let { "subject=" + Uri.encode(it) },
            body?.let { "body=" + Uri.encode(it) }
        ).joinToString("&")
        return MAIL_TO + email + if (query.isEmpty()) "" else "?$query"
    }

    /** The e-mail addresses of the accounts on the device, each with its account type. */
    @JvmStatic
    fun getEmailAddresses(context: Context): Map<String, String> =
        AccountManager.get(context).accounts
            .filter { isValidEmailAddress(it.name) }
            .associate { it.name to it.type }
}
