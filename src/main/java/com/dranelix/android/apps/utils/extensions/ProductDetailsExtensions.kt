/*
 * Builds an AnalyticsItem from a ProductDetails by reading the selected colour's price, the
 * category labels, the sizes, the badge and the attributes through domain extension helpers. The
 * caller supplies quantity and brand, and the isPdp flag picks which part number is reported as
 * the SKU. Name and category fields prefer English labels and fall back to localised ones. Each
 * field is derived on its own and then passed by name into a single AnalyticsItem constructor
 * call.
 */
@file:JvmName("ProductDetailsExtensions")

package com.dranelix.android.apps.utils.extensions

import com.dranelix.common.models.Brand
import com.dranelix.domain.analytics.constants.Analytics
import com.dranelix.domain.analytics.models.AnalyticsItem
import com.dranelix.domain.productdetails.extensions.formatAnalyticsAttribute
import com.dranelix.domain.productdetails.extensions.getAnalyticsInternationalSize
import com.dranelix.domain.productdetails.extensions.getAnalyticsLabelByColourAttributesIdentifier
import com.dranelix.domain.productdetails.extensions.getAnalyticsLocalSize
import com.dranelix.domain.productdetails.extensions.getAnalyticsVariantName
import com.dranelix.domain.productdetails.extensions.getBadge
import com.dranelix.domain.productdetails.extensions.getBrandGender
import com.dranelix.domain.productdetails.extensions.getDepartment
import com.dranelix.domain.productdetails.extensions.getNameForAnalytics
import com.dranelix.domain.productdetails.extensions.getSelectedColour
import com.dranelix.domain.productdetails.extensions.getSelectedColourPartNumber
import com.dranelix.domain.productdetails.extensions.getSelectedPartNumber
import com.obrario.wcs.model.ProductDetails

fun ProductDetails.convertToAnalyticsItem(
    quantity: Int,
    brand: Brand,
    isPdp: Boolean = true
): AnalyticsItem {
    val selectedColour = this.colours.getSelectedColour()

    // The final price uses amount, the list price uses minPrice and the pre-promotion price uses
    // wasAmount, each passed to getAnalyticsPrice with the same divisor; when no colour is
    // selected, both arguments are null.
    val priceValueFinal = getAnalyticsPrice(selectedColour?.price?.amount, selectedColour?.price?.divisor)
    val priceValue = getAnalyticsPrice(
        selectedColour?.price?.minPrice,
        selectedColour?.price?.divisor
    )
    val priceValueBeforePromotion =
        getAnalyticsPrice(selectedColour?.price?.wasAmount, selectedColour?.price?.divisor)

    // On a product page the selected part number is reported; otherwise the selected colour's part
    // number is used.
    val sku = if (isPdp) this.getSelectedPartNumber() else this.getSelectedColourPartNumber()
    val name = this.getNameForAnalytics()
    val designer = this.designerNameEN ?: ""

    // ifBlank applies after the null-to-empty step, so a null or blank English designer name falls
    // back to designerName.
    val brandName = designer.ifBlank { this.designerName }
    val variant = this.colours.getAnalyticsVariantName()
    // listIndex is one more than quantity, so quantity 0 gives 1; itemQuantity below is fixed at 1
    // regardless of quantity.
    val listIndex =
        quantity + 1
    // Without a selected colour or price, or when getDiscountPrice returns null, the
    // NO_DISCOUNT_VALUE constant is reported.
    val discount = this.colours.getSelectedColour()?.price?.getDiscountPrice() ?: Analytics.NO_DISCOUNT_VALUE
    val department = this.attributes
        .getDepartment()
        .formatAnalyticsAttribute()

    val gender = getBrandGender(this.attributes, brand)

    val collection = getAnalyticsLabelByColourAttributesIdentifier()
    val productSize = this.getAnalyticsInternationalSize()
    val localSize = this.getAnalyticsLocalSize()

    // English label, falling back to the localised one when blank
    val productLevel1 = (this.masterCategory?.labelEn ?: "").ifBlank { this.masterCategory?.label }

    // If a category level is missing, the English part becomes empty and the fallback also yields
    // null, so the label is null. For example, a product with no child category gets a null
    // productLevel2.
    val productLevel2 = (this.masterCategory?.child?.labelEn ?: "").ifBlank { this.masterCategory?.child?.label }

    val productLevel3 =
        (this.masterCategory?.child?.child?.labelEn ?: "").ifBlank { this.masterCategory?.child?.child?.label }

    // The currency code is upper-cased, and it stays null when no colour or price is selected.
    val currency = this.colours.getSelectedColour()?.price?.currency?.uppercase()
    val badge = this.getBadge()
    // The stock status is derived from the same badge the product shows.
    val stockLevel = getAnalyticsStockStatus(badge)

    val isFinalSale = this.colours.getSelectedColour()?.isFinalSale
    // Sale status combines the final-sale flag with the selected colour's price, and either one
    // may be null.
    val saleStatus = getAnalyticsSaleStatus(isFinalSale, this.colours.getSelectedColour()?.price)

    // The category levels repeat the productLevel1 and productLevel2 fallback logic, so they hold
    // the same values.
    val categoryLevel1 = (this.masterCategory?.labelEn ?: "").ifBlank { this.masterCategory?.label }

    val categoryLevel2 = (this.masterCategory?.child?.labelEn ?: "").ifBlank { this.masterCategory?.child?.label }

    return AnalyticsItem(
        skuId = sku,
        partNumber = this.partNumber,
        itemName = name,
        categoryLevel1 = categoryLevel1,
        categoryLevel2 = categoryLevel2,
        productLevel1 = productLevel1,
        productLevel2 = productLevel2,
        productLevel3 = productLevel3,
        sizeOptionVariable = variant,
        sizeOption = localSize,
        brandName = brandName,
        priceValueFinal = priceValueFinal,
        priceValue = priceValue,
        priceValueBeforePromotion = priceValueBeforePromotion,
        discountValue = discount,
        currency = currency,
        itemQuantity = 1,
        listIndex = listIndex,
        productSize = productSize,
        seasonStatus = "not available",
        collection = collection,
        department = department,
        stockLevel = stockLevel,
        saleStatus = saleStatus,
        gender = gender,
    )
}
