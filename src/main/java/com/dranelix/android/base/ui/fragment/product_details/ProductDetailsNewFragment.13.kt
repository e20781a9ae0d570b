package com.dranelix.android.base.ui.fragment.product_details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment
import com.dranelix.android.base.ui.fragment.base.BaseViewModelFragment
import com.dranelix.android.base.ui.view.CustomSpinner
import com.dranelix.android.base.ui.view.GalleryPosition
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.ui.view.PersonalShopperView
import com.dranelix.android.base.ui.view.RecommendationsView
import com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel
import com.dranelix.android.base.utils.SkuSelectorListener
import com.dranelix.api.client.core.env.Brand
import com.dranelix.persistence.database.room.repository.CountryRepository
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting
import com.dranelix.persistence.settings.ComponentsAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.LanguageNewAppSetting

/**
 * The fragment is its own listener for dialog results, spinner events, SKU selection and gallery
 * position. Any of those callbacks may read the fields below, so they must all be set before a
 * callback can fire.
 */
class ProductDetailsNewFragment : BaseViewModelFragment<ProductDetailsViewModel>(),
        BaseDialogFragment.OnResultNewListener,
        CustomSpinner.OnSpinnerEventsListener,
        SkuSelectorListener,
        GalleryPosition {

    /**
     * Nothing in this class assigns these dependencies, so whoever creates the fragment must set
     * them first. Reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var countryRepositoryFactory: CountryRepository.Factory

    lateinit var environmentAppSetting: EnvironmentAppSetting

    lateinit var languageNewAppSetting: LanguageNewAppSetting

    lateinit var countryNewAppSetting: CountryNewAppSetting

    lateinit var approxPriceNewAppSetting: ApproxPriceNewAppSetting

    lateinit var currencyRatesRepository: CurrencyRatesRepository

    lateinit var brand: Brand

    lateinit var componentsAppSetting: ComponentsAppSetting

    /**
     * The fields from here down are view references filled in by ButterKnife binding. Until
     * binding has run, each one is unassigned, and reading it throws just like the dependencies
     * above.
     */
    @BindView
    lateinit var detailsAndCareTitle: TextView

    @BindView
    lateinit var detailsAndCare: TextView

    @BindView
    lateinit var detailsSizeHelpText: TextView

    @BindView
    lateinit var productDetailsApproximatePrice: TextView

    @BindView
    lateinit var productSize: TextView

    @BindView
    lateinit var productSelectSize: TextView

    @BindView
    lateinit var productSizesRecyclerView: RecyclerView

    @BindView
    lateinit var productSelectSizeWrapper: View

    @BindView
    lateinit var detailsDivider: View

    @BindView
    lateinit var productShareWrapper: ViewGroup

    @BindView
    lateinit var productShareImage: ImageView

    @BindView
    lateinit var productShareIcon: ImageView

    @BindView
    lateinit var productShareDescription: TextView

    @BindView
    lateinit var productShareDesigner: TextView

    @BindView
    lateinit var recommendationsYouMayAlsoLike: RecommendationsView

    @BindView
    lateinit var recommendationsWearItWith: RecommendationsView

    /**
     * eipMessage and messageView are separate MessageView bindings, so showing or hiding one
     * leaves the other unchanged.
     */
    @BindView
    lateinit var eipMessage: MessageView

    @BindView
    lateinit var finalSaleWarning: TextView

    @BindView
    lateinit var container: LinearLayout

    @BindView
    lateinit var galleryIndicatorRecyclerView: RecyclerView

    @BindView
    lateinit var galleryViewPager: ViewPager2

    @BindView
    lateinit var productDetailsShortDescription: TextView

    @BindView
    lateinit var productDetailsDetails: TextView

    @BindView
    lateinit var productDetailsDetailsTitle: TextView

    @BindView
    lateinit var productDetailsEditorsNotes: TextView

    @BindView
    lateinit var productDetailsEditorsNotesTitle: TextView

    @BindView
    lateinit var productDetailsSizeFit: TextView

    @BindView
    lateinit var productDetailsSizeFitTitle: TextView

    @BindView
    lateinit var productDetailsReturns: TextView

    @BindView
    lateinit var productDetailsReturnsTitle: TextView

    @BindView
    lateinit var productColoursRecyclerView: RecyclerView

    @BindView
    lateinit var productDetailsSelectedColour: TextView

    @BindView
    lateinit var productDetailsPrice: TextView

    @BindView
    lateinit var productDetailsDiscountPercentage: TextView

    @BindView
    lateinit var productDetailsWasPrice: TextView

    @BindView
    lateinit var productDetailsShareButton: View

    @BindView
    lateinit var productDetailsSizeHelpButton: View

    @BindView
    lateinit var productDetailsStockAndLabelSizeWrapper: View

    @BindView
    lateinit var productDetailsPriceWrapper: View

    /**
     * Personal shopping and expert advice use the same PersonalShopperView type but are two
     * separate bindings, each configured on its own.
     */
    @BindView
    lateinit var productDetailsPersonalShopping: PersonalShopperView

    @BindView
    lateinit var productDetailsExpertAdvice: PersonalShopperView

    @BindView
    lateinit var messageView: MessageView

    @BindView
    lateinit var errorView: View

    @BindView
    lateinit var progressBarWrapper: View

    @BindView
    lateinit var progressBar: View

    @BindView
    lateinit var buttonWrapper: View

    @BindView
    lateinit var productDetailsPartNumber: TextView

    @BindView
    lateinit var productDetailsStockBadgeText: TextView

    @BindView
    lateinit var productDetailsStockBadge: View

    @BindView
    lateinit var productDetailsStockBadgeIcon: ImageView

    @BindView
    lateinit var productDetailsBusinessBadge: TextView

    @BindView
    lateinit var productDetailsBusinessBadgeWrapper: View

    @BindView
    lateinit var productDetailsBusinessBadgeDescription: ImageView

    @BindView
    lateinit var productDetailsSizeLabel: TextView

    /**
     * The single-SKU stock badge has its own text, icon and wrapper, separate from
     * productDetailsStockBadge. Changing visibility on one set does not affect the other.
     */
    @BindView
    lateinit var productDetailsSingleSkuStockBadge: TextView

    @BindView
    lateinit var productDetailsSingleSkuStockBadgeIcon: ImageView

    @BindView
    lateinit var productDetailsSingleSkuStockBadgeWrapper: View

    @BindView
    lateinit var productDetailsCustomerCareWrapper: View

    @BindView
    lateinit var productDetailsCustomerCareBorder: View

    @BindView
    lateinit var productDetailsCustomerCareEmail: View

    @BindView
    lateinit var productDetailsCustomerCareCall: View
}
