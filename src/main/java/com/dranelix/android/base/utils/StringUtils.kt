package com.dranelix.android.base.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.dranelix.android.base.R
import com.dranelix.api.client.core.env.StockLevel
import com.dranelix.api.client.lad.client.Badge
import com.dranelix.api.client.lad.pojo.category.Category
import com.dranelix.core.utils.ApplicationUtils
import java.util.Locale

object StringUtils {

    // Format placeholders such as %s, %d, %1$s or %2$.2f; "%%" is a literal percent sign.
    private val PLACEHOLDER_REGEX = Regex("%(\\d+\\$)?[-#+ 0,(]*\\d*(\\.\\d+)?[a-zA-Z]")
    private val TRAILING_BREAKS_REGEX = Regex("(\\s|<br\\s*/?>)+$", RegexOption.IGNORE_CASE)
    private val HTML_TAG_REGEX = Regex("<[^>]*>")

    /**
     * Parses HTML text (links, colours, bold) into styled text; null gives empty text.
     */
    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** A CMS (CoreMedia) text, which comes as HTML, as styled text. */
    @JvmStatic
    fun fromCoreMedia(text: String?): Spanned = fromHtml(text)

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /**
     * False for null, empty or white-space-only text.
     */
    @JvmStatic
    fun isNotBlank(text: CharSequence?): Boolean = !text.isNullOrBlank()

    @JvmStatic
    fun toEmptyIfNull(text: String?): String = text ?: ""

    @JvmStatic
    fun toNullIfEmpty(text: String?): String? = if (text.isNullOrEmpty()) null else text

    @JvmStatic
    fun replaceUnderscoresWithSpaces(text: String?): String = text.orEmpty().replace('_', ' ')

    @JvmStatic
    fun replaceHyphensAndUnderscoresWithSpaces(text: String?): String =
        text.orEmpty().replace('-', ' ').replace('_', ' ')

    @JvmStatic
    fun removeLeadingSpaces(text: String?): String = text.orEmpty().trimStart()

    /**
     * Removes the line breaks, HTML &lt;br&gt; tags and spaces at the end of the text.
     */
    @JvmStatic
    fun removeBreaksAtEnd(text: String?): String = text.orEmpty().replace(TRAILING_BREAKS_REGEX, "")

    /**
     * How many format placeholders the text holds, e.g. 2 for "%1$s of %2$s"; "%%" counts none.
     */
    @JvmStatic
    fun hasPlaceholders(text: String?): Int = PLACEHOLDER_REGEX.findAll(text.orEmpty().replace("%%", "")).count()

    /**
     * Texts from resources write emojis as code points, "U+1F45C"; each becomes its character.
     * A code that is no valid code point stays as written.
     */
    @JvmStatic
    fun replaceEmojis(text: String): String = Regex("U\\+([0-9A-Fa-f]{4,6})").replace(text) { match ->
        match.groupValues[1].toInt(16).let { if (Character.isValidCodePoint(it)) String(Character.toChars(it)) else match.value }
    }

    /**
     * True when the text holds a character outside the Basic Multilingual Plane (where emoji are)
     * or a symbol of the "other symbol" category, such as the older emoji.
     */
    @JvmStatic
    fun hasEmojis(text: String?): Boolean = text.orEmpty().let { value ->
        value.any { Character.isSurrogate(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt() }
    }

    /**
     * The text with the characters from start (inclusive) to end (exclusive) in bold; the range is
     * clamped to the text.
     */
    @JvmStatic
    fun getSpannableStringBold(text: String?, start: Int, end: Int): SpannableString {
        val spannable = SpannableString(text.orEmpty())
        val from = start.coerceIn(0, spannable.length)
        val to = end.coerceIn(from, spannable.length)
        spannable.setSpan(StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /** The country's name in the device language, from its ISO code ("GB" gives "United Kingdom"). */
    @JvmStatic
    fun getDisplayCountryName(countryIso: String?): String =
        if (countryIso.isNullOrBlank()) "" else Locale("", countryIso.trim()).displayCountry

    /** The link a promo spot opens: the event's url or list path, trimmed; none gives empty. */
    @JvmStatic
    fun createPromoSpotLink(url: String?): String = url?.trim().orEmpty()

    /**
     * A long number (a product code) in groups of the user's locale ("1,234,567"); text that is
     * not all digits comes back as it is.
     */
    @JvmStatic
    fun formatLargeNumber(text: String?): String = text.orEmpty().let { value ->
        // A leading zero is part of the code, so such text is left as it is too.
        if (value.isNotEmpty() && value.all(Char::isDigit) && !value.startsWith("0")) {
            java.text.NumberFormat.getIntegerInstance().format(value.toBigInteger())
        } else value
    }

    /**
     * The text without its HTML. With showSpanned the HTML is rendered, so entities such as
     * "&amp;amp;" come out as the character too; otherwise only the tags go. Null gives "".
     */
    /**
     * The label of the first badge in the list that has one (list order is priority); IN_STOCK,
     * which unknown badges read as, has none. No labelled badge gives "".
     */
    @JvmStatic
    fun getRightBadge(badges: List<Badge>?): String =
        badges?.firstOrNull { it != Badge.IN_STOCK }?.let { badgeLabel(it) }.orEmpty()

    /** The label of the first stock badge in the list (low stock, sold out, out of stock, back in stock); none gives "". */
    @JvmStatic
    fun getStockLevelFromBadges(badges: List<Badge>?): String =
        badges?.firstOrNull { it in STOCK_BADGES }?.let { badgeLabel(it) }.orEmpty()

    /** One badge's label, as getRightBadge gives it. */
    @JvmStatic
    fun getBadgeString(badge: Badge): String = badgeLabel(badge)

    /** Categories in the order of their sort position. */
    class CategoriesComparator : Comparator<Category> {
        override fun compare(lhs: Category, rhs: Category): Int = lhs.sort.compareTo(rhs.sort)
    }

    private val STOCK_BADGES = setOf(Badge.LOW_STOCK, Badge.SOLD_OUT, Badge.OUT_OF_STOCK, Badge.BACK_IN_STOCK)

    /** A badge's type as words: "LowStock" gives "Low stock", "PPNewSeason" "New season", "25Off" "25 off". */
    private fun badgeLabel(badge: Badge): String =
        badge.type.removePrefix("PP").split(Regex("(?<=[a-z])(?=[A-Z0-9])|(?<=[0-9])(?=[A-Za-z])|(?<=[A-Z])(?=[A-Z][a-z])"))
            .filter { it.isNotEmpty() }
            .joinToString(" ") { it.lowercase(Locale.ROOT) }
            .replaceFirstChar { it.uppercase(Locale.ROOT) }

    @JvmStatic
    @JvmOverloads
    fun cleanHtml(text: String?, showSpanned: Boolean = false): String =
        if (showSpanned) fromHtml(text).toString().trim() else text.orEmpty().replace(HTML_TAG_REGEX, "")

    /** Sets the text view's links (URL spans) again, underlined or not, keeping where they point. */
    @JvmStatic
    fun setUpCustomLinks(textView: TextView, underlineLinks: Boolean) {
        val text = SpannableString(textView.text)
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : URLSpan(span.url) {
                override fun updateDrawState(paint: TextPaint) {
                    super.updateDrawState(paint)
                    paint.isUnderlineText = underlineLinks
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
    }

    /**
     * The returns period line of the bag, the order list and an order's details. The older screens
     * pass the shop's country; the app keeps one returns period for every country.
     */
    @JvmStatic
    fun getBagReturnsPeriodMessage(countryIso: String?): String = getReturnsPeriodMessage()

    /** The order list shows it as a text resource. */
    @JvmStatic
    fun getOrdersReturnsPeriodMessage(countryIso: String?): Int = R.string.product_details_delivery_and_returns_desc

    @JvmStatic
    fun getOrderDetailsReturnsPeriodMessage(countryIso: String?): String = getReturnsPeriodMessage()

    private fun getReturnsPeriodMessage(): String =
        ApplicationUtils.getAppContext().getString(R.string.product_details_delivery_and_returns_desc)

    /** A stock level as a size or badge shows it ("Low stock", "Sold out"); nothing for one in stock or unknown. */
    @JvmStatic
    fun getRightStockLevel(stockLevel: StockLevel?): String {
        val text = when (stockLevel) {
            StockLevel.LOW_STOCK -> R.string.stock_level_low_stock
            StockLevel.OUT_OF_STOCK -> R.string.stock_level_out_of_stock
            StockLevel.SOLD_OUT -> R.string.stock_level_sold_out
            else -> return ""
        }
        return ApplicationUtils.getAppContext().getString(text)
    }
}

/** [StringUtils.cleanHtml] on the text itself. */
fun String?.cleanHtml(showSpanned: Boolean = false): String = StringUtils.cleanHtml(this, showSpanned)

/** [StringUtils.fromHtml] as a plain function, the form the porter views call. */
fun fromHtml(html: String?): Spanned = StringUtils.fromHtml(html)

/** [StringUtils.fromHtml] on the text itself. */
@JvmName("fromHtmlText")
fun String?.fromHtml(): Spanned = StringUtils.fromHtml(this)
