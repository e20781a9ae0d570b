/*
 * Turns product attributes into display text and yes/no flags. formatGroupedAttributes joins an
 * attribute's value labels, optionally with units, into one bulleted line. The other functions
 * compare the attribute identifier with a fixed name, then inspect its values, either for a
 * confirmation marker through the shared isConfirmed or for one page-type value. Each takes a
 * nullable receiver and gives an empty string or false for null.
 */
package com.dranelix.android.base.utils.extensions

import com.dranelix.android.base.utils.extensions.BooleanExtensions.orFalse
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.normalise
import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.product.model.AttributeValue
import com.obrario.wcs.main.utils.equalsNormalised

private const val ATTRIBUTE_HAZARDOUS_MATERIAL_IDENTIFIER = "Hazardous Materials"
private const val ATTRIBUTE_LITHIUM_BATTERY_IDENTIFIER = "LithiumBattery"
private const val ATTRIBUTE_LUXURY_WATCHES_UNBUYABLE_IDENTIFIER = "LuxWatches_Unbuyable"
private const val ATTRIBUTE_SAMSUNG_UNBUYABLE_IDENTIFIER = "Samsung_Unbuyable"
private const val ATTRIBUTE_VALUE_TRUE = "TRUE"
private const val ATTRIBUTE_VALUE_YES = "Yes"
private const val PAGE_TYPE_IDENTIFIER = "CAT_ATTR_PAGE_TYPE"
private const val PAGE_TYPE_STANDARD = "STANDARD"
private const val PAGE_TYPE_SALE = "MARK_DOWN"
private const val PAGE_TYPE_JUST_IN = "JUST_IN"
private const val PAGE_TYPE_DESIGNER = "DESIGNER"
private const val PAGE_TYPE_EIP_PREVIEW = "EIP_PREVIEW"

/**
 * With withUnits, only values with both a unit and a label are kept and the attribute label starts
 * the line; without it, any labelled value counts. Empty string when the receiver is null or
 * nothing passes the filter.
 */
fun Attribute?.formatGroupedAttributes(withUnits: Boolean = false): String {
    val string = StringBuilder()
    val format = if (withUnits) {
        this?.values?.filter { it.unitOfMeasurement.isNotNullOrEmpty() && it.label.isNotNullOrEmpty() }
    } else {
        this?.values?.filter { it.label.isNotNullOrEmpty() }
    }.orEmpty()
    if (format.isNotEmpty()) {
        val units = if (withUnits) {
            // A unit of "in", in any case, is shown as a double-quote mark, so labels 10 and 12 in
            // inches give 10" / 12".
            format.joinToString(" / ") { "${it.label.orEmpty()}${if (it.unitOfMeasurement.equals("in", true)) "\"" else it.unitOfMeasurement}" }
        } else {
            format.joinToString(" / ") { it.label.orEmpty() }
        }
        if (withUnits) {
            val label = this?.label.orEmpty()
            // Underscores become spaces: Shoe_Size with values 8 cm and 9 cm reads "• Shoe Size:
            // 8cm / 9cm".
            val normalizedLabel = label.replace("_", " ")
            string.append("\u2022 ").append("$normalizedLabel: ").append(units)
        } else {
            string.append("\u2022 ").append(units)
        }
    }
    return string.toString()
}

private val List<AttributeValue>.isConfirmed: Boolean
    get() {
        // True when any value identifier matches TRUE or Yes after normalise, ignoring case; an
        // empty list gives false.
        return any { it.identifier?.normalise().equals(ATTRIBUTE_VALUE_TRUE.normalise(), true) } ||
                any { it.identifier?.normalise().equals(ATTRIBUTE_VALUE_YES.normalise(), true) }
    }

fun Attribute?.isHazmat(): Boolean {
    val isHazmat = (this?.identifier?.normalise().equals(ATTRIBUTE_HAZARDOUS_MATERIAL_IDENTIFIER.normalise(), true)
            || this?.identifier?.normalise().equals(ATTRIBUTE_LITHIUM_BATTERY_IDENTIFIER.normalise(), true))
    // Both are required: the identifier must name hazardous materials or lithium batteries, and a
    // value must confirm it.
    return this?.values?.isConfirmed.orFalse() && isHazmat
}

fun Attribute?.isJustIn(): Boolean {
    // The value identifier must equal JUST_IN exactly, case included, unlike isConfirmed; the
    // sale, designer and EIP preview checks follow the same pattern with their own value.
    val identifier = this?.identifier
    return this != null && identifier != null && identifier.equalsNormalised(PAGE_TYPE_IDENTIFIER) &&
            this.values.firstOrNull { it.identifier == PAGE_TYPE_JUST_IN } != null
}

fun Attribute?.isSaleCategory(): Boolean {
    val identifier = this?.identifier
    return this != null && identifier != null && identifier.equalsNormalised(PAGE_TYPE_IDENTIFIER) &&
            this.values.firstOrNull { it.identifier == PAGE_TYPE_SALE } != null
}

fun Attribute?.isDesignerCategory(): Boolean {
    val identifier = this?.identifier
    return this != null && identifier != null && identifier.equalsNormalised(PAGE_TYPE_IDENTIFIER) &&
            this.values.firstOrNull { it.identifier == PAGE_TYPE_DESIGNER } != null
}

// A page-type attribute with any value other than the standard page type
fun Attribute?.isTopLevelCategory(): Boolean {
    // A list holding STANDARD and JUST_IN still counts, since one non-standard value is enough; an
    // empty value list gives false.
    val identifier = this?.identifier
    return this != null && identifier != null && identifier.equalsNormalised(PAGE_TYPE_IDENTIFIER) &&
            this.values.firstOrNull { it.identifier != PAGE_TYPE_STANDARD } != null
}

fun Attribute?.isEipPreview(): Boolean {
    val identifier = this?.identifier
    return this != null && identifier != null && identifier.equalsNormalised(PAGE_TYPE_IDENTIFIER) &&
            this.values.firstOrNull { it.identifier == PAGE_TYPE_EIP_PREVIEW } != null
}

fun Attribute?.isSamsungUnbuyable(): Boolean {
    // An attribute whose identifier does not match returns false before its values are read; the
    // luxury-watch check below works the same way.
    val isInvalidAttribute = this?.identifier?.normalise().equals(ATTRIBUTE_SAMSUNG_UNBUYABLE_IDENTIFIER.normalise(), true).not()
    if (isInvalidAttribute) return false
    return this?.values?.isConfirmed.orFalse()
}

fun Attribute?.isLuxuryWatchUnbuyable(): Boolean {
    val isInvalidAttribute = this?.identifier?.normalise().equals(ATTRIBUTE_LUXURY_WATCHES_UNBUYABLE_IDENTIFIER.normalise(), true).not()
    if (isInvalidAttribute) return false
    return this?.values?.isConfirmed.orFalse()
}
