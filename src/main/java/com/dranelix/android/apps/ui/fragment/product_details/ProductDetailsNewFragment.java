/*
 * Shows one product's detail page: gallery, colour and size pickers, price, badges, descriptions,
 * share card, related categories, recommendations and customer-care contacts. The part number from
 * the arguments goes to the presenter's loadData, and the presenter calls back into public methods
 * such as setDetailsData, onRecommendationsReceived, setCustomerCareData and the loading-state
 * hooks. The current ProductDetails and Price are held in fields. Colour and size clicks replace
 * productDetails with the result of setSelected and then redraw the affected views, so every later
 * read of the selection goes through getSelectedColour and getSelectedSkuPosition. Title, part
 * number, gallery position and sign-in state pass through the saved-state bundle. A scroll
 * listener asks for recommendations once, when the page is scrolled exactly to its bottom.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.ApiNewException;
import com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.product_colours.ProductColoursAdapter;
import com.dranelix.android.apps.ui.adapter.product_gallery.ProductGalleryIndicatorAdapter;
import com.dranelix.android.apps.ui.adapter.product_sizes.ProductSizesAdapter;
import com.dranelix.android.apps.ui.fragment.ViewFactory;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.product_details.legacy.SizeHelpFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragmentNewFactory;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListNewFragment;
import com.dranelix.android.apps.ui.model.converter.DetailsDataNewConverter;
import com.dranelix.android.apps.ui.model.pojo.DisplayDetailsPrice;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsNewPresenter;
import com.dranelix.android.apps.ui.view.BrandButton;
import com.dranelix.android.apps.ui.view.TagItemSpacingDecoration;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.BadgeUtils;
import com.dranelix.android.apps.utils.FacebookUtils;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.android.apps.utils.PriceNewFormatter;
import com.dranelix.android.apps.utils.ProductUtils;
import com.dranelix.android.apps.utils.RecyclerItemClick;
import com.dranelix.android.apps.utils.RemoteConfigUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ViewUtils;
import com.obrario.sdk.product.model.Attribute;
import com.obrario.sdk.product.model.Badge;
import com.obrario.sdk.product.model.Category;
import com.obrario.sdk.product.model.Colour;
import com.obrario.sdk.product.model.Image;
import com.obrario.sdk.product.model.Price;
import com.obrario.sdk.product.model.ProductDetails;
import com.obrario.sdk.product.model.ProductSummary;
import com.obrario.sdk.product.model.SizeSchema;
import com.obrario.sdk.product.model.Sku;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Inject;

/**
 * Receives dialog results through onSuccess and onError, both of which reset the pending sign-in
 * operation. Also listens to scroll changes on the page so recommendations are requested when the
 * bottom is reached.
 */
public class ProductDetailsNewFragment extends
        BaseFragment<ProductDetailsNewFragment, ProductDetailsNewPresenter, ProductDetailsNewPresenter.Factory> implements
        BaseDialogFragment.OnResultNewListener, ViewTreeObserver.OnScrollChangedListener {

    /**
     * Bundle key for the presenter's signing-in flag, written in onSaveState and read back in
     * onRestoreState.
     */
    public static final String IS_SIGNING_IN = "IS_SIGNING_IN";
    /**
     * Bundle key for the part number, shared by the creation arguments and saved state; also
     * reused as the label of copied clipboard entries.
     */
    public static final String PART_NUMBER = "PART_NUMBER";
    /**
     * Key for the gallery image index; it appears only in saved state, never in the creation
     * arguments.
     */
    private static final String SELECTED_POSITION_GALLERY = "SELECTED_POSITION_GALLERY";
    /**
     * Placement name passed to the presenter when requesting recommendations.
     */
    private static final String YOU_MAY_ALSO_LIKE = "YouMayAlsoLike";

    /**
     * Source-only marker placed on setSignInOperation's parameter to tag it as taking one of the
     * SIGN_IN_ constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SignInOperation{}

    /**
     * Values held in signInOperation; SIGN_IN_NONE is restored after every onSuccess and onError.
     */
    public static final int SIGN_IN_NONE = 0;
    public static final int SIGN_IN_ADD_TO_WISH_LIST = 1;
    public static final int SIGN_IN_GATING = 2;

    /**
     * Bundle key for signInOperation in saved state.
     */
    public static final String SIGN_IN_OPERATION = "SIGN_IN_OPERATION";

    /**
     * Filled by the application component's inject call in onCreate and handed out through
     * getPresenterFactory.
     */
    @Inject
    ProductDetailsNewPresenter.Factory factory;

    @BindView(R.id.product_details_approximate_price)
    TextView productDetailsApproximatePrice;

    @BindView(R.id.product_details_business_badge)
    TextView productDetailsBusinessBadge;

    /**
     * Info icon beside the business badge; visible only when the badge opens an explanatory
     * dialog.
     */
    @BindView(R.id.product_details_business_badge_description)
    ImageView productDetailsBusinessBadgeDescription;

    @BindView(R.id.product_details_business_badge_wrapper)
    View productDetailsBusinessBadgeWrapper;

    @BindView(R.id.product_details_short_description)
    TextView productDetailsShortDescription;

    @BindView(R.id.product_details_part_number)
    TextView productDetailsPartNumber;

    @BindView(R.id.product_details_single_sku_stock_badge)
    TextView productDetailsSingleSkuStockBadge;

    @BindView(R.id.product_details_stock_badge)
    TextView productDetailsStockBadge;

    @BindView(R.id.product_details_single_sku_stock_badge_icon)
    ImageView productDetailsSingleSkuStockBadgeIcon;

    /**
     * Shared container for business and single-SKU stock badges; the badge helpers make it visible
     * but do not hide it.
     */
    @BindView(R.id.product_details_badges_wrapper)
    View productDetailsBadgesWrapper;

    @BindView(R.id.product_details_single_sku_stock_badge_wrapper)
    View productDetailsSingleSkuStockBadgeWrapper;

    @BindView(R.id.product_details_stock_badge_icon)
    ImageView productDetailsStockBadgeIcon;

    @BindView(R.id.product_details_price)
    TextView productDetailsPrice;

    /**
     * Hidden when the formatted price is null or empty.
     */
    @BindView(R.id.product_details_price_wrapper)
    View productDetailsPriceWrapper;

    @BindView(R.id.product_details_sale_original_price)
    TextView productDetailsOriginalPrice;

    @BindView(R.id.product_details_sale_discount_percentage)
    TextView productDetailsDiscountPercentage;

    @BindView(R.id.gallery_recycler_view)
    RecyclerView galleryRecyclerView;

    @BindView(R.id.gallery_indicator_recycler_view)
    RecyclerView galleryIndicatorRecyclerView;

    /**
     * BrandButton exposes showProgress, which the presenter drives through showAddToBagProgress.
     */
    @BindView(R.id.product_details_add_to_bag)
    BrandButton addToBagButton;

    @BindView(R.id.product_details_add_to_wish_list)
    BrandButton addToWishListButton;

    @BindView(R.id.bag_wish_list_button_wrapper)
    LinearLayout buttonWrapper;

    @BindView(R.id.product_details_colours)
    RecyclerView productColoursRecyclerView;

    @BindView(R.id.product_details_sizes)
    RecyclerView productSizesRecyclerView;

    @BindView(R.id.details_personal_shopper_wrapper)
    LinearLayout personalShopperWrapper;

    @BindView(R.id.product_details_selected_colour)
    TextView productDetailsSelectedColour;

    @BindView(R.id.product_details_divider)
    View detailsDivider;

    @BindView(R.id.product_details_editors_title)
    TextView productDetailsEditorsNotesTitle;

    @BindView(R.id.product_details_editors_notes)
    TextView productDetailsEditorsNotes;

    @BindView(R.id.product_details_size_title)
    TextView productDetailsSizeFitTitle;

    @BindView(R.id.product_details_size_fit)
    TextView productDetailsSizeFit;

    @BindView(R.id.product_details_details_title)
    TextView productDetailsDetailsTitle;

    @BindView(R.id.product_details_details_notes)
    TextView productDetailsDetails;

    @BindView(R.id.product_details_attribute_title)
    TextView productDetailsAttributeTitle;

    @BindView(R.id.product_details_attribute_notes)
    TextView productDetailsAttribute;

    /**
     * Its view tree observer drives onScrollChanged; the listener is removed after recommendations
     * are requested or in onDestroy.
     */
    @BindView(R.id.product_details_scroll_view)
    ScrollView scrollView;

    @BindView(R.id.product_details_progress_bar)
    View progressBar;

    @BindView(R.id.product_details_progress_bar_wrapper)
    View progressBarWrapper;

    /**
     * Shown by onLoaded(false) and onLoadingError; hidden again by onLoading.
     */
    @BindView(R.id.view_error)
    View errorView;

    /**
     * Shown by either the stock badge or the size label, and hidden by
     * resetLayoutAfterColourSelect on a colour change.
     */
    @BindView(R.id.product_details_stock_and_label_size_wrapper)
    View productDetailsStockAndLabelSizeWrapper;

    @BindView(R.id.product_details_size_label)
    TextView productDetailsSizeLabel;

    @BindView(R.id.details_tags_recycler_view)
    RecyclerView tagsRecyclerView;

    @BindView(R.id.details_tags_border_top)
    View tagsBorderTop;

    @BindView(R.id.product_details_select_size)
    TextView productSelectSize;

    @BindView(R.id.product_details_select_size_wrapper)
    View productSelectSizeWrapper;

    @BindView(R.id.details_share_wrapper)
    ViewGroup productShareWrapper;

    @BindView(R.id.product_details_share_image)
    ImageView productShareImage;

    @BindView(R.id.product_details_share_icon)
    ImageView productShareIcon;

    @BindView(R.id.product_details_share_designer)
    TextView productShareDesigner;

    @BindView(R.id.product_details_share_description)
    TextView productShareDescription;

    /**
     * Spinner made visible only when recommendations are enabled, and hidden when recommendations
     * arrive or fail.
     */
    @BindView(R.id.details_recommendations_loading)
    View recommendationsLoading;

    @BindView(R.id.product_recommendations)
    View recommendationsWrapper;

    @BindView(R.id.product_recommendations_recycler_view)
    RecyclerView recommendationsRecyclerView;

    @BindView(R.id.product_details_final_sale_warning)
    TextView finalSaleWarning;

    @BindView(R.id.product_details_personal_shopper_number)
    Button personalShopperNumber;

    @BindView(R.id.product_details_personal_shopper_call)
    ImageButton personalShopperCall;

    @BindView(R.id.product_details_personal_shopper_email)
    ImageButton personalShopperEmail;

    @BindView(R.id.details_customer_care_border_top)
    View productDetailsCustomerCareBorder;

    @BindView(R.id.product_detals_customer_care)
    View productDetailsCustomerCareWrapper;

    /**
     * Comes from the arguments or saved state, and is replaced by the designer name once details
     * load.
     */
    private String fragmentTitle;
    /**
     * Product identifier passed to presenter.loadData; it is also saved, restored and sent with
     * the viewed-content event.
     */
    private String partNumber;


    /**
     * Animated share icon, started on every tap of the share card.
     */
    private AnimatedVectorDrawable shareAnimatedVectorDrawable;
    /**
     * Null until setDetailsData runs; click handlers check it, and colour or size selection
     * replaces it with the object returned by setSelected.
     */
    private ProductDetails productDetails;
    /**
     * Last non-null price passed to setProductDetailsPrice; it is read by the approximate-price
     * observer, the exclusive-price dialog, the viewed-content event and getCurrentPrice.
     */
    private Price price;
    /**
     * Captured in onViewCreated before any sale colour is applied, so non-sale prices can go back
     * to the layout's colours.
     */
    private ColorStateList defaultPriceTextColors;

    /**
     * Which action started a sign-in; set before presenter.signIn and saved across recreation.
     */
    private int signInOperation = SIGN_IN_NONE;


    /**
     * A null title becomes a single space. Because " " is not empty, onViewCreated still sets it
     * as the toolbar title until the designer name replaces it.
     */
    public static ProductDetailsNewFragment newInstance(String partNumber, String title){
        ProductDetailsNewFragment productDetailsFragment = new ProductDetailsNewFragment();
        Bundle bundle = new Bundle();

        if (title == null){
            title = " ";
        }

        bundle.putString("FRAGMENT_TITLE", title);
        bundle.putString(PART_NUMBER, partNumber);

        productDetailsFragment.setArguments(bundle);
        return productDetailsFragment;
    }

    /**
     * Returns the injected factory; onCreate injects it before anything else runs.
     */
    @Override
    protected ProductDetailsNewPresenter.Factory getPresenterFactory() {
        return factory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_details_wrapper;
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    public String getTitle() {
        return fragmentTitle;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    /* This lifecycle method occurs BEFORE the fragment's method onCreateView is invoked */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs right after the superclass call, before the fields are read from the
        // bundle.
        super.onCreate(savedInstanceState);

        /* Injects the fragment's dependencies, including the presenter factory */
        NapApplication.getComponent().inject(this);
        init();

        /* Saved state takes precedence over the original arguments */
        Bundle bundle;

        // Both bundles use the same FRAGMENT_TITLE and PART_NUMBER keys, because onSaveState
        // writes them under the names newInstance uses.
        if (savedInstanceState == null){
            bundle = getArguments();
        }
        else  {
            bundle = savedInstanceState;
        }

        fragmentTitle = bundle.getString("FRAGMENT_TITLE");
        partNumber = bundle.getString(PART_NUMBER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the gallery scroll from the presenter's stored index, for example the one
        // returned from the full-screen gallery through onActivityResult.
        setGalleryPosition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops cached item views for the gallery and colour lists; the colour list's children are
        // removed here, while the gallery's are removed in onDestroyView.
        galleryRecyclerView.getRecycledViewPool().clear();
        productColoursRecyclerView.getRecycledViewPool().clear();
        productColoursRecyclerView.removeAllViews();
    }

    //Finish the clearing task of onPause
    @Override
    public void onDestroyView() {
        galleryRecyclerView.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view fields are null-checked before their click support and scroll listener are
        // unregistered.
        presenter.clear();
        if (tagsRecyclerView != null) {
            RecyclerItemClick.remove(tagsRecyclerView);
        }
        if (scrollView != null) {
            // Covers the case where the bottom was never reached, since onScrollChanged removes
            // the listener itself only after requesting recommendations.
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
    }

    /* Called once the fragment's view has been created */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken before any price is drawn so the original text colours can be put back after a
        // sale price turned the text red.
        defaultPriceTextColors = productDetailsPrice.getTextColors();

        // Casts the host to BaseShoppingActivity; the title set here is later replaced by the
        // designer name in setDetailsData.
        if (fragmentTitle != null && !fragmentTitle.isEmpty()) {
            ((BaseShoppingActivity)getActivity()).setToolbarTitle(fragmentTitle);
        }

        // Loading starts before the adapters and listeners below are attached, which is why the
        // click handlers return early while productDetails is null.
        presenter.loadData(partNumber);

        productColoursRecyclerView.addItemDecoration(new TagItemSpacingDecoration(getContext()));
        // Both pickers start with empty adapters; data arrives later through updateData in
        // setProductColoursRecyclerView and setProductSizesRecyclerView.
        productColoursRecyclerView.setAdapter(new ProductColoursAdapter(null));

        // A click on the already selected colour, or before details exist, does nothing. Colours
        // that are not displayable ignore clicks too.
        RecyclerItemClick.add(productColoursRecyclerView).setOnItemClickListener((recyclerView, clickPosition, colourView) -> {
            ProductColoursAdapter adapter = (ProductColoursAdapter) productColoursRecyclerView.getAdapter();
            if (adapter.getSelected() == clickPosition || productDetails == null) {
                return;
            }
            List<Colour> colours = productDetails.getColours();
            Colour colour = colours.get(clickPosition);

            if (!colour.isDisplayable()) {
                return;
            }

            adapter.setSelected(clickPosition);
            // Hides the stock and size-label row first so a label from the previous colour's size
            // does not stay on screen.
            resetLayoutAfterColourSelect();

            // A size is preselected only when the colour has exactly one SKU; with three SKUs the
            // SKU part is "", so no size is selected and the size picker starts with no selection.
            String sku = (colour.getSkus().size() == 1) ? colour.getSkus().get(0).getPartNumber() : "";
            // The returned ProductDetails is stored, so later calls to getSelectedColour and
            // getSelectedSkuPosition see the new selection.
            productDetails = productDetails.setSelected(colour.getPartNumber(), sku);

            // Passing true for resetPosition restarts the gallery for the new colour; the
            // selected-colour title is shown only when there is more than one colour.
            setProductColourViews(colour, colours.size() > 1, true);

        });

        productSizesRecyclerView.addItemDecoration(new TagItemSpacingDecoration(getContext()));
        productSizesRecyclerView.setAdapter(new ProductSizesAdapter(null));

        // Same guards as the colour picker: a repeated click or missing details is ignored, and so
        // is a SKU that is not displayable.
        RecyclerItemClick.add(productSizesRecyclerView).setOnItemClickListener((recyclerView, clickPosition, sizeView) -> {
            ProductSizesAdapter adapter = (ProductSizesAdapter) productSizesRecyclerView.getAdapter();
            if (adapter.getSelected() == clickPosition || productDetails == null) {
                return;
            }
            // clickPosition indexes the selected colour's SKU list, which is the list given to the
            // sizes adapter in setProductColourViews.
            Colour colour = getSelectedColour(productDetails);
            Sku sku = colour.getSkus().get(clickPosition);

            if (!sku.isDisplayable()) {
                return;
            }

            adapter.setSelected(clickPosition);
            productDetails = productDetails.setSelected(colour.getPartNumber(), sku.getPartNumber());

            showSizeLabel(colour, clickPosition);
            // Passing false routes the stock badge to the multi-size row and clears the single-SKU
            // badge.
            setProductBadge(BadgeUtils.getBadgeListFromRightLevel(colour, clickPosition), false);

            // Only the bag button is re-evaluated here: it needs a SKU that is not out of stock
            // and is buyable.
            addToBagButton.setEnabled(!(BadgeUtils.isOutOfStock(colour.getSkus().get(clickPosition).getBadges()))
                    && colour.getSkus().get(clickPosition).isBuyable());

            // Attributes are merged from three levels, product, colour and SKU, so size-and-fit
            // text can reflect the chosen size.
            List<Attribute> attributes = ProductUtils.concatAttributes(productDetails.getAttributes(), colour.getAttributes(), sku.getAttributes());
            String sizeAndFit = ProductUtils.formatSizeAndFitAttributes(attributes, productDetails.getSizeAndFit());

            // setDetailsOnView ignores empty text, so a section keeps its earlier content when the
            // new text is empty.
            setDetailsOnView(productDetailsDetails, ProductUtils.formatProductDescription(colour.getTechnicalDescription()), productDetailsDetailsTitle, true);
            if (sizeAndFit != null){
                setDetailsOnView(productDetailsSizeFit, sizeAndFit, productDetailsSizeFitTitle, true);
            }
            String productAttributes = ProductUtils.formatGroupedAttributes(sku.getMeasurements(), sku.getFitDetails());

            if (StringUtils.isNotNullOrEmpty(productAttributes)) {
                setDetailsOnView(productDetailsAttribute, productAttributes, productDetailsAttributeTitle, true);
            }

            // The warning shows if either the SKU or its colour is final sale;
            // setProductColourViews checks the colour only.
            if (sku.isFinalSale() || colour.isFinalSale()) {
                finalSaleWarning.setVisibility(View.VISIBLE);
            } else {
                finalSaleWarning.setVisibility(View.GONE);
            }

        });

        addToBagButton.setOnClickListener(v-> addToBag());
        addToWishListButton.setOnClickListener(v -> addToWishList());

        // Debug builds only: long-pressing the bag button shows and copies the selected SKU's part
        // number.
        if (ApplicationUtils.isDebug()) {
            addToBagButton.setOnLongClickListener(v -> displayPartNumber());
        }

        // The share drawable is cast to AnimatedVectorDrawable so onShareButtonClick can start its
        // animation.
        shareAnimatedVectorDrawable = (AnimatedVectorDrawable) getActivity().getDrawable(R.drawable.ic_share);
        productShareIcon.setImageDrawable(shareAnimatedVectorDrawable);

        // The spinner is shown only when the feature flag is on; onScrollChanged checks the same
        // flag before requesting.
        if (ApplicationUtils.enableBaynoteRecommendations()) {
            recommendationsLoading.setVisibility(View.VISIBLE);
        }

        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        AnalyticsUtilsNew.trackScreen(getActivity(), this);
    }

    /**
     * Needs productDetails to be set, because getSelectedColour dereferences it. The share card
     * only becomes visible in setShareView, which runs after the details are stored. The price
     * sent is the formatted display string of the selected colour.
     */
    @OnClick(R.id.details_share_wrapper)
    public void onShareButtonClick() {
        shareAnimatedVectorDrawable.start();
        Colour colour = getSelectedColour(productDetails);
        DisplayDetailsPrice displayDetailsPrice = DetailsDataNewConverter.formatDisplayPrice(colour.getPrice());

        presenter.sharePartNumber(productDetails.getDesignerName(), productDetails.getName(), displayDetailsPrice.getPrice(), colour.getImages(), colour.getPartNumber());
    }

    @OnClick(R.id.product_details_size_helper)
    public void onSizeHelpButtonClick() {
        sizeHelpButtonClick();
    }

    /**
     * A short tap only shows a hint toast; copying happens on long press.
     */
    @OnClick(R.id.product_details_part_number)
    public void onPartNumberClick() {
        Toast.makeText(getContext(), getString(R.string.product_details_pids_copy), Toast.LENGTH_SHORT).show();
    }


    /**
     * Copies the colour-level part number, not a SKU's. It returns true in every case, so the long
     * press is consumed even before details load.
     */
    @OnLongClick(R.id.product_details_part_number)
    public boolean onPartNumberLongClick() {
        if (productDetails != null) {
            Colour colour = getSelectedColour(productDetails);
            String partNumber = colour.getPartNumber();

            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (null != clipboard) {
                ClipData clip = ClipData.newPlainText(PART_NUMBER, partNumber);
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(getContext(), getString(R.string.product_details_pids_copied), Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    /**
     * Copies the selected SKU's part number. It does nothing visible when no size is selected, but
     * still returns true to consume the long click.
     */
    private boolean displayPartNumber() {
        Colour colour = getSelectedColour(productDetails);

        List<Sku> skus = colour.getSkus();
        int skuPosition = getSelectedSkuPosition(skus);

        if (skuPosition != -1) {
            String partNumber = skus.get(skuPosition).getPartNumber();
            Toast.makeText(getContext(), getString(R.string.product_code, partNumber), Toast.LENGTH_SHORT).show();

            ClipboardManager clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (null != clipboard) {
                ClipData clip = ClipData.newPlainText(PART_NUMBER, partNumber);
                clipboard.setPrimaryClip(clip);
            }
        }

        return true;
    }

    /**
     * Index 0 is skipped, so a fresh page with nothing stored causes no scroll; each view is
     * null-checked because this can run when views are not bound.
     */
    private void setGalleryPosition() {
        if (presenter != null && presenter.getCurrentPosition() != 0 ){
            if (galleryRecyclerView != null) {
                galleryRecyclerView.scrollToPosition(presenter.getCurrentPosition());
            }
            if (galleryIndicatorRecyclerView != null && galleryIndicatorRecyclerView.getAdapter() != null) {
                ((ProductGalleryIndicatorAdapter)galleryIndicatorRecyclerView.getAdapter()).setSelectedIndicator(presenter.getCurrentPosition());
            }
        }
    }

    /**
     * The full-screen gallery returns the image index under CURRENT_IMAGE_INDEX (default 0). The
     * presenter stores it, and onResume then scrolls the gallery to that index.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == FullScreenGalleryActivity.CURRENT_IMAGE_REQUEST) {
                presenter.setCurrentGalleryImagePosition(data.getIntExtra("CURRENT_IMAGE_INDEX", 0));
            }
        }
    }

    /**
     * Writes every value onRestoreState reads, using the same keys; the gallery index and
     * signing-in flag come from the presenter.
     */
    @Override
    protected void onSaveState(Bundle outState) {
        outState.putInt(SELECTED_POSITION_GALLERY, presenter.getCurrentPosition());
        outState.putString(PART_NUMBER, partNumber);
        outState.putString("FRAGMENT_TITLE", fragmentTitle);
        outState.putBoolean(IS_SIGNING_IN, presenter.isSigningIn());
        outState.putInt(SIGN_IN_OPERATION, signInOperation);

        super.onSaveState(outState);
    }

    /**
     * The parameter holds the restored bundle. Each key is checked first, so a missing key keeps
     * the current value; values stored in the presenter are skipped when the presenter is null.
     */
    @Override
    protected void onRestoreState(Bundle outState) {
        super.onRestoreState(outState);
        if (outState.containsKey(PART_NUMBER)){
            partNumber = outState.getString(PART_NUMBER);
        }

        if (outState.containsKey("FRAGMENT_TITLE")){
            fragmentTitle = outState.getString("FRAGMENT_TITLE");
        }

        if (outState.containsKey(SIGN_IN_OPERATION)){
            signInOperation = outState.getInt(SIGN_IN_OPERATION, SIGN_IN_NONE);
        }

        if (presenter != null) {
            if (outState.containsKey(IS_SIGNING_IN)){
                presenter.setSigningIn(outState.getBoolean(IS_SIGNING_IN));
            }

            if (outState.containsKey(SELECTED_POSITION_GALLERY)){
                presenter.setCurrentGalleryImagePosition(outState.getInt(SELECTED_POSITION_GALLERY, 0));
            }
        }
    }

    /**
     * Returns the label of the first child of the first category, or the first category's own
     * label when it has no usable child. For example, [Clothing with children [Dresses]] gives
     * Dresses, [Shoes with no children] gives Shoes, and a null or empty list gives null.
     */
    public String getSubCategory(List<Category> categories){
        String subCategory = null;
        if (categories != null && categories.size() > 0 && categories.get(0) != null){
            List<Category> subLevelCat = categories.get(0).getChildren();

            if (subLevelCat != null && subLevelCat.size() > 0 && subLevelCat.get(0) != null){
                subCategory = subLevelCat.get(0).getLabel();
            } else {
                subCategory = categories.get(0).getLabel();
            }
        }
        return subCategory;
    }

    /**
     * Forwards success to the presenter and clears the pending sign-in operation.
     */
    @Override
    public void onSuccess() {
        if (presenter != null){
            presenter.onSuccess();
        }

        signInOperation = SIGN_IN_NONE;
    }

    /**
     * Only error type 4 gets special handling. It clears the pending wish-list SKU by setting it
     * to "", and when the presenter forces login and the activity is still running it leaves the
     * page with a back press, shows an authentication toast through the application's base context
     * and forwards the error. The operation is reset for every error.
     */
    @Override
    public void onError(ApiNewException exception) {
        if (presenter != null && exception != null && exception.getErrorType() == 4){
            presenter.setAddItemToWishListPending("");
            if (presenter.isForceLogin() && getActivity() != null && !getActivity().isFinishing()) {
                getActivity().onBackPressed();
                ViewUtils.showToast(NapApplication.getInstance().getBaseContext(), R.string.error_login_product_details_needs_authentication, Toast.LENGTH_SHORT);
                presenter.onError(exception);
            }
        }
        signInOperation = SIGN_IN_NONE;
    }

    /**
     * Lets callers record which flow started a sign-in; addToWishList sets
     * SIGN_IN_ADD_TO_WISH_LIST directly.
     */
    public void setSignInOperation(@SignInOperation int signInOperation) {
        this.signInOperation = signInOperation;
    }

    /**
     * Receives loaded details and draws the whole page. The toolbar title becomes the designer
     * name, but only while this fragment is the activity's current one. The colour list must be
     * non-empty, since the selected colour defaults to index 0.
     */
    public void setDetailsData(ProductDetails productDetails) {
        this.productDetails = productDetails;
        if (productDetails.getDesignerName() != null){
            this.fragmentTitle = productDetails.getDesignerName();
        }

        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        if (activity != null && activity.getCurrentFragment() == this) {
            activity.setToolbarTitle(fragmentTitle);
        }

        List<Colour> colours = productDetails.getColours();

        int position = 0;
        // The last selected colour wins; for colours [a, b(selected), c] the position is 1, and
        // with none selected it stays 0.
        for (int i = 0; i < colours.size(); i++) {
            Colour colour = colours.get(i);
            if (colour.isSelected()) {
                position = i;
            }
        }

        // Order matters: the price is drawn first, the gallery is prepared before
        // setProductColourViews updates it for the chosen colour, and related categories come
        // last.
        setProductDetailsPrice(colours.get(position).getPrice());
        presenter.prepareRecyclerView(galleryRecyclerView, productDetails, galleryIndicatorRecyclerView);
        setProductColoursRecyclerView(colours, position);
        setProductColourViews(colours.get(position), colours.size() > 1, false);
        presenter.prepareRelatedCategories(tagsRecyclerView, tagsBorderTop);

        // Reports a viewed-content event with the sub-category, or the designer name when there is
        // none. The value is amount divided by divisor, so 12500 with divisor 100 gives 125; with
        // no price it sends an empty currency and 0.0.
        FacebookUtils.getInstance().trackFacebookViewedContentEvent(productDetails != null && getSubCategory(productDetails.getCategories()) != null ? getSubCategory(productDetails.getCategories()):productDetails.getDesignerName(), partNumber, price != null ? price.getCurrency() : "", price != null ? price.getAmount()/price.getDivisor() : 0.0, productDetails != null ? productDetails.getName() : "");
    }

    /**
     * The bottom is detected when the content's bottom equals the view height plus scrollY
     * exactly. For example, bottom 3000, height 1200 and scrollY 1800 give 0 and trigger a
     * request. The listener is then removed so the request is made once.
     */
    @Override
    public void onScrollChanged() {
        if (ApplicationUtils.enableBaynoteRecommendations()
                && scrollView != null
                && scrollView.getChildCount() > 0
                && scrollView.getChildAt(0) != null
        && scrollView.getChildAt(0).getBottom()-(scrollView.getHeight()+scrollView.getScrollY()) == 0
        && presenter != null
        && productDetails != null){
            presenter.getProductRecommendations(YOU_MAY_ALSO_LIKE, productDetails.getProductId());
            if (scrollView != null && scrollView.getViewTreeObserver() != null){
                scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
            }
        }
    }

    /**
     * The presenter fills and shows the recommendation list; the spinner is hidden either way.
     */
    public void onRecommendationsReceived(List<ProductSummary> recommendationsList) {
        presenter.prepareProductRecommendations(recommendationsWrapper, recommendationsRecyclerView, recommendationsList);
        recommendationsLoading.setVisibility(View.GONE);
    }

    /**
     * On failure the whole recommendations block and the spinner are hidden.
     */
    public void onRecommendationsError() {
        recommendationsWrapper.setVisibility(View.GONE);
        recommendationsLoading.setVisibility(View.GONE);
    }

    /**
     * Ignores a null category, a host that is not a BaseShoppingActivity, or an empty URL keyword.
     * Otherwise it opens a product list for the keyword, tagged with the category id.
     */
    public void onCategoryClick(Category category){
        if (category != null && getActivity() instanceof BaseShoppingActivity) {
            if (category.getUrlKeyword().isEmpty()){
                return;
            }
            BaseFragment fragment = ProductListFragmentNewFactory.newInstanceByCategoryKey(category.getUrlKeyword(), category.getLabel(), false);
            ((BaseShoppingActivity) getActivity()).newFragmentTransaction(fragment, category.getCategoryId(), false, true);
        }
    }

    /**
     * Redraws everything that depends on the chosen colour. skuPosition is -1 when no size is
     * selected. The attributes here merge product and colour levels only; the size click handler
     * adds the SKU level.
     */
    private void setProductColourViews(Colour colour, boolean showSelectedColourTitle, boolean resetPosition) {
        if (colour != null) {
            int skuPosition = getSelectedSkuPosition(colour.getSkus());
            List<Attribute> attributes = ProductUtils.concatAttributes(productDetails.getAttributes(), colour.getAttributes());
            String sizingName = ProductUtils.getSizingLabel(attributes);

            setProductSizesRecyclerView(colour.getSkus(), skuPosition, sizingName);
            presenter.updateGallery(galleryRecyclerView, galleryIndicatorRecyclerView, productDetails, colour.getIdentifier(), resetPosition);

            // A null or empty product name hides the short description; a later non-empty name
            // sets the text but does not make it visible again here.
            String shortDescription = "";
            if (productDetails.getName() != null) {
                shortDescription = productDetails.getName();
            }

            if (!shortDescription.isEmpty()) {
                productDetailsShortDescription.setText(shortDescription);
            } else {
                productDetailsShortDescription.setVisibility(View.GONE);
            }

            setProductDetailsPrice(colour.getPrice());

            if (showSelectedColourTitle) {
                productDetailsSelectedColour.setText(colour.getIdentifier());
                productDetailsSelectedColour.setVisibility(View.VISIBLE);
            }

            // With a selected size, badges come from that SKU's level. The size label is shown
            // unless the colour has a single SKU that shouldHideSkus says to hide.
            boolean onlySingleSku = colour.getSkus().size() == 1;
            boolean colourHasSelectedSize = skuPosition != -1;

            if (colourHasSelectedSize) {
                setProductBadge(BadgeUtils.getBadgeListFromRightLevel(colour, skuPosition), onlySingleSku);
                boolean isToBeSingleSize = ProductUtils.shouldHideSkus(colour.getSkus());

                if (!onlySingleSku || !isToBeSingleSize){
                    showSizeLabel(colour, skuPosition);
                }
            } else {
                // With no size selected, a single-SKU colour uses the badges of SKU 0, otherwise
                // the colour's own badges.
                List<Badge> badgeList = onlySingleSku ? BadgeUtils.getBadgeListFromRightLevel(colour, 0) : colour.getBadges();
                setProductBadge(badgeList, onlySingleSku);
            }

            productDetailsPartNumber.setText(getString(R.string.product_code, colour.getPartNumber()));
            productDetailsPartNumber.setVisibility(View.VISIBLE);

            // Stock is read from the same level as the badges: the selected SKU, the only SKU, or
            // the colour.
            boolean outOfStock = colourHasSelectedSize ? BadgeUtils.isOutOfStock(colour.getSkus().get(skuPosition).getBadges())
                    : BadgeUtils.isOutOfStock(onlySingleSku ? colour.getSkus().get(0).getBadges() : colour.getBadges());

            Sku skuToCheckForBuyability = null;
            boolean canBeBought;
            if (colourHasSelectedSize) {
               skuToCheckForBuyability = colour.getSkus().get(skuPosition);
               canBeBought = skuToCheckForBuyability.isBuyable();
            } else {
                if (!colour.getSkus().isEmpty()) {
                    skuToCheckForBuyability = colour.getSkus().get(0);
                }

                // With several sizes and none selected, the colour counts as buyable, so the
                // buttons stay enabled and a tap shakes the size list instead. A single unselected
                // SKU uses its own buyable flag.
                canBeBought = !onlySingleSku || (skuToCheckForBuyability != null && skuToCheckForBuyability.isBuyable());
            }

            // Both buttons need stock and buyability; for example a colour with 3 unselected sizes
            // and no out-of-stock badge leaves them enabled.
            addToBagButton.setEnabled(!outOfStock && canBeBought);
            addToWishListButton.setEnabled(!outOfStock && canBeBought);

            buttonWrapper.setVisibility(View.VISIBLE);
            detailsDivider.setVisibility(View.VISIBLE);

            String sizeAndFit = ProductUtils.formatSizeAndFitAttributes(attributes, productDetails.getSizeAndFit());

            setShareView(colour);

            setDetailsOnView(productDetailsEditorsNotes, colour.getEditorialDescription() != null ? colour.getEditorialDescription() : "", productDetailsEditorsNotesTitle);

            if (productDetails.getSizeAndFit() != null) ;

            setDetailsOnView(productDetailsDetails, ProductUtils.formatProductDescription(colour.getTechnicalDescription()), productDetailsDetailsTitle, true);

            if (sizeAndFit != null) {
                setDetailsOnView(productDetailsSizeFit, sizeAndFit, productDetailsSizeFitTitle, true);
            }

            // Measurements come from the selected SKU or, without a selection, from the first SKU;
            // an empty SKU list skips the section.
            if (skuToCheckForBuyability != null) {
                String productAttributes = ProductUtils.formatGroupedAttributes(skuToCheckForBuyability.getMeasurements(), skuToCheckForBuyability.getFitDetails());

                if (StringUtils.isNotNullOrEmpty(productAttributes)) {
                    setDetailsOnView(productDetailsAttribute, productAttributes, productDetailsAttributeTitle, true);
                }
            }

            // Only the colour's flag is checked here; the size click handler also checks the SKU.
            if (colour.isFinalSale()) {
                finalSaleWarning.setVisibility(View.VISIBLE);
            } else {
                finalSaleWarning.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A badge with no label hides the business badge; otherwise it sets the text and configures
     * the optional explanatory dialog.
     */
    private void showBusinessBadge(final Badge badgeItem) {
        if ((badgeItem != null) && !StringUtils.isNullOrEmpty(badgeItem.getLabel())) {

            productDetailsBusinessBadge.setText(badgeItem.getLabel());

            setUpDialogForSpecialBusinessBadges(badgeItem);

            productDetailsBusinessBadgeWrapper.setVisibility(View.VISIBLE);
            productDetailsBadgesWrapper.setVisibility(View.VISIBLE);
        } else {
            productDetailsBusinessBadgeWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Used when the colour has a single SKU; the low-stock icon depends on the badge key.
     */
    private void showSingleSkuStockBadge(Badge stockBadgeItem) {
        if ((stockBadgeItem != null) && !StringUtils.isNullOrEmpty(stockBadgeItem.getLabel())) {

            productDetailsSingleSkuStockBadgeIcon.setVisibility(BadgeUtils.isLowStockColour(stockBadgeItem.getKey()) ? View.VISIBLE : View.GONE);

            productDetailsSingleSkuStockBadge.setText(stockBadgeItem.getLabel());

            productDetailsSingleSkuStockBadgeWrapper.setVisibility(View.VISIBLE);
            productDetailsBadgesWrapper.setVisibility(View.VISIBLE);
        } else {
            productDetailsSingleSkuStockBadgeWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Used for multi-size colours; the stock row's wrapper is shown here, but is hidden only by
     * resetLayoutAfterColourSelect.
     */
    private void showStockBadge(Badge stockBadgeItem) {
        if ((stockBadgeItem != null) && !StringUtils.isNullOrEmpty(stockBadgeItem.getLabel())) {

            productDetailsStockBadgeIcon.setVisibility(BadgeUtils.isLowStockColour(stockBadgeItem.getKey()) ? View.VISIBLE : View.GONE);

            productDetailsStockBadge.setText(stockBadgeItem.getLabel());
            productDetailsStockBadge.setVisibility(View.VISIBLE);
            productDetailsStockAndLabelSizeWrapper.setVisibility(View.VISIBLE);
        } else {
            productDetailsStockBadgeIcon.setVisibility(View.GONE);
            productDetailsStockBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Callers pass a valid index: either a selected position, which is never -1 on these paths, or
     * a clicked position. An empty size label clears and hides the label but leaves the row's
     * wrapper as it is.
     */
    private void showSizeLabel(Colour colour, int skuPosition) {
        if ((colour.getSkus() != null) && !colour.getSkus().isEmpty() && (colour.getSkus().get(skuPosition) != null)) {
            String sizeLabel = colour.getSkus().get(skuPosition).getSize().getLabelSize();

            if (StringUtils.isNotNullOrEmpty(sizeLabel)) {
                productDetailsSizeLabel.setText(getString(R.string.product_details_label_size, sizeLabel));
                productDetailsSizeLabel.setVisibility(View.VISIBLE);

                productDetailsStockAndLabelSizeWrapper.setVisibility(View.VISIBLE);
            } else {
                productDetailsSizeLabel.setText("");
                productDetailsSizeLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the stock and size-label row; the next badge or size label draw shows it again.
     */
    private void resetLayoutAfterColourSelect() {
        productDetailsStockAndLabelSizeWrapper.setVisibility(View.GONE);
    }

    /**
     * A null price is ignored, which keeps the previous price and its display. A "from" price is
     * wrapped in the from-price string. A sale with both a was-price and a discount shrinks the
     * main and approximate price text to make room.
     */
    private void setProductDetailsPrice(Price price) {
        if (price != null) {
            this.price = price;

            DisplayDetailsPrice formatDisplayPrice = DetailsDataNewConverter.formatDisplayPrice(price);

            if ((formatDisplayPrice.getPrice() != null) && !formatDisplayPrice.getPrice().isEmpty()) {
                productDetailsPriceWrapper.setVisibility(View.VISIBLE);
                String priceText;

                if(formatDisplayPrice.isFromPrice()) {
                    priceText = getString(R.string.product_from_price, formatDisplayPrice.getPrice());
                } else {
                    priceText = formatDisplayPrice.getPrice();
                }

                ProductUtils.showAllTaxesIncludedPrice(getContext(), productDetailsPrice, priceText);

                if (this.showWasPriceAndDiscount(formatDisplayPrice)) {
                    productDetailsOriginalPrice.setText(getString(R.string.product_was_price, formatDisplayPrice.getOriginalPrice()));
                    productDetailsOriginalPrice.setVisibility(View.VISIBLE);
                    productDetailsDiscountPercentage.setText(formatDisplayPrice.getDiscount());
                    productDetailsDiscountPercentage.setVisibility(View.VISIBLE);

                    productDetailsPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xlarge_text_size));
                    productDetailsApproximatePrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_text_size));
                } else {
                    productDetailsOriginalPrice.setVisibility(View.GONE);
                    productDetailsDiscountPercentage.setVisibility(View.GONE);

                    productDetailsPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xxxxlarge_text_size));
                    productDetailsApproximatePrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.xlarge_text_size));
                }

                // Sale colour applies when there is an original price, or when the resource flag
                // forces the sale look. Otherwise the layout's default colour is restored.
                if ((formatDisplayPrice.getOriginalPrice() != null && !formatDisplayPrice.getOriginalPrice().isEmpty()) || getContext().getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
                    // Red when there is an original price or the resource flag forces it;
                    // otherwise the captured default colours are restored, if they were captured.
                    productDetailsPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_sale_red));
                } else if (defaultPriceTextColors != null) {
                    productDetailsPrice.setTextColor(defaultPriceTextColors);
                }
            } else {
                productDetailsPriceWrapper.setVisibility(View.GONE);
            }

            setApproximatePrice();
        }
    }

    /**
     * Both the original price and the discount percent must be non-empty; the text shown comes
     * from getDiscount, a separate getter.
     */
    private boolean showWasPriceAndDiscount(DisplayDetailsPrice formatDisplayPrice) {
        return (formatDisplayPrice.getOriginalPrice() != null)
                && !formatDisplayPrice.getOriginalPrice().isEmpty()
                && (formatDisplayPrice.getDiscountPercent() != null)
                && !formatDisplayPrice.getDiscountPercent().isEmpty();
    }

    /**
     * Removes earlier observers first so repeated price changes keep one observer. The lambda
     * reads this.price when the rate arrives, so it converts the latest price; a null rate leaves
     * the approximate price unchanged.
     */
    private void setApproximatePrice() {
        presenter.getApproxPriceRate().removeObservers(this);
        presenter.getApproxPriceRate().observe(this, currencyRate -> {
            if ((this.price != null) && (currencyRate != null)) {
                productDetailsApproximatePrice.setText(getString(R.string.product_approximate_price, PriceNewFormatter.convertPrice(price, currencyRate.second, currencyRate.first)));
                productDetailsApproximatePrice.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The picker shows only with two or more colours. It scrolls so up to two colours before the
     * selected one stay visible: position 5 scrolls to 3, position 1 to 0, and position 0 stays at
     * 0.
     */
    private void setProductColoursRecyclerView(List<Colour> colours, int position) {
        if ((colours != null) && (colours.size() > 1)) {
            ProductColoursAdapter adapter = (ProductColoursAdapter) productColoursRecyclerView.getAdapter();
            adapter.updateData(colours, position);

            int scrollToPosition = (position > 1 && position != colours.size()) ? position - 2 : (position > 0 && position != colours.size()) ? position - 1 : position;

            productColoursRecyclerView.scrollToPosition(scrollToPosition);
            productColoursRecyclerView.setVisibility(View.VISIBLE);
        } else {
            productColoursRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same scroll rule as the colour list, with -1 (no selection) mapped to 0. The prompt
     * names the country of the first selected size schema that has one; for example a selected
     * schema for a country X gives the country-specific prompt, and none gives the generic one.
     */
    private void setProductSizesRecyclerView(List<Sku> skus, int skuPosition, String sizingName) {
        if (!ProductUtils.shouldHideSkus(skus)) {
            ProductSizesAdapter adapter = (ProductSizesAdapter) productSizesRecyclerView.getAdapter();
            adapter.updateData(skus, skuPosition, sizingName);
            int scrollToPosition = (skuPosition > 1 && skuPosition != skus.size()) ? skuPosition - 2 : (skuPosition > 0 && skuPosition != skus.size()) ? skuPosition - 1 : skuPosition == -1 ? 0 : skuPosition;

            productSizesRecyclerView.scrollToPosition(scrollToPosition);
            productSizesRecyclerView.setVisibility(View.VISIBLE);
            productSelectSizeWrapper.setVisibility(View.VISIBLE);

            String countryName = "";
            for (Sku sku : skus) {
                for (SizeSchema sizeSchema : sku.getSize().getSchemas()) {
                    if (sizeSchema.getSelected() && sizeSchema.getCountry() != null) {
                        countryName = sizeSchema.getCountry();
                        break;
                    }
                }
                if (!countryName.isEmpty()) {
                    break;
                }
            }

            if (!countryName.isEmpty()) {
                productSelectSize.setText(getString(R.string.product_details_select_country_size, countryName));
            } else {
                productSelectSize.setText(getString(R.string.product_details_select_size));
            }
        } else {
            productSizesRecyclerView.setVisibility(View.GONE);
            productSelectSizeWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first selected colour, or the first colour when none is selected; the colour
     * list must not be empty.
     */
    private Colour getSelectedColour(ProductDetails productDetails) {
        for (Colour colour : productDetails.getColours()) {
            if (colour.isSelected()) {
                return colour;
            }
        }

        return productDetails.getColours().get(0);
    }

    /**
     * Returns the index of the first selected SKU, or -1 for a null or empty list or when nothing
     * is selected.
     */
    private int getSelectedSkuPosition(List<Sku> skus) {
        if (skus != null && !skus.isEmpty()) {
            for (int i = 0; i < skus.size(); i++){
                if (skus.get(i).isSelected()) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * The image width is known only after layout, so loading waits for a global layout pass. The
     * listener removes itself first so it runs once per call. The first image suited to that width
     * is loaded after its URL is cleaned.
     */
    private void setShareView(Colour colour) {
        ViewTreeObserver vto = productShareImage.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                productShareImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int scaleLength = productShareImage.getMeasuredWidth();
                List<Image> finalImages = ImageUtils.getFinalImages(colour.getImages(), scaleLength);

                if (!finalImages.isEmpty()) {
                    ImageUtils.loadInto(productShareImage, ImageUtils.cleanImageUrl(finalImages.get(0).getUrl()));
                }
            }
        });

        productShareDesigner.setText(productDetails.getDesignerName() != null ? productDetails.getDesignerName() : "");
        productShareDescription.setText(productDetails.getName() != null ? productDetails.getName() : "");
        productShareWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the dialog and opens the help page.
     */
    private void onPreOrderMoreClick(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        ViewFactory.openHelpFragment((BaseShoppingActivity) getActivity(), false);
    }

    /**
     * Builds a click-to-explain dialog for special badges. Exclusive price uses the current
     * price's original and discount values, pre-order uses a remote-config date with a bundled
     * default, and final sale uses a fixed text. An empty message leaves the badge unpadded and
     * not clickable.
     */
    private void setUpDialogForSpecialBusinessBadges(Badge businessBadge) {

        if ((businessBadge != null) && isValidSpecialBadge(businessBadge.getKey())) {

            String message = "";

            if (BadgeUtils.isExclusivePrice(businessBadge)) {
                DisplayDetailsPrice formatDisplayPrice = DetailsDataNewConverter.formatDisplayPrice(price);
                message = this.getContext().getString(R.string.exclusive_price_description,
                        this.productDetails.getDesignerName(),
                        StringUtils.toEmptyIfNull(formatDisplayPrice.getOriginalPrice()),
                        StringUtils.toEmptyIfNull(formatDisplayPrice.getDiscountPercent()),
                        this.productDetails.getDesignerName(),
                        getString(R.string.app_name));
            } else if (BadgeUtils.isPreorder(businessBadge)) {
                message = this.getContext().getString(R.string.pre_order_details,
                        RemoteConfigUtils.getString("wcs_pre_order_date", getString(R.string.pre_order_default_date)));
            } else if (BadgeUtils.isFinalSale(businessBadge)) {
                message = getString(R.string.product_non_returnable_description);
            }

            if (!message.isEmpty()) {
                final String finalMessage = message;
                productDetailsBusinessBadgeWrapper.setOnClickListener(view -> {
                    AlertDialog.Builder specialBadgeDialogBuilder = new AlertDialog.Builder(this.getContext())
                            .setTitle(businessBadge.getLabel())
                            .setMessage(finalMessage)
                            .setPositiveButton(R.string.button_ok, (dialog, which) -> dialog.dismiss());
                    // Only pre-order dialogs get the extra button that leads to help.
                    if (BadgeUtils.isPreorder(businessBadge)) {
                        specialBadgeDialogBuilder.setNeutralButton(R.string.pre_order_details_cta, (dialog, which) -> onPreOrderMoreClick(dialog));
                    }

                    AlertDialog specialBadgeDialog = specialBadgeDialogBuilder.create();

                    specialBadgeDialog.show();

                    // Fonts are applied after show, because the dialog's title and message views
                    // are looked up only after that.
                    ViewUtils.setTextViewCustomFont((TextView) specialBadgeDialog.findViewById(R.id.alertTitle));
                    ViewUtils.setTextViewCustomFont((TextView) specialBadgeDialog.findViewById(android.R.id.message));
                });

                int standardSingleMargin = (int) getResources().getDimension(R.dimen.standard_single_margin);
                productDetailsBusinessBadgeWrapper.setPadding(standardSingleMargin, 0, standardSingleMargin, 0);
                productDetailsBusinessBadgeDescription.setVisibility(View.VISIBLE);

            } else {
                productDetailsBusinessBadgeWrapper.setClickable(false);
                productDetailsBusinessBadgeWrapper.setPadding(0, 0, 0, 0);
                productDetailsBusinessBadgeDescription.setVisibility(View.GONE);
            }
        } else {
            productDetailsBusinessBadgeWrapper.setClickable(false);
            productDetailsBusinessBadgeDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one stock badge and one business badge from the list. A single-SKU layout uses the
     * sizeless row; otherwise it uses the multi-size row and clears the sizeless one.
     */
    private void setProductBadge(List<Badge> badgeViewList, boolean showSizelessBadge) {
        Badge badge = BadgeUtils.getRightStockBadge(badgeViewList);
        Badge businessBadge = BadgeUtils.getRightBusinessBadge(badgeViewList);
        showBusinessBadge(businessBadge);

        if (showSizelessBadge) {
            showSingleSkuStockBadge(badge);
        } else {
            showStockBadge(badge);
            showSingleSkuStockBadge(null);
        }
    }

    /**
     * Exclusive price counts only when the resource flag has_exclusive_price is true; final sale
     * and pre-order count whenever the key is special.
     */
    private boolean isValidSpecialBadge(String badgeKey) {
        return BadgeUtils.isSpecialBadge(badgeKey) && (
                (BadgeUtils.isExclusivePrice(badgeKey) && getContext().getResources().getBoolean(R.bool.has_exclusive_price))
                        || BadgeUtils.isFinalSale(badgeKey) || BadgeUtils.isPreorder(badgeKey));
    }

    /**
     * Plain text with no header.
     */
    private void setDetailsOnView(@NonNull TextView textView, @NonNull String text) {
        setDetailsOnView(textView, text, null);
    }

    /**
     * Plain text with an optional header.
     */
    private void setDetailsOnView(@NonNull TextView textView, @NonNull String text, TextView header) {
        setDetailsOnView(textView, text, header, false);
    }

    /**
     * Null or empty text changes nothing, so an earlier text and visibility stay. Otherwise it
     * sets the text, as HTML if asked, makes the view and header visible, and switches the text
     * direction to right-to-left when the layout direction is right-to-left.
     */
    private void setDetailsOnView(@NonNull TextView textView, @NonNull String text, TextView header, boolean isHtmlView) {
        if ((text != null) && !text.isEmpty()) {
            if (isHtmlView) {
                textView.setText(StringUtils.fromHtml(text));
            } else {
                textView.setText(text);
            }

            if (textView.getVisibility() != View.VISIBLE) {
                textView.setVisibility(View.VISIBLE);
            }

            if ((header != null) && (header.getVisibility() != View.VISIBLE)) {
                header.setVisibility(View.VISIBLE);
            }

            if (textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                textView.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        }

    }

    /**
     * With no size selected it shakes the size picker as a prompt; otherwise it passes the SKU
     * part number to the presenter.
     */
    private void addToBag() {
        Colour colour = getSelectedColour(productDetails);
        List<Sku> skus = colour.getSkus();
        int skuPosition = getSelectedSkuPosition(skus);

        if (skuPosition == -1) {
            productSizesRecyclerView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
        } else {
            String skuCode = skus.get(skuPosition).getPartNumber();
            presenter.addItemToBag(skuCode);
        }
    }

    public void showAddToBagProgress(boolean showProgress) {
        addToBagButton.showProgress(showProgress);
    }

    public void showAddToWishListProgress(boolean showProgress) {
        addToWishListButton.showProgress(showProgress);
    }

    public void showSnackbar(String message) {
        showSnackbar(message, false);
    }


    /**
     * A success snackbar gets a View action that opens the wish list and records an analytics
     * event; other messages use a plain snackbar.
     */
    public void showSnackbar(String message, boolean isSuccessSnackbar) {
        if (isSuccessSnackbar) {
            ApplicationUtils.showSnackBarWithAction(getView(), message, R.string.button_view, v -> {
                BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
                if (activity != null) {
                    activity.newFragmentTransaction(WishListNewFragment.newInstance(), WishListNewFragment.WISH_LIST_FRAGMENT_TAG, false, true);
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - view wish list snack button selected");
                }
            });
        } else {
            ApplicationUtils.showSnackbar(getView(), message);
        }
    }

    /**
     * Checks run in order: size selected, then connectivity, then authentication. A signed-out
     * user triggers sign-in and leaves the SKU pending with the presenter; an error of type 4
     * clears that pending SKU.
     */
    private void addToWishList() {
        Colour colour = getSelectedColour(productDetails);
        List<Sku> skus = colour.getSkus();
        int skuPosition = getSelectedSkuPosition(skus);

        if (skuPosition == -1) {
            productSizesRecyclerView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
        } else if (!ApplicationUtils.isConnected()){
            ViewUtils.showToast(getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
        else {
            String skuCode = skus.get(skuPosition).getPartNumber();

            if (!LegacyApiUtils.isUserAuthenticated()) {
                signInOperation = SIGN_IN_ADD_TO_WISH_LIST;
                presenter.signIn();
                presenter.setAddItemToWishListPending(skuCode);
            } else {
                presenter.addItemToWishList(skuCode);
            }
        }
    }

    /**
     * The new size chart gets the current details, and the older help screen gets none; both use
     * the same fragment tag.
     */
    private void sizeHelpButtonClick() {
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        if (ApplicationUtils.enableNewSizeChart()) {
            activity.newFragmentTransaction(SizeChartFragment.Companion.newInstance(productDetails), SizeHelpFragment.SIZE_HELP_FRAGMENT_TAG, false, true);
        } else {
            activity.newFragmentTransaction(SizeHelpFragment.newInstance(), SizeHelpFragment.SIZE_HELP_FRAGMENT_TAG, false, true);
        }
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - size chart button selected");
    }

    private String customerCareEmail;

    private String customerCarePhone;

    /**
     * The contact section is hidden when either the email or the phone number is missing, but it
     * is not shown again here.
     */
    public void setCustomerCareData(String customerCareEmail, String customerCarePhone) {
        this.customerCareEmail = customerCareEmail;
        this.customerCarePhone = customerCarePhone;
        if (StringUtils.isNullOrEmpty(customerCareEmail) || StringUtils.isNullOrEmpty(customerCarePhone)) {
            productDetailsCustomerCareWrapper.setVisibility(View.GONE);
            productDetailsCustomerCareBorder.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the last non-null price drawn, or null before any price.
     */
    public Price getCurrentPrice() {
        return this.price;
    }

    /**
     * Opens a mail app with the mailto prefix; when no app handles the intent, the address is
     * copied and a toast confirms it.
     */
    @OnClick(R.id.product_details_personal_shopper_email)
    public void onCustomerCareEmailButtonClick() {
        if (StringUtils.isNotNullOrEmpty(customerCareEmail)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse(getString(R.string.mailto_prefix).concat(customerCareEmail));
            intent.setData(data);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getString(R.string.email_us), customerCareEmail);
                clipboard.setPrimaryClip(clip);
                ViewUtils.showToast(getActivity(), R.string.email_copied, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Dials through the phone app when the device can make calls; otherwise the number is copied
     * and a toast confirms it.
     */
    @OnClick(R.id.product_details_personal_shopper_call)
    public void onCustomerCareCallButtonClick() {
        if (customerCarePhone != null && !customerCarePhone.isEmpty()) {
            if (ApplicationUtils.canMakePhoneCalls()) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(getString(R.string.tel_prefix).concat(customerCarePhone)));
                startActivity(intent);
            } else {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getString(R.string.customer_care_number), customerCarePhone);
                clipboard.setPrimaryClip(clip);
                ViewUtils.showToast(getActivity(), R.string.phone_number_copied, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Hides any earlier error and shows the spinner.
     */
    @Override
    public void onLoading() {
        super.onLoading();
        errorView.setVisibility(View.GONE);
        progressBarWrapper.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaded(boolean isProductDetailsLoaded) {
        super.onLoaded(isProductDetailsLoaded);
        errorView.setVisibility(isProductDetailsLoaded ? View.GONE : View.VISIBLE);
        progressBarWrapper.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingError() {
        // Hides the spinner and shows the error view.
        super.onLoadingError();
        progressBarWrapper.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
