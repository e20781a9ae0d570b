/*
 * Sealed, serializable base for product list entries. Either update overload copies the login
 * flag, visibility dates and segments from an SDK ProductList or from ProductsData. Subclasses
 * read that state in their active, date and segment checks. The OrElse helpers run one of two
 * callbacks based on those checks. Until update runs, they see the defaults: no login, no dates
 * and no segments.
 */
package com.dranelix.android.base.ui.fragment.product_list

import com.dranelix.android.base.ui.productlist.data.model.ProductsData
import com.dranelix.core.extensions.orFalse
import com.obrario.sdk.product.model.ProductList

import java.io.Serializable
import java.util.Date

sealed class ProductListHelper: BaseProductList, Serializable {

    private var requiresLogin: Boolean = false
    var startDate: Date? = null
    var endDate: Date? = null
    var segments: List<String> = emptyList()
    var isSale: Boolean = false

    /**
     * Default is true, and subclasses with dates override it.
     */
    open val isActive: Boolean
        get() = true

    fun getRequiresLogin(): Boolean {
        return requiresLogin
    }

    fun setRequiresLogin(requiresLogin: Boolean) {
        this.requiresLogin = requiresLogin
    }

    fun isSale(isSale: Boolean) {
        this.isSale = isSale
    }

    fun isActiveOrElse(active: () -> Unit, notActive: () -> Unit) {
        if (isActive) active() else notActive()
    }

    fun requiresLoginOrElse(requires: () -> Unit, doesNotRequire: () -> Unit) {
        if (getRequiresLogin()) requires() else doesNotRequire()
    }

    fun matchesSegmentsOrElse(requiredSegments: List<String>, matches: () -> Unit, doesNotMatch: () -> Unit) {
        if (matchesSegments(requiredSegments)) matches() else doesNotMatch()
    }

    open fun update(productList: ProductList) {
        requiresLogin = productList.forceLogin
        // The dates are replaced only when visibility is non-null, so earlier dates stay
        // otherwise.
        productList.visibility?.let { visibility ->
            startDate = visibility.startDate
            endDate = visibility.endDate
        }
        segments = productList.segments
    }

    open fun update(data: ProductsData) {
        // A null forceLogin becomes false, and the dates are copied even when null, which clears
        // earlier values.
        requiresLogin = data.forceLogin.orFalse()
        startDate = data.startDate
        endDate = data.endDate
        segments = data.segments
    }
}
