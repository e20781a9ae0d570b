package com.dranelix.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
/**
 *Data Class to name the parameters ProductInfo
 */
internal data class ProductInfo private constructor(
    @SerializedName("productID")
    val productId: String?,
    val name: String?,
    val designer: String?,
    val designerId: String?
) {

    /**
     * The Builder class is used for creating ProductInfo objects.
     * To make a ProductInfo object build it with a Builder.
     * An Example
     *val productInfo = ProductInfo.Builder()
    .productId(productID)
    .name(name)
    .designer(productDesigner)
    .designerId(designer_id)
    .build()
     */
    class Builder {
        private var productId: String? = null
        private var name: String? = null
        private var designer: String? = null
        private var designerId: String? = null

        fun productId(productId: String?) =
            apply { this.productId = productId }

        fun name(name: String?) =
            apply { this.name = name }

        fun designer(designer: String?) =
            apply { this.designer = designer }

        fun designerId(designerId: String?) =
            apply { this.designerId = designerId }

        /**
         * Every field is optional, and no checks are made.
         */
        fun build() = ProductInfo(productId, name, designer, designerId)
    }

}
