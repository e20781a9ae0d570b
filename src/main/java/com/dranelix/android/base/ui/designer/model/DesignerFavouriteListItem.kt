/*
 * Holds one designer's label, badge, product counts and identifier as a parcelable list entry,
 * which the favourites list compares by identifier and converts with toDesigner for binding.
 * Parcelling writes four values, and the creator reads them back in the same order.
 */
package com.dranelix.android.base.ui.designer.model

import android.os.Parcel
import android.os.Parcelable
import com.dranelix.domain.productdetails.extensions.DESIGNER_ATTRIBUTE_IDENTIFIER
import com.dranelix.persistence.database.room.entity.Designer
import com.obrario.sdk.designer.model.ProductCounts
import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.product.model.AttributeValue

data class DesignerFavouriteListItem(
    val designerLabel: String,
    val designerBadge: String,
    val designerProductCounts: ProductCounts,
    val designerIdentifier: String) : Parcelable {

    /**
     * The field order here must match createFromParcel exactly; the product counts are written as
     * a Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(designerLabel)
        writeString(designerBadge)
        writeSerializable(designerProductCounts)
        writeString(designerIdentifier)
    }

    override fun describeContents() = 0

    /** The designer as the list rows bind it, its identifier as its designer attribute. */
    fun toDesigner() = Designer(0, designerLabel, designerBadge, "", "", designerProductCounts.fullPrice, designerProductCounts.onSale,
        listOf(Attribute(DESIGNER_ATTRIBUTE_IDENTIFIER, values = listOf(AttributeValue(designerIdentifier, designerLabel)))))

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DesignerFavouriteListItem> = object : Parcelable.Creator<DesignerFavouriteListItem> {
            override fun createFromParcel(source: Parcel): DesignerFavouriteListItem = source.run {
                // Each read is cast to a non-null type, so a null string or null counts in the
                // parcel throws while reading.
                DesignerFavouriteListItem(
                    readString() as String,
                    readString() as String,
                    readSerializable() as ProductCounts,
                    readString() as String
                )
            }

            // The array starts filled with nulls for the framework to populate.
            override fun newArray(size: Int): Array<DesignerFavouriteListItem?> = arrayOfNulls(size)
        }
    }
}
