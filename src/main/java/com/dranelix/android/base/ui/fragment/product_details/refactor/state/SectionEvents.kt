/*
 * A sealed family of events that the product details rows send up through a ViewHolderListener.
 * Objects stand for events that need no data, and data classes carry what the receiver acts on.
 * Data classes with equal fields are equal. A `when` used as an expression over SectionEvents must
 * cover every subtype below unless it has an else branch.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.state

import android.os.Bundle
import com.dranelix.android.base.ui.base.model.PriceInformation
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.OpenProductDetailsSource
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizeScreensRequest
import com.dranelix.core.resources.StringResource
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.persistence.models.AnalyticsItem
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.Colour

/**
 * What the sections of the product details screen report: taps, selections and the actions they
 * ask for. The screen keeps the latest event of each kind to replay deferred actions.
 */
sealed class SectionEvents

/**
 * Sent by the buttons row when add to bag is tapped. It carries nothing, so the receiver must know
 * the chosen colour and size itself.
 */
object AddItemToBag : SectionEvents()

/**
 * The buttons row sends this unless the wish list extension is on and a wish list is selected;
 * then it sends AddItemToWishListById.
 */
object AddItemToWishListPrimary : SectionEvents()

object AddItemToWishListById : SectionEvents()

/**
 * Sent by the buttons row when its payload bind receives BagTransactionAuthenticationError, not by
 * a tap.
 */
object AddItemToBagAuthenticationRequired : SectionEvents()

object OpenWishListSelector : SectionEvents()

data class CallCustomerCare(val phoneNumber: String) : SectionEvents()

/**
 * position is the tapped colour's adapter position in the colours row.
 */
data class ColourSelected(val colour: Colour, val position: Int) : SectionEvents()

object ConsideredBadgeClicked : SectionEvents()

data class DisplayRecommendationButton(val recommendation: Recommendations) : SectionEvents()

data class EmailCustomerCare(val email: String, val name: String, val partNumber: String, val isUnbuyable: Boolean) : SectionEvents()

data class EmailProductCustomerCare(val email: String, val partNumber: String, val shortDescription: String) : SectionEvents()

object FavouriteDesigner : SectionEvents()

data class OpenConsideredEditorial(val url: String, val title: StringResource) : SectionEvents()

data class OpenSizeHelp(val sizeScreensRequest: SizeScreensRequest) : SectionEvents()

/**
 * isDeferred: the selector waits until the pending action asks for a size.
 */
data class OpenSizeSelector(val sizeScreensRequest: SizeScreensRequest, val isDeferred: Boolean = false) : SectionEvents()

data class TagPressed(val category: Category) : SectionEvents()

data class TagLongPressed(val category: Category) : SectionEvents()

data class OpenUrl(val url: String) : SectionEvents()

/**
 * bundle comes from the gallery's SaveStateEvent.
 */
data class OpenFullScreenGallery(val bundle: Bundle) : SectionEvents()

data class OnGalleryPageSelected(val position: Int) : SectionEvents()

object PartNumberClick : SectionEvents()

data class PartNumberLongPress(val partNumber: String) : SectionEvents()

data class PricingInformationClicked(val priceInformation: PriceInformation) : SectionEvents()

object RequiresSignIn : SectionEvents()

object SetupGalleryRequired : SectionEvents()

data class ShareProduct(
        val url: String,
        val designerName: String,
        val name: String,
        val price: String,
        val imageUrl: String,
        val partNumber: String
) : SectionEvents()

data class ShowBadgeInfo(val title: String, val message: String) : SectionEvents()

data class ShowRecommendations(val recommendation: Recommendations) : SectionEvents()

object ShowRestrictionsMessage : SectionEvents()

data class ShowWishList(val wishListId: Long?) : SectionEvents()

/**
 * From the sizes row: partNumber belongs to the SKU at the tapped position of the selected colour,
 * and index is that position.
 */
data class SizeSelected(val partNumber: String, val index: Int) : SectionEvents()

data class OpenDesignerCategory(val category: Category) : SectionEvents()

data class ClearRecentProducts(val position: Int) : SectionEvents()

data class ScrollToPosition(val position: Int) : SectionEvents()

data class OpenCoreMediaBottomSheet(val pageUrl: String) : SectionEvents()

/**
 * Sent by a recommendations row with source RECOMMENDATION, and with an analytics item indexed by
 * the product's place in that list.
 */
data class OpenProductDetails(
        val partNumber: String,
        val designerName: String,
        val analyticsItem: AnalyticsItem,
        val recommendationId: Recommendations,
        val source: OpenProductDetailsSource?
) : SectionEvents()
