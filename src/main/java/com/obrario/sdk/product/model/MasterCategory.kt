package com.obrario.sdk.product.model

import java.io.Serializable

/** The top category a product sits in, and the category under it. */
data class MasterCategory(val identifier: String = "", val label: String = "", val labelEn: String = "", val child: MasterCategory? = null) :
    Serializable {
    companion object {
        private const val serialVersionUID = 1859263034551176720L
    }
}
