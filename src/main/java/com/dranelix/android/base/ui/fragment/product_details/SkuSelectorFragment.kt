/*
 * Shows a product's designer, name and image above the sizes of one colour, and feeds a presenter
 * made by an injected factory. Both factories pack a SizeScreensRequest, the user type and a flag
 * for which factory ran into the arguments. onCreate restores these from saved state when present,
 * else from the arguments, and onSaveInstanceState writes the same three keys back.
 * prepareRecyclerView fills the header and passes the list, colour and selected position to the
 * presenter. The flag decides which listener form onSizeHelpClicked calls.
 */
package com.dranelix.android.base.ui.fragment.product_details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ProductDetailsUserType
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizeScreensRequest
import com.dranelix.android.base.ui.presenter.product_details.SkuSelectorPresenter
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.obrario.sdk.product.model.Colour
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

/**
 * SKU selector of one colour of a product: the product's image, designer and name above the
 * sizes of that colour. Size help goes back to the listener with what the help screens need.
 */
class SkuSelectorFragment : AbstractSkuSelectorFragment<SkuSelectorFragment, SkuSelectorPresenter, SkuSelectorPresenter.Factory>() {

    /**
     * lateinit and filled in onCreate, so getPresenterFactory throws if asked for the factory
     * before injection.
     */
    @Inject
    lateinit var internalPresenterFactory: SkuSelectorPresenter.Factory
    private lateinit var request: SizeScreensRequest
    /**
     * Starts as USER_TYPE_NORMAL and is replaced in onCreate whenever a bundle is present.
     */
    private var userType = UserType.USER_TYPE_NORMAL
    /**
     * True when the caller passed a SizeScreensRequest; size help then hands that request back.
     */
    private var byRequest = false

    /**
     * Both factories convert between this and ProductDetailsUserType by constant name. The two
     * enums must keep matching names, or valueOf throws IllegalArgumentException.
     */
    enum class UserType {
        USER_TYPE_NORMAL, USER_TYPE_EIP_DEDICATED, USER_TYPE_EIP, USER_TYPE_PLATINUM
    }

    override fun getPresenterFactory(): SkuSelectorPresenter.Factory = internalPresenterFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NapApplication.getComponent().inject(this)
        // Saved state wins over the arguments because onSaveInstanceState writes the same keys
        // into it. The hard casts below expect all three keys to be present, so the fragment must
        // be built through a factory.
        init()
        (savedInstanceState ?: arguments)?.also { args ->
            request = args.getSerializable(REQUEST) as SizeScreensRequest
            userType = args.getSerializable(USER_TYPE) as UserType
            byRequest = args.getBoolean(BY_REQUEST)
            // Taken from the request in either bundle, since only the request is saved, not a
            // separate position.
            selectedSkuPosition = request.selectedSkuPosition
        }
    }

    /**
     * Writes exactly the keys that onCreate reads, so a recreated fragment restores the same
     * request, user type and flag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(REQUEST, request)
        outState.putSerializable(USER_TYPE, userType)
        outState.putBoolean(BY_REQUEST, byRequest)
    }

    override fun onSizeHelpClicked() {
        // When byRequest is false, the request came from the ProductDetails factory, so its parts
        // are unpacked for the five-argument listener form. isLuxuryWatch is always false on that
        // path.
        if (byRequest) {
            skuSelectedListener.onSizeHelpClicked(request)
        } else {
            skuSelectedListener.onSizeHelpClicked(request.productDetails, request.isLuxuryWatch, userType, request.email, request.phone)
        }
    }

    override fun prepareRecyclerView() {
        // Without a colour nothing is shown: productInfo keeps its layout visibility and the
        // presenter is not called.
        val colour = request.selectedColour ?: return
        productInfo.visibility = View.VISIBLE
        productDesigner.text = request.productDetails.designerName
        productDescription.text = request.productDetails.name
        setBagImageUrl(colour, productImage)
        // The presenter gets the bound list, the colour and the position restored in onCreate.
        presenter.prepareRecyclerView(skuRecyclerView, colour, selectedSkuPosition)
    }

    companion object {
        private const val REQUEST = "REQUEST"
        private const val USER_TYPE = "USER_TYPE"
        private const val BY_REQUEST = "BY_REQUEST"

        @JvmStatic
        fun newInstance(request: SizeScreensRequest) = SkuSelectorFragment().apply {
            // USER_TYPE comes from the request's own user type by name, so the two always agree on
            // this path.
            arguments = bundleOf(REQUEST to request,
                    USER_TYPE to UserType.valueOf(request.userType.name),
                    BY_REQUEST to true)
        }

        @JvmStatic
        @JvmOverloads
        fun newInstance(productDetails: ProductDetails,
                        selectedSkuPosition: Int,
                        userType: UserType,
                        email: String,
                        phone: String,
                        colour: Colour? = productDetails.getSelectedColour()) = SkuSelectorFragment().apply {
            // isLuxuryWatch is fixed to false here. The user type is converted by name into the
            // request's enum.
            val request = SizeScreensRequest(productDetails, false, ProductDetailsUserType.valueOf(userType.name),
                    email, phone, "", colour, selectedSkuPosition)
            arguments = bundleOf(REQUEST to request, USER_TYPE to userType, BY_REQUEST to false)
        }
    }
}
