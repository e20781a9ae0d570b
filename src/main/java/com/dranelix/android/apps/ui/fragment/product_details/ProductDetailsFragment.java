/*
 * Builds and drives one product's details screen: the gallery area, name, badge, price, size
 * pickers, add to bag and wish list buttons, notes, share and personal shopper contacts, tags and
 * recommendations. onCreate reads the item identifier, title, preselected SKU or SKUs, gallery
 * index and empty tabs from the saved state if there is one, and otherwise from the arguments.
 * onViewCreated asks the presenter to load data, and the presenter then calls back into the public
 * setters such as setDetailsData, setupSizeView, setupSoldAsASetViews and updateSetSizeView. A
 * product sold as a set swaps the single size spinner for a two-item layout and sets linkedPid,
 * which changes how add to bag, selection saving and the share image behave. Tapping add to bag or
 * wish list with no size chosen opens a spinner and sets a pending flag, so picking a size
 * finishes the action; closing the spinner clears the flag.
 */
package com.dranelix.android.apps.ui.fragment.product_details;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;
import com.dranelix.android.apps.ui.activity.FullScreenGalleryActivity;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.adapter.spinner.SkuSpinnerAdapter;
import com.dranelix.android.apps.ui.adapter.tag.TagAdapter;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.product_list.ProductListFragmentFactory;
import com.dranelix.android.apps.ui.fragment.wish_list.WishListFragment;
import com.dranelix.android.apps.ui.model.pojo.DisplayDetailsData;
import com.dranelix.android.apps.ui.model.pojo.DisplayDetailsDataPrice;
import com.dranelix.android.apps.ui.model.pojo.PromotionProductDetailsPojo;
import com.dranelix.android.apps.ui.model.pojo.Tag;
import com.dranelix.android.apps.ui.model.pojo.UploadInfo;
import com.dranelix.android.apps.ui.presenter.product_details.ProductDetailsPresenter;
import com.dranelix.android.apps.ui.view.BrandButton;
import com.dranelix.android.apps.ui.view.CustomSpinner;
import com.dranelix.android.apps.ui.view.RecommendationsModuleView;
import com.dranelix.android.apps.ui.view.TagItemSpacingDecoration;
import com.dranelix.android.apps.ui.view.url_span.LinkTouchMovementMethod;
import com.dranelix.android.apps.ui.view.url_span.TouchableURLSpan;
import com.dranelix.android.apps.ui.viewtag.product_details.ProductDetailsPriceViewTag;
import com.dranelix.android.apps.ui.viewtag.product_details.ProductDetailsSetItemViewTag;
import com.dranelix.android.apps.ui.viewtag.product_details.ProductDetailsSetViewTag;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.DateUtils;
import com.dranelix.android.apps.utils.ImageUtils;
import com.dranelix.android.apps.utils.RecyclerItemClick;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.UrlUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.android.apps.utils.ceddl.objects.Product;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.env.StockLevel;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.product.Sku;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the spinner events listener so that onSpinnerClosed can drop a pending add-to-bag or
 * wish-list action when the user closes a size list without choosing anything.
 */
public class ProductDetailsFragment
        extends BaseFragment<ProductDetailsFragment, ProductDetailsPresenter, ProductDetailsPresenter.Factory>
        implements CustomSpinner.OnSpinnerEventsListener {
    /**
     * Bundle key for the gallery page index, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String SELECTED_GALLERY = "SELECTED_GALLERY";
    /**
     * Bundle key for the emptyTabs list, which is saved with outState and restored in onCreate.
     */
    private static final String EMPTY_TABS = "EMPTY_TABS";
    /**
     * Serves as the default gallery index (1) and also as the start offset, in milliseconds, of
     * the tooltip fade-out animation.
     */
    private static final int DEFAULT_START_OFFSET = 1;
    /**
     * Milliseconds before the non-returnable tooltip removes itself, used with
     * timerHandler.postDelayed.
     */
    private static final int TOOLTIP_DISMISS_DELAY = 6000;

    /**
     * Set in onViewCreated and set back to null in onDestroyView; most callers call activity.get()
     * directly, so they rely on running between those two callbacks.
     */
    private WeakReference<BaseShoppingActivity> activity;

    /**
     * Filled by NapApplication.getComponent().inject(this) in onCreate and handed to the base
     * class through getPresenterFactory.
     */
    @Inject
    ProductDetailsPresenter.Factory factory;

    @BindView(R.id.details_gallery_view_placeholder)
    ViewGroup galleryPlaceholder;

    @BindView(R.id.product_details_wrapper)
    ViewGroup productDetailsWrapper;

    @BindView(R.id.product_details_divider)
    View detailsDivider;

    @BindView(R.id.product_details_name)
    TextView productDetailsName;

    @BindView(R.id.product_details_badge)
    TextView productDetailsBadge;

    @BindView(R.id.product_details_exclusive_details)
    TextView productDetailsExclusiveDetails;

    @BindView(R.id.product_details_price_wrapper)
    View productDetailsPriceWrapper;

    /**
     * Not fixed after binding: setupSoldAsASetViews points this field at the inflated set layout,
     * so later visibility changes and tooltip margin sums use the set view.
     */
    @BindView(R.id.product_details_size_spinner_wrapper)
    View skuSpinnerWrapper;

    /**
     * Non-null only after setupSoldAsASetViews has run, and set to null again in onDestroyView;
     * every set-mode path (linkedPid true) reads its top and bottom item tags.
     */
    private ProductDetailsSetViewTag setViewTag;

    /**
     * Assigned only on Lollipop and above, and both uses of it sit behind the same SDK check.
     */
    private AnimatedVectorDrawable shareAnimatedVectorDrawable;

    /**
     * Single-product spinner; addToWishList and getSelectedSku read this field even in set mode,
     * where the set layout holds the spinners that are actually used.
     */
    @BindView(R.id.product_details_size_spinner)
    CustomSpinner skuSpinner;

    @BindView(R.id.product_details_size_warning)
    TextView outOfStockWarningText;

    @BindView(R.id.product_details_size_help_text)
    View sizeHelpButtonText;

    @BindView(R.id.product_details_warning_wrapper)
    LinearLayout productWarningWrapper;

    @BindView(R.id.product_details_returns_message_title)
    TextView productReturnsMessageTitle;

    @BindView(R.id.product_details_returns_message)
    TextView productReturnsMessage;

    // Product Share views
    @BindView(R.id.details_share_wrapper)
    ViewGroup productShareWrapper;

    @BindView(R.id.product_details_share_image)
    ImageView productShareImage;

    @BindView(R.id.product_details_share_designer)
    TextView productShareDesigner;

    @BindView(R.id.product_details_share_description)
    TextView productShareDescription;

    @BindView(R.id.product_details_share_icon)
    ImageView productShareIcon;

    @BindView(R.id.product_details_editors_title)
    TextView productDetailsEditorsNotesTitle;

    @BindView(R.id.product_details_editors_notes)
    TextView productDetailsEditorsNotes;

    @BindView(R.id.product_details_size_fit)
    TextView productDetailsSizeFit;

    @BindView(R.id.product_details_size_title)
    TextView productDetailsSizeFitTitle;

    @BindView(R.id.product_details_details_title)
    TextView productDetailsDetailsNotesTitle;

    @BindView(R.id.product_details_details_notes)
    TextView productDetailsDetailsNotes;

    @BindView(R.id.product_details_additional_details_notes)
    TextView productDetailsAdditionalDetailsNotes;

    @BindView(R.id.product_details_colour_notes)
    TextView productDetailsColourNotes;

    // Personal Shopper views

    @BindView(R.id.details_personal_shopper_wrapper)
    LinearLayout personalShopperWrapper;

    @BindView(R.id.product_details_personal_shopper_email)
    ImageButton personalShopperEmail;

    @BindView(R.id.product_details_personal_shopper_call)
    ImageButton personalShopperCall;

    @BindView(R.id.product_details_personal_shopper_number)
    Button personalShopperNumber;

    //Wish list and bag views

    @BindView(R.id.bag_wish_list_button_wrapper)
    LinearLayout buttonWrapper;

    @BindView(R.id.product_details_add_to_wish_list)
    BrandButton addToWishListButton;

    @BindView(R.id.product_details_add_to_bag)
    BrandButton addToBagButton;

    @BindView(R.id.product_details_warning)
    TextView productWarning;

    @BindView(R.id.product_details_warning_description)
    ImageView productWarningDescription;

    /**
     * Inflated on demand by addTooltipToRootView and set to null in onDestroyView after its click
     * listener is removed.
     */
    private LinearLayout tooltip;

    /**
     * Bound to the main looper, so timerRunnable runs on the UI thread when the tooltip dismiss
     * delay ends.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one field instance so that the postDelayed in addTooltipToRootView and the
     * removeCallbacks calls in removeTooltip and onDestroyView refer to the same Runnable.
     */
    Runnable timerRunnable = () -> removeTooltip();
    /**
     * Set to true when the tooltip is added and to false when it is removed; the info icon's click
     * listener reads it to choose between showing and hiding.
     */
    private boolean isTooltipDisplayed;


    @BindView(R.id.details_recommendations_wrapper)
    LinearLayout recommendationsWrapper;

    @BindView(R.id.details_recommendations_loading)
    View productDetailsRecommendationsLoading;

    @BindView(R.id.details_recommendations_first)
    RecommendationsModuleView productDetailsRecommendationsFirst;

    @BindView(R.id.details_recommendations_second)
    RecommendationsModuleView productDetailsRecommendationsSecond;

    // Error
    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.view_error)
    View errorView;

    @BindView(R.id.view_error_text_top)
    TextView errorViewTextTop;

    @BindView(R.id.view_error_text_bottom)
    TextView errorViewTextBottom;

    @BindView(R.id.view_fragment_border)
    View toolbarBorder;

    @BindView(R.id.details_eip_message)
    View productDetailsEipMessageWrapper;

    @BindView(R.id.details_tags_recycler_view)
    RecyclerView tagsRecyclerView;

    @BindView(R.id.eip_message_icon)
    ImageView productDetailsEipMessageIcon;

    @BindView(R.id.eip_message_text)
    TextView productDetailsEipMessageText;

    /**
     * Starts as the title argument and is replaced by the designer name in setDetailsData;
     * getTitle returns it for the toolbar.
     */
    private String fragmentTitle;
    private ItemIdentifier itemIdentifier;
    /**
     * ID of the chosen single-product SKU; setSelectedSku updates it and updateSpinner uses it to
     * preselect a size after a restore.
     */
    private String sku;
    /**
     * For sets: index 0 holds the top item's SKU ID and index 1 the bottom's, with null where that
     * item has no size chosen yet.
     */
    private ArrayList<String> skus;
    /**
     * Gallery page to show. It comes from the saved state or the default of 1, and
     * onActivityResult updates it when the full-screen gallery returns.
     */
    private int galleryImagePosition;
    /**
     * True once setupSoldAsASetViews runs; it switches add to bag, selection saving, name display,
     * size wrapper visibility and the share image to set behaviour.
     */
    private boolean linkedPid;
    /**
     * Never null after onCreate, because a missing saved list is replaced with an empty one.
     */
    private ArrayList<String> emptyTabs;
    /**
     * Pending flag: set when the wish list tap opened the spinner, and used by onItemSelected to
     * retry addToWishList once a size is picked.
     */
    private boolean buttonWishListPressed;
    /**
     * Pending flag: set by performSpinnerClick so that choosing a size goes straight back into
     * addToBag.
     */
    private boolean buttonBagPressed;
    /**
     * Null until setDetailsData runs; the share, email and size help handlers dereference it, so
     * they expect data to have loaded.
     */
    private DisplayDetailsData displayDetailsData;

    /**
     * The argument keys written here must match those read in onCreate and written in
     * onSaveInstanceState.
     */
    public static ProductDetailsFragment newInstance(ItemIdentifier itemIdentifier, String designer) {
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        bundle.putString("FRAGMENT_TITLE", designer);
        productDetailsFragment.setArguments(bundle);

        return productDetailsFragment;
    }

    /**
     * Adds a SKU ID that setupSizeView preselects in the single-product spinner when the product
     * has more than one size.
     */
    public static ProductDetailsFragment newInstance(ItemIdentifier itemIdentifier, String designer, String sku) {
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        bundle.putString("FRAGMENT_TITLE", designer);
        bundle.putString("SKU", sku);
        productDetailsFragment.setArguments(bundle);

        return productDetailsFragment;
    }

    /**
     * For sets: updateSetSizeView uses element 0 for the top item and element 1 for the bottom
     * item, and only when the list holds more than one entry.
     */
    public static ProductDetailsFragment newInstance(ItemIdentifier itemIdentifier, String designer,
                                                     ArrayList<String> skuList) {
        ProductDetailsFragment productDetailsFragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        bundle.putString("FRAGMENT_TITLE", designer);
        bundle.putStringArrayList("SKUS", skuList);
        productDetailsFragment.setArguments(bundle);

        return productDetailsFragment;
    }

    @Override
    protected ProductDetailsPresenter.Factory getPresenterFactory() {
        return factory;
    }

    /**
     * The resource bool split_details_page picks the landscape wrapper layout over the portrait
     * one.
     */
    @Override
    protected int getLayoutId() {
        return getContext().getResources().getBoolean(R.bool.split_details_page) ? R.layout
                .fragment_product_details_landscape_wrapper : R.layout.fragment_product_details_portrait_wrapper;
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    public String getTitle() {
        return this.fragmentTitle;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    @OnClick(R.id.product_details_size_help_text)
    public void onSizeHelpButtonClick() {
        sizeHelpButtonClick();
    }

    /**
     * Picks the contact address by channel: intl, then am, and apac for everything else. It needs
     * displayDetailsData and its display price to be loaded.
     */
    @OnClick(R.id.product_details_personal_shopper_email)
    public void onPersonalShopperEmailButtonClick() {
        Country country = presenter.getCountry();
        String contactEmail;
        if (country.getChannel().isIntl()) {
            contactEmail = getString(R.string.personal_shopper_email_intl);
        } else if (country.getChannel().isAm()) {
            contactEmail = getString(R.string.personal_shopper_email_am);
        } else {
            contactEmail = getString(R.string.personal_shopper_email_apac);
        }
        String emailSubject = getString(R.string.personal_shopper_email_subject);
        String designer = displayDetailsData.getDesigner();
        String name = displayDetailsData.getName();
        String price = displayDetailsData.getDisplayPrice().getPrice();
        String url = UrlUtils.generatePidUrl(presenter.getProductId());
        // The product block is designer, name and price on separate lines, then a blank line and
        // the product URL.
        String productInfo = designer.concat("\n")
                .concat(name).concat("\n")
                .concat(price).concat("\n\n")
                .concat(url);
        // In a mailto URI an unescaped '&' would begin a new header field and '+' may be read as a
        // space, so both are percent-encoded in the product block, for example "Bags & Co" becomes
        // "Bags %26 Co".
        productInfo = productInfo.replace("&", "%26");
        productInfo = productInfo.replace("+", "%2B");
        String emailBody = getString(R.string.personal_shopper_email_body, productInfo, presenter.getAccountName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Subject and body are joined into the mailto query string and handed to ACTION_VIEW, so a
        // mail app opens with them filled in.
        Uri data = Uri.parse("mailto:" +
                contactEmail +
                "?subject=" +
                emailSubject +
                "&body=" +
                emailBody);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.product_details_personal_shopper_call)
    public void onPersonalShopperCallButtonClick() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getPersonalShopperNumber()));
        startActivity(intent);
    }

    @OnClick(R.id.product_details_personal_shopper_number)
    public void onPersonalShopperNumberButtonClick() {
        // Copies the number to the clipboard and confirms with a toast;
        // updatePersonalShopperVisibility shows this button only on devices that cannot place
        // calls.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.personal_shopper_number), getPersonalShopperNumber());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), R.string.personal_shopper_number_copied, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.product_details_share_wrapper)
    public void onShareButtonClick() {
        // Plays the share icon animation only where the drawable was loaded, meaning Lollipop and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shareAnimatedVectorDrawable.start();
        }

        // A set shares its designer, name and price through sharePidsFromSet with no single
        // product ID; a single product also passes displayDetailsData.getProductId().
        if (itemIdentifier.isSet()) {
            presenter.sharePidsFromSet(displayDetailsData.getDesigner(), displayDetailsData.getName(), displayDetailsData
                    .getDisplayPrice()
                    .getPrice());
        } else {
            presenter.sharePid(displayDetailsData.getDesigner(), displayDetailsData.getName(), displayDetailsData.getDisplayPrice()
                    .getPrice(), displayDetailsData.getProductId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills the factory field, which getPresenterFactory returns.
        NapApplication.getComponent().inject(this);

        init();

        // Saved state wins over the arguments; both carry the same keys, so a restored fragment
        // keeps its title, identifier and SKU choices.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        fragmentTitle = bundle.getString("FRAGMENT_TITLE", "");
        itemIdentifier = (ItemIdentifier) bundle.getSerializable("ITEM_IDENTIFIER");
        sku = bundle.getString("SKU");
        skus = bundle.getStringArrayList("SKUS");
        // The default of 1 is used on the first launch, when no saved gallery index exists.
        galleryImagePosition = bundle.getInt(SELECTED_GALLERY, DEFAULT_START_OFFSET);

        ArrayList<String> stringArrayList = bundle.getStringArrayList(EMPTY_TABS);
        emptyTabs = stringArrayList == null ? new ArrayList<>() : stringArrayList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cast to BaseShoppingActivity, so the host activity must be of that type.
        activity = new WeakReference<>((BaseShoppingActivity) getActivity());

        // Sizes the gallery placeholder before loading starts, so the area is reserved before the
        // gallery fragment fills it.
        prepareGalleryPlaceholder();

        presenter.loadData(itemIdentifier);

        presenter.prepareSizeHelpView(sizeHelpButtonText);
        presenter.prepareRecommendationView(productDetailsRecommendationsFirst, productDetailsRecommendationsSecond);

        // Swaps in the animated share drawable that onShareButtonClick starts on Lollipop and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shareAnimatedVectorDrawable =
                    (AnimatedVectorDrawable) getActivity().getDrawable(R.drawable.ic_share);
            productShareIcon.setImageDrawable(shareAnimatedVectorDrawable);
        }
    }

    /**
     * Sets the gallery height from its width so the product image keeps its aspect ratio, with
     * room added underneath.
     */
    private void prepareGalleryPlaceholder() {
        // Skipped only on a tablet in landscape; every other combination sizes the placeholder.
        if(!presenter.isTablet() || !isLandscape()) {
            // Waits for a global layout pass because getWidth is still 0 before the view has been
            // measured.
            ViewUtils.autoOnGlobalLayoutListener(galleryPlaceholder, () -> {
                ViewGroup.LayoutParams layoutParams = galleryPlaceholder.getLayoutParams();
                // The density is multiplied before the cast to int, so a density of 3.0 gives 72
                // px and 2.625 gives 63 px. This height is reserved below the image for the page
                // indicator.
                float indicatorHeight = (int) (ViewUtils.getDisplayDensity() * 24);

                // The ratio is a boxed Float and may be null; falling back to 1 makes the image
                // area square.
                Float ratio = ImageUtils.Ratio.PRODUCT.getValue();
                if(ratio == null) {
                    ratio = 1f;
                }

                // Width divided by ratio plus the indicator height, each cut to an int; for
                // example a width of 1080 and ratio 1 at density 3 gives 1080 + 72 = 1152 px, and
                // a ratio of 0.75 gives 1440 + 72.
                layoutParams.height = (int) (galleryPlaceholder.getWidth() / ratio) + (int)indicatorHeight;

                galleryPlaceholder.setLayoutParams(layoutParams);
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The toolbar shows the argument title at first; setDetailsData later replaces it with the
        // designer.
        activity.get().setToolbarTitle(getTitle());
        activity.get().onDataLoading();

        // Logs the page load with the first PID of the identifier.
        AnalyticsUtils.getInstance().trackEvent(activity.get().getCurrentFragment(),
                                                "Product page - loaded",
                                                "PID",
                                                itemIdentifier.getFirstPid());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reattached on every resume; setOnClickListener replaces the old listener, so listeners
        // do not pile up.
        addToBagButton.setOnClickListener(v -> addToBag());
        addToWishListButton.setOnClickListener(v -> addToWishList());

        // In debug builds a long press on add to bag shows the chosen SKU ID, or both set SKU IDs,
        // in a toast.
        if (ApplicationUtils.isDebug()) {
            addToBagButton.setOnLongClickListener(v -> {
                if (getSelectedSku() != null) {
                    if (!linkedPid) {
                        Toast.makeText(getActivity(), "SKU - " + getSelectedSku().getSkuId(),
                                       Toast.LENGTH_SHORT).show();
                    } else {
                        // Set mode always builds a two-element list from getSelectedSkus, top
                        // first.
                        List<Sku> skuList = getSelectedSkus();
                        Toast.makeText(getActivity(),
                                       "SKUS - " + skuList.get(0).getSkuId() + ", " + skuList.get(1).getSkuId(),
                                       Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            });
        }
    }

    /**
     * Single product: with no size chosen it opens the spinner, and with an out-of-stock size it
     * reports that and shows a toast. Set: it opens the first spinner that lacks a size. Example:
     * nothing chosen, tap opens the top spinner; picking a top size calls addToBag again, which
     * opens the bottom one; picking that adds both.
     */
    private void addToBag() {
        if (!linkedPid) {
            SkuSpinnerAdapter skuSpinnerAdapter = (SkuSpinnerAdapter) skuSpinner.getAdapter();
            // isSelected comes from the adapter, not the spinner position, because a spinner
            // always has some position even when nothing was chosen.
            if (skuSpinnerAdapter.isSelected()) {
                if(!skuSpinnerAdapter.isOutOfStock()) {
                    presenter.addToBag(getSelectedSku());
                } else {
                    presenter.addToBagOutOfStock(getSelectedSku());
                    Toast.makeText(getActivity(),
                            getString(R.string.product_error_stock),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                // Also sets buttonBagPressed, so the item chosen in onItemSelected calls addToBag
                // again.
                performSpinnerClick(skuSpinner);
            }
        } else {
            // Set mode reads both adapters from the set view tag, so setupSoldAsASetViews and
            // updateSetSizeView must already have run.
            SkuSpinnerAdapter topAdapter = getSpinnerAdapter(setViewTag.setTopViewTag);
            SkuSpinnerAdapter bottomAdapter = getSpinnerAdapter(setViewTag.setBottomViewTag);

            if(!topAdapter.isSelected()) {
                performSpinnerClick(getSetSpinner(setViewTag.setTopViewTag));
            } else if(!bottomAdapter.isSelected()) {
                performSpinnerClick(getSetSpinner(setViewTag.setBottomViewTag));
            } else if(topAdapter.isOutOfStock() || bottomAdapter.isOutOfStock())  {
                Toast.makeText(getActivity(),
                        getString(R.string.product_set_error_stock),
                        Toast.LENGTH_SHORT).show();
            } else {
                presenter.addToBag(getSelectedSkus());
            }
        }
    }

    /**
     * The parameter shadows the skuSpinner field: performClick opens the spinner that was passed
     * in, while getSelectedSku reads the single-product field.
     */
    private void performSpinnerClick(CustomSpinner skuSpinner) {
        skuSpinner.performClick();
        buttonBagPressed = true;
        Toast.makeText(getActivity(), getString(R.string.product_error_size), Toast.LENGTH_SHORT).show();
        // Reports the attempt to add with no size chosen, after the spinner has opened and the
        // toast is shown.
        presenter.addToBagNoSize(getSelectedSku());
    }

    /**
     * Works on the single spinner only; setupSoldAsASetViews hides the wish list button in set
     * mode.
     */
    private void addToWishList() {
        SkuSpinnerAdapter skuSpinnerAdapter = (SkuSpinnerAdapter) skuSpinner.getAdapter();
        if (skuSpinnerAdapter.isSelected()) {
            presenter.addToWishList(getSelectedSku());
        } else {
            skuSpinner.performClick();
            buttonWishListPressed = true;
            presenter.addToWishListNoSize(getSelectedSku());
            Toast.makeText(getActivity(), getString(R.string.product_error_size), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the presenter to show or hide the progress state on the bag button (isBag true) or
     * the wish list button.
     */
    public void showButtonProgress(boolean isBag, boolean show) {
        if (isBag) {
            addToBagButton.showProgress(show);
        } else {
            addToWishListButton.showProgress(show);
        }
    }

    /**
     * A wish list message gets a "view" action that opens the wish list; a bag message is a plain
     * snackbar.
     */
    public void showSnackbar(boolean isBag, String message) {
        if (!isBag) {
            ApplicationUtils.showSnackBarWithAction(getView(), message, R.string.button_view, v -> {
                // The action runs later, so the host activity is looked up again and checked for
                // null rather than captured.
                BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
                if (activity != null) {
                    activity.newFragmentTransaction(WishListFragment.newInstance(),
                            WishListFragment.WISH_LIST_FRAGMENT_TAG, false, true);
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(),
                            "Product page - view wish list snack button selected");
                }
            });
        } else {
            ApplicationUtils.showSnackbar(getView(), message);
        }
    }

    /**
     * Removes listeners and pending tooltip callbacks before unbinding drawables, then calls
     * presenter.onDestroy and drops the activity reference; super runs last so the bound views are
     * still there while this happens.
     */
    @Override
    public void onDestroyView() {
        // Dropping the set view tag makes set-mode code that runs after this point unable to reach
        // the set views.
        setViewTag = null;
        addToWishListButton.clearCallbacksAndListeners();
        addToBagButton.clearCallbacksAndListeners();
        productWarningDescription.setOnClickListener(null);
        if (tagsRecyclerView != null) {
            RecyclerItemClick.remove(tagsRecyclerView);
        }

        if (tooltip != null) {
            tooltip.setOnClickListener(null);
            tooltip = null;
        }

        if (skuSpinner != null) {
            skuSpinner.clearListeners();
        }

        // Cancels any pending timerRunnable, so removeTooltip does not fire after the views are
        // gone.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }

        ViewUtils.unbindDrawables(getRootView());

        presenter.onDestroy();
        activity = null;

        super.onDestroyView();
    }

    /**
     * Writes the same keys that onCreate reads, so a recreated fragment restores its title,
     * identifier and SKU choices.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("FRAGMENT_TITLE", fragmentTitle);
        outState.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        outState.putString("SKU", sku);
        outState.putStringArrayList("SKUS", skus);
        // Asks the presenter for the live gallery index, so pages the user swiped to since the
        // last onActivityResult are kept.
        outState.putInt(SELECTED_GALLERY, presenter.getCurrentGalleryImageIndex());
        outState.putSerializable(EMPTY_TABS, emptyTabs);
    }

    /**
     * Returns the item at the spinner's current position, or null when the spinner or its adapter
     * is missing; it does not check the adapter's isSelected flag, so callers that need a real
     * choice check that first.
     */
    private Sku getSelectedSku() {
        return skuSpinner != null && skuSpinner.getAdapter() != null ?
                ((SkuSpinnerAdapter) skuSpinner.getAdapter()).getItem(skuSpinner.getSelectedItemPosition())
                        :
                        null;
    }

    /**
     * Element 0 is the top set item and element 1 the bottom one, each taken at its spinner's
     * current position.
     */
    private List<Sku> getSelectedSkus() {
        List<Sku> skuList = new ArrayList<>();
        skuList.add(getSpinnerAdapter(setViewTag.setTopViewTag).getItem(getSetSpinner(setViewTag.setTopViewTag)
                                                                                .getSelectedItemPosition()));
        skuList.add(getSpinnerAdapter(setViewTag.setBottomViewTag).getItem(getSetSpinner(setViewTag.setBottomViewTag)
                                                                                   .getSelectedItemPosition()));
        return skuList;
    }

    /**
     * Records an ID only for a slot whose adapter is marked selected; for example, with a top size
     * picked and no bottom size, skus becomes [topId, null].
     */
    private void setSelectedSkus() {
        List<Sku> skuList = getSelectedSkus();

        ArrayList<String> skuArrayList = new ArrayList<>(2);
        // add(index, …) on a new list just appends in order, giving exactly two entries.
        skuArrayList.add(0, getSpinnerAdapter(setViewTag.setTopViewTag).isSelected() ? skuList.get(0).getSkuId() : null);
        skuArrayList.add(1, getSpinnerAdapter(setViewTag.setBottomViewTag).isSelected() ? skuList.get(1)
                .getSkuId() : null);
        skus = skuArrayList;
    }

    /**
     * Only the ID is kept, because it is saved in outState and matched against SKU IDs in
     * updateSpinner.
     */
    private void setSelectedSku(Sku sku) {
        this.sku = sku.getSkuId();
    }

    /**
     * Returns the field itself, not a copy, so changes made by callers are what
     * onSaveInstanceState writes.
     */
    public ArrayList<String> getEmptyTabs() {
        return emptyTabs;
    }

    /**
     * Hides price, badge, size picker and buttons, leaving only the warning row visible.
     */
    public void setProductNotVisible() {
        productDetailsPriceWrapper.setVisibility(View.GONE);
        productDetailsBadge.setVisibility(View.GONE);
        skuSpinnerWrapper.setVisibility(View.GONE);
        buttonWrapper.setVisibility(View.GONE);

        productWarningWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the non-returnable text and an info icon that toggles the explanation tooltip.
     */
    public void setProductNonReturnable() {
        productWarning.setText(R.string.product_non_returnable);
        productWarningDescription.setVisibility(View.VISIBLE);
        // isTooltipDisplayed decides whether a tap adds the tooltip or removes it.
        productWarningDescription.setOnClickListener(v -> {
                    if (!isTooltipDisplayed) {
                        addTooltipToRootView();
                    } else {
                        removeTooltip();
                    }
                }
        );

        productWarningWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a raw map from product ID to promotional text; it has one entry when the brand is
     * Brand.MRP and is empty for every other brand.
     */
    public HashMap getPromotionalProducts(Brand brand) {
        HashMap<Integer, PromotionProductDetailsPojo> promotionProductsList = new HashMap<>();

        // Enum constants are compared by identity.
        if (brand == Brand.MRP) {
            PromotionProductDetailsPojo promotionProductDetailsPojo = new PromotionProductDetailsPojo();
            promotionProductDetailsPojo.setPromotionalText("Please contact Example Partner Ltd. to place an order");
            promotionProductDetailsPojo.setPromotionalActionText("<i><a href=\"mailto:orders@partner.example\">orders@partner.example</a></i> | <i><a href=\"tel:+44(0) 20 7946 0000\">+44(0) 20 7946 0000</a></i>");

            promotionProductsList.put(722933, promotionProductDetailsPojo);
        }

        return promotionProductsList;
    }

    /**
     * Hides the bag and wish list buttons and shows the warning row as a promotion. If no entry
     * exists for the first PID the text stays as it was, but the styling below is still applied.
     */
    public void setPromotionalProduct() {
        buttonWrapper.setVisibility(View.GONE);
        // Looks up the entry by the identifier's first PID in the map built for the current brand.
        PromotionProductDetailsPojo promotionProductDetailsPojo = (PromotionProductDetailsPojo) getPromotionalProducts(presenter.getBrand()).get(itemIdentifier.getFirstPid());
        if (promotionProductDetailsPojo != null) {
            // The plain text and the HTML action line are joined with a line break and parsed into
            // spans, so the mail and phone links become touchable.
            productWarning.setText(TouchableURLSpan.parseSafeHtml(promotionProductDetailsPojo.getPromotionalText() + "<br/>" + promotionProductDetailsPojo.getPromotionalActionText()));
        }
        productWarning.setBackgroundResource(R.color.product_promotional_warning);
        // The link movement method makes the parsed links react to taps inside the TextView.
        productWarning.setMovementMethod(LinkTouchMovementMethod.getInstance());
        productWarning.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.standard_text_size));
        StringUtils.setUpCustomLinks(productWarning, false, "Product page - promotion link press");

        // Equal top and bottom padding of one double margin, with no side padding.
        int padding = (int) getResources().getDimension(R.dimen.standard_double_margin);
        productWarning.setPadding(0, padding, 0, padding);
        productWarning.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        productWarningWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the tooltip, places it in the details wrapper beside the info icon, fades it in and
     * schedules its removal after TOOLTIP_DISMISS_DELAY.
     */
    private void addTooltipToRootView() {
        // Inflated with a null parent, so the layout params are built below instead of coming from
        // XML.
        tooltip = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.tooltip_view, null);
        TextView description = (TextView) tooltip.findViewById(R.id.tooltip_text);
        description.setText(getString(R.string.product_non_returnable_description));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                                                                                           .WRAP_CONTENT, ViewGroup
                                                                                           .LayoutParams.WRAP_CONTENT);
        // A right margin of the icon width plus a double margin keeps the bubble just left of the
        // icon.
        layoutParams.rightMargin = productWarningDescription.getWidth() + (int) getResources().getDimension(R.dimen
                                                                                                                   .standard_double_margin);
        // A negative bottom margin pulls the bubble down over the warning row; for example, a 32
        // px double margin and a 100 px wrapper give -64 - 50 = -114.
        layoutParams.bottomMargin = -(int) getResources().getDimension(R.dimen.standard_double_margin) * 2 -
                productWarningWrapper.getHeight() / 2;
        // When the size picker is visible the bubble moves down again by its height plus a single
        // margin; for example, 120 + 16 takes -114 to -250.
        if (skuSpinnerWrapper.getVisibility() == View.VISIBLE) {
            layoutParams.bottomMargin -= skuSpinnerWrapper.getHeight() + (int) getResources().getDimension(R.dimen
                                                                                                                   .standard_single_margin);
        }
        // Anchoring above the notes tabs and left of the info icon only works inside a
        // RelativeLayout parent, which these params assume.
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.fragment_product_details_notes_tabs);
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.product_details_warning_description);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Index -1 appends the tooltip as the last child, so it draws over its siblings.
        productDetailsWrapper.addView(tooltip, -1, layoutParams);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        animation.setStartOffset(0);

        tooltip.startAnimation(animation);
        isTooltipDisplayed = true;
        // Auto-dismiss; removeTooltip cancels this callback when the user closes the tooltip
        // sooner.
        timerHandler.postDelayed(timerRunnable, TOOLTIP_DISMISS_DELAY);

        tooltip.setOnClickListener(v -> removeTooltip());
    }

    /**
     * Called by the timer and by taps on the tooltip or the icon; the guard skips the work once
     * the activity is finishing or the views are gone.
     */
    final void removeTooltip() {
        if (getActivity() != null && !getActivity().isFinishing() && tooltip != null && productDetailsWrapper != null) {
            // runOnUiThread keeps the view changes on the UI thread and runs them at once if
            // already there.
            getActivity().runOnUiThread(() -> {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                animation.setStartOffset(DEFAULT_START_OFFSET);

                tooltip.startAnimation(animation);
                // The view is removed straight after the fade-out starts, with the animation
                // offset of 1 ms.
                productDetailsWrapper.removeView(tooltip);

                isTooltipDisplayed = false;
                // Cancels the timer so that a manual dismiss is not followed by a second scheduled
                // removal.
                timerHandler.removeCallbacks(timerRunnable);
            });
        }
    }

    /**
     * Updates the main price row, using the normal layout rather than the compact set layout.
     */
    public void setDetailsDataPrice(DisplayDetailsDataPrice displayDetailsDataPrice) {
        updateDetailsDataPrice(displayDetailsDataPrice, new
                               ProductDetailsPriceViewTag(productDetailsPriceWrapper), false);
    }

    /**
     * Shared by the main price and each set item's price; forSetPrice makes the text smaller and
     * aligns it to the start for the compact set rows.
     */
    private void updateDetailsDataPrice(final DisplayDetailsDataPrice displayDetailsDataPrice,
                                        ProductDetailsPriceViewTag priceViewTag, boolean forSetPrice) {

        // If the fragment is detached or being removed, don't update the UI
        if (isDetached() || isRemoving()) {
            // Returns when the fragment is detached or being removed, so a late presenter callback
            // does not touch views that are going away.
            return;
        }

        String originalPrice = displayDetailsDataPrice.getOriginalPrice();
        String price = displayDetailsDataPrice.getPrice();

        // A non-null original price means a sale: price and approximate price turn sale red, and
        // the struck-through original price and the discount are shown.
        if (originalPrice != null) {
            priceViewTag.price.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_sale_red));
            priceViewTag.approximatePrice.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_sale_red));
            priceViewTag.saleOriginalPrice.setText(originalPrice);
            // The strike-through flag is added to the flags read from the price view, not from
            // saleOriginalPrice.
            priceViewTag.saleOriginalPrice.setPaintFlags(priceViewTag.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            priceViewTag.saleOriginalPrice.setVisibility(View.VISIBLE);
            priceViewTag.saleDiscount.setText(displayDetailsDataPrice.getDiscount());
            priceViewTag.saleDiscount.setVisibility(View.VISIBLE);
        } else {
            // For non-sale prices a resource flag chooses between sale red and dark text, and the
            // sale extras are hidden.
            if (getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
                priceViewTag.price.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_sale_red));

            } else {
                priceViewTag.price.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
            }
            priceViewTag.saleOriginalPrice.setVisibility(View.GONE);
            priceViewTag.saleDiscount.setVisibility(View.GONE);
        }

        priceViewTag.price.setText(price);
        priceViewTag.price.setVisibility(View.VISIBLE);
        priceViewTag.approximatePrice.setVisibility(View.VISIBLE);

        // Set rows use the medium text size for price, original price and discount, and align to
        // the start.
        if (forSetPrice) {
            priceViewTag.priceWrapper.setGravity(Gravity.START);

            float priceTextSize = getResources().getDimension(R.dimen.medium_text_size);
            priceViewTag.price.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
            priceViewTag.saleOriginalPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
            priceViewTag.saleDiscount.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
        }

        priceViewTag.priceWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps the same price wrapper again to reach its approximate price view and fills it through
     * a format string.
     */
    public void setApproximatePrice(String approximatePrice) {
        ProductDetailsPriceViewTag priceViewTag = new ProductDetailsPriceViewTag(productDetailsPriceWrapper);
        priceViewTag.approximatePrice.setText(getString(R.string.product_approximate_price, approximatePrice));
    }

    /**
     * Does nothing unless the product is EIP exclusive; otherwise it builds the end time from the
     * public upload day and part of day and shows the EIP or non-EIP message.
     */
    public void setEIPMessage() {
        if (isEIPExclusive()) {
            DateUtils dateUtils = DateUtils.getInstance();
            UploadInfo uploadInfo = dateUtils.getUploadInfo(UploadInfo.UploadType.PUBLIC);
            // ZH and DE join day name and part of day with no space; every other language uses one
            // space.
            String separator = " ";
            if (presenter.getLanguageAppSetting().get() == Language.ZH ||
                    presenter.getLanguageAppSetting().get() == Language.DE) {
                separator = "";
            }
            // The end time is day name, separator and part-of-day name, taken from the public
            // upload info.
            String endTime = dateUtils.getDayOfWeekName(uploadInfo.getDay()) + separator + dateUtils.getPartOfDayName
                    (uploadInfo.getTime());

            String eipLabelMessage;
            int iconImage;
            if (presenter.isEip()) {
                // Convert integer colour into hex to be passed into format.
                int colour = ContextCompat.getColor(getContext(), R.color
                        .eip_accent);
                // getColor returns ARGB, %X prints it in hex and substring(2) drops the alpha
                // byte; for example opaque 0xFF112233 gives "FF112233" and then "112233".
                String accentColourHex = String.format("%X", colour).substring(2);

                eipLabelMessage = getString(R.string.eip_message_details_page, accentColourHex, endTime);
                iconImage = R.drawable.ic_eip_account_icon;
            } else {
                eipLabelMessage = getString(R.string.non_eip_message_details_page, endTime);
                iconImage = R.drawable.ic_error_outline;
            }

            // The icon is only set and shown when the brand's isMrp is true; for other brands just
            // the text appears.
            if (presenter.getBrand().isMrp()) {
                productDetailsEipMessageIcon.setImageResource(iconImage);
                productDetailsEipMessageIcon.setVisibility(View.VISIBLE);
            }
            productDetailsEipMessageText.setText(StringUtils.fromHtml(eipLabelMessage));

            productDetailsEipMessageWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Main data callback from the presenter. It first shows the EIP message and the gallery,
     * stores the data, tells the activity that loading finished, hides the error view and sets the
     * designer as the title, then fills each section.
     */
    public void setDetailsData(DisplayDetailsData data) {
        setEIPMessage();
        presenter.prepareGalleryFragment(galleryPlaceholder, galleryImagePosition);

        displayDetailsData = data;

        // Passes null to onDataLoaded and then hides the error view.
        activity.get().onDataLoaded(null);
        errorView.setVisibility(View.GONE);
        fragmentTitle = data.getDesigner();
        activity.get().setToolbarTitle(fragmentTitle);

        // In set mode the name is not shown here, so setupSoldAsASetViews must have run earlier
        // for the set to hide it.
        if (!linkedPid) {
            productDetailsName.setText(data.getName());
            productDetailsName.setVisibility(View.VISIBLE);
        }

        String badge = data.getBadge();
        // This local shadows the field of the same name and holds only the display price.
        DisplayDetailsDataPrice displayDetailsData = data.getDisplayPrice();
        boolean hasExclusivePrice = displayDetailsData.getOriginalPrice() != null &&
                !displayDetailsData.getOriginalPrice().isEmpty() && displayDetailsData.getDiscount() != null &&
                !displayDetailsData.getDiscount().isEmpty();
        // The exclusive-price text needs three things: the badge must match the exclusive-price
        // badge label, ignoring case; both original price and discount must be non-empty; and the
        // has_exclusive_price resource must be true.
        if (StringUtils.getRightBadge(Badge.from(Badge.PP_EXCLUSIVE_PRICE.type)).equalsIgnoreCase(badge) && hasExclusivePrice && getResources().getBoolean(R.bool.has_exclusive_price)) {
            String details = getActivity().getString(R.string
                                                             .exclusive_price_description, data.getDesigner(),
                                                     displayDetailsData.getOriginalPrice(),
                                                     displayDetailsData.getDiscountPercent(), data.getDesigner(),
                                                     getString(R.string.app_name));
            productDetailsExclusiveDetails.setText(StringUtils.fromHtml(details));

            productDetailsExclusiveDetails.setMovementMethod(LinkTouchMovementMethod.getInstance());
            productDetailsExclusiveDetails.setVisibility(View.VISIBLE);
            StringUtils.setUpCustomLinks(productDetailsExclusiveDetails, true, "");
        } else {
            productDetailsExclusiveDetails.setVisibility(View.GONE);
        }

        // The badge is only ever made visible here; an empty badge leaves whatever visibility the
        // view already had.
        if (!StringUtils.isNullOrEmpty(badge)) {
            productDetailsBadge.setText(badge);
            productDetailsBadge.setVisibility(View.VISIBLE);
        }

        updatePersonalShopperVisibility();

        // EIP-exclusive products get no share section.
        if (!presenter.isEipExclusive()) {
            productShareDesigner.setText(data.getDesigner());
            productShareDescription.setText(data.getName());
            productShareWrapper.setVisibility(View.VISIBLE);
        }

        detailsDivider.setVisibility(View.VISIBLE);
        recommendationsWrapper.setVisibility(View.VISIBLE);

        String editorsNotes = data.getEditorsComments();
        if (editorsNotes != null && !editorsNotes.isEmpty()) {
            productDetailsEditorsNotesTitle.setVisibility(View.VISIBLE);
            productDetailsEditorsNotes.setText(StringUtils.fromHtml(editorsNotes));
            productDetailsEditorsNotes.setMovementMethod(LinkTouchMovementMethod.getInstance());
            productDetailsEditorsNotes.setVisibility(View.VISIBLE);
            StringUtils.setUpCustomLinks(productDetailsEditorsNotes, true, "Product page - editors notes shown here link press");
        } else {
            productDetailsEditorsNotesTitle.setVisibility(View.GONE);
            productDetailsEditorsNotes.setVisibility(View.GONE);
        }

        String sizeFit = data.getSizeFit();
        if (sizeFit != null && !sizeFit.isEmpty()) {
            productDetailsSizeFitTitle.setVisibility(View.VISIBLE);
            productDetailsSizeFit.setText(StringUtils.fromHtml(sizeFit));
            productDetailsSizeFit.setVisibility(View.VISIBLE);
        } else {
            productDetailsSizeFitTitle.setVisibility(View.GONE);
            productDetailsSizeFit.setVisibility(View.GONE);
        }

        String longDescription = data.getLongDesc();
        if (longDescription != null && !longDescription.isEmpty()) {
            productDetailsDetailsNotesTitle.setVisibility(View.VISIBLE);
            productDetailsDetailsNotes.setText(StringUtils.fromHtml(longDescription));
            productDetailsDetailsNotes.setMovementMethod(LinkTouchMovementMethod.getInstance());
            productDetailsDetailsNotes.setVisibility(View.VISIBLE);
            StringUtils.setUpCustomLinks(productDetailsDetailsNotes, true, "Product page - long description link press");
        } else {
            productDetailsDetailsNotesTitle.setVisibility(View.GONE);
            productDetailsDetailsNotes.setVisibility(View.GONE);
        }

        String additionalDetails = data.getAdditionalDetails();
        if (additionalDetails != null && !additionalDetails.isEmpty()) {

            productDetailsAdditionalDetailsNotes.setText(additionalDetails);
            productDetailsAdditionalDetailsNotes.setVisibility(View.VISIBLE);
        } else {
            productDetailsAdditionalDetailsNotes.setVisibility(View.GONE);
        }

        String colourText = data.getColour();
        if (colourText != null && !colourText.isEmpty()) {
            productDetailsColourNotes.setText(colourText);
            productDetailsColourNotes.setVisibility(View.VISIBLE);
        } else {
            productDetailsColourNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Only EIP customers see the personal shopper row. A device that can call gets the call button
     * and the number button stays hidden; a device that cannot call gets the number button for
     * copying instead.
     */
    public void updatePersonalShopperVisibility() {
        if (presenter.isEip()) {
            // canMakePhoneCalls is checked twice with opposite results, so exactly one of the call
            // button and the number button is visible.
            personalShopperCall.setVisibility(ApplicationUtils.canMakePhoneCalls() ?
                                                      View.VISIBLE : View.GONE);
            personalShopperNumber.setText(getPersonalShopperNumber());
            personalShopperNumber.setVisibility(ApplicationUtils.canMakePhoneCalls() ?
                                                        View.GONE : View.VISIBLE);

            personalShopperWrapper.setVisibility(View.VISIBLE);
        } else {
            personalShopperWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to set mode: sets linkedPid, replaces the size row with the two-item set layout at
     * the same position, links its size help to the shared handler and hides the wish list button.
     */
    public void setupSoldAsASetViews() {
        linkedPid = true;

        // The child index keeps the set layout in the same place among its siblings.
        ViewGroup sizeSpinnerWrapper = (ViewGroup) skuSpinnerWrapper.getParent();
        int index = sizeSpinnerWrapper.indexOfChild(skuSpinnerWrapper);
        sizeSpinnerWrapper.removeView(skuSpinner);
        // Inflating with the parent and attachToRoot false gives the new view matching layout
        // params; addView then inserts it at the saved index.
        skuSpinnerWrapper = getActivity().getLayoutInflater().inflate(R.layout.view_product_details_set,
                                                                      sizeSpinnerWrapper,
                                                                      false);
        sizeSpinnerWrapper.addView(skuSpinnerWrapper, index);
        setViewTag = new ProductDetailsSetViewTag(skuSpinnerWrapper);

        // The set layout's size help opens the same size help fragment as the single-product
        // button.
        setViewTag.setSizeHelp.setOnClickListener(v -> sizeHelpButtonClick());

        // Hidden because addToWishList works only with the single-product spinner.
        addToWishListButton.setVisibility(View.GONE);
    }

    /**
     * Fills the set total; a sale shows the original price struck through and the sale price
     * beside it, otherwise only the price.
     */
    public void updateSetTotalPrice(DisplayDetailsDataPrice displayDetailsData) {
        String originalPrice = displayDetailsData.getOriginalPrice();
        String price = displayDetailsData.getPrice();

        // A non-null original price counts as a sale here, as in updateDetailsDataPrice.
        if (originalPrice != null) {
            setViewTag.setTotalPrice.setText(originalPrice);
            setViewTag.setTotalPrice.setPaintFlags(setViewTag.setTotalPrice.getPaintFlags() | Paint
                    .STRIKE_THRU_TEXT_FLAG);

            setViewTag.setTotalSalePrice.setText(price);
            setViewTag.setTotalSalePrice.setVisibility(View.VISIBLE);
        } else {
            setViewTag.setTotalSalePrice.setVisibility(View.GONE);
            setViewTag.setTotalPrice.setText(displayDetailsData.getPrice());
        }

    }

    /**
     * Called once for each set item; the item whose ID equals the first entry of productIdList
     * fills the top row and any other item fills the bottom row.
     */
    public void updateSetSizeView(DisplayDetailsData ceddlData, List<Integer> productIdList,
                                  ImageUrlFactory imageUrlFactory) {
        // Compares int to int after unboxing the list entry.
        if (ceddlData.getProductId() == productIdList.get(0).intValue()) {
            setupSetSizeView(setViewTag.setTopViewTag, ceddlData, imageUrlFactory,
                    skus != null && skus.size() > 1 ? skus.get(0) : null);
        } else {
            setupSetSizeView(setViewTag.setBottomViewTag, ceddlData, imageUrlFactory,
                    skus != null && skus.size() > 1 ? skus.get(1) : null);
        }
    }

    /**
     * Fills one set row: the compact price, the image, the title and a spinner preselected with
     * selectedSku where it matches.
     */
    private void setupSetSizeView(ProductDetailsSetItemViewTag setItemViewTag, DisplayDetailsData ceddlData,
                                  ImageUrlFactory imageUrlFactory, String selectedSku) {
        updateDetailsDataPrice(ceddlData.getDisplayPrice(), new
                ProductDetailsPriceViewTag(setItemViewTag.priceViewTag), true);
        ImageUtils.loadInto(setItemViewTag.setImageView,
                ImageUtils.getImageUrl(imageUrlFactory, ceddlData.getProductId()));
        setItemViewTag.setTitle.setText(ceddlData.getName());
        updateSpinner(ceddlData.getSkuList(), setItemViewTag.setSizeSpinner, setItemViewTag.warningText, selectedSku);
    }

    /**
     * For a single product it loads the normal product image. For a set it loads the set image
     * URL, and the lambda passed to loadInto reloads the single-product URL.
     */
    public void setupShareImageView(int cloudinaryId, ImageUrlFactory imageUrlFactory) {
        ImageUtils.loadInto(productShareImage, linkedPid ? ImageUtils.getImageSetUrl(imageUrlFactory, cloudinaryId) :
                ImageUtils.getImageUrl(imageUrlFactory, cloudinaryId), () -> {
            // The lambda does nothing in single-product mode.
            if (linkedPid) {
                ImageUtils.loadInto(productShareImage, ImageUtils.getImageUrl(imageUrlFactory,
                                                                              cloudinaryId), true, true);
            }
        });
    }

    private CustomSpinner getSetSpinner(ProductDetailsSetItemViewTag viewTag) {
        return viewTag.setSizeSpinner;
    }

    private SkuSpinnerAdapter getSpinnerAdapter(ProductDetailsSetItemViewTag viewTag) {
        return (SkuSpinnerAdapter) getSetSpinner(viewTag).getAdapter();
    }

    /**
     * Fills the single-product spinner, preselecting the restored or passed-in sku.
     */
    public void setupSizeView(List<Sku> skuList) {
        updateSpinner(skuList, skuSpinner, outOfStockWarningText, sku);
    }

    /**
     * True only for a list of exactly one SKU whose display size equals the localised one_size
     * string, ignoring case.
     */
    private boolean isOneSizeOnlyProduct(List<Sku> skuList) {
        return skuList.size() == 1 && StringUtils.displayCorrectSkuSize(skuList.get(0).getDisplaySize())
                .equalsIgnoreCase(getResources().getString(R.string.one_size));
    }

    /**
     * Creates a new adapter, preselects selectedSku when there is more than one SKU, and then
     * installs the listeners that record choices and carry on pending actions.
     */
    private void updateSpinner(List<Sku> skuList, CustomSpinner spinner, TextView outOfStock, String selectedSku) {
        // If the fragment is detached or being removed, don't update the UI
        if (isDetached() || isRemoving()) {
            // Returns when the fragment is detached or being removed, so no adapter is built for
            // views that are going away.
            return;
        }

        // The adapter is built with activity.get(), so the activity reference must still be set.
        SkuSpinnerAdapter skuSpinnerAdapter = new SkuSpinnerAdapter(activity.get(),
                                                                    android.R.layout.simple_spinner_dropdown_item,
                                                                    skuList);
        spinner.setAdapter(skuSpinnerAdapter);
        // With a single SKU no match is needed, because selectSku(null, …) then selects index 0
        // itself.
        if (selectedSku != null && skuList.size() > 1) {
            for (int i = 0; i < skuList.size(); i++) {
                if (skuList.get(i).getSkuId().equals(selectedSku)) {
                    skuSpinnerAdapter.setSelectedSkuPosition(i);
                    break;
                }
            }
        }

        // A position of -1 means nothing is preselected; otherwise the spinner moves there without
        // animation.
        if (skuSpinnerAdapter.getSelectedSkuPosition() != -1) {
            selectSku(skuSpinnerAdapter.getItem(skuSpinnerAdapter.getSelectedSkuPosition()),
                      skuSpinnerAdapter, outOfStock);
            spinner.setSelection(skuSpinnerAdapter.getSelectedSkuPosition(), false);
        } else {
            selectSku(null, skuSpinnerAdapter, outOfStock);
        }
        // Registers this fragment for open and close events, so onSpinnerClosed can clear pending
        // flags.
        spinner.setSpinnerEventsListener(this);
        // Each choice marks the adapter, updates the stock warning, saves the SKU choice, carries
        // on any pending bag or wish list tap and logs the size.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                skuSpinnerAdapter.setSelectedSkuPosition(position);
                Sku selectedSku = skuSpinnerAdapter.getItem(position);
                selectSku(selectedSku, skuSpinnerAdapter, outOfStock);

                // Set mode saves both slots through setSelectedSkus; single mode saves just this
                // ID.
                if (linkedPid) {
                    setSelectedSkus();
                } else {
                    setSelectedSku(selectedSku);
                }

                // Each flag is cleared before its action runs again, so one tap leads to at most
                // one retry per choice, and the bag flag is checked first.
                if (buttonBagPressed) {
                    buttonBagPressed = false;
                    addToBag();
                } else if (buttonWishListPressed) {
                    buttonWishListPressed = false;
                    addToWishList();
                }

                // Reports the chosen size to the presenter before the analytics event below.
                presenter.trackCeddlSizeSelected(selectedSku);

                Map<String, Object> customParams = new HashMap<>();
                customParams.put("PID", String.valueOf(itemIdentifier.getFirstPid()));
                customParams.put("Size", selectedSku.getDisplaySize());
                customParams.put("LinkedPIDs", linkedPid);
                AnalyticsUtils.getInstance().trackEvent(activity.get().getCurrentFragment(),
                        "Product page - size selected",
                        customParams);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                //Do nothing
            }
        });

        // Hide the spinner wrapper if there is only one size, and that size is called One Size
        if (!linkedPid && (skuList.size() > 1 || !isOneSizeOnlyProduct(skuList))) {
            // Examples: two SKUs show the row; one SKU named One Size leaves it as is; one SKU
            // named M shows it; an empty list also shows it. Set mode never shows the single row
            // here.
            skuSpinnerWrapper.setVisibility(View.VISIBLE);
        }

        // The buttons only appear once a spinner has been filled.
        buttonWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Closing the list without a choice cancels the pending action, so a later unrelated choice
     * does not add to bag on its own.
     */
    @Override
    public void onSpinnerClosed() {
        buttonBagPressed = false;
        buttonWishListPressed = false;
    }

    /**
     * A non-null SKU marks the adapter selected and shows the warning only when it is out of
     * stock. A null SKU with exactly one item selects that item, which recurses once; with zero or
     * several items the adapter is marked unselected.
     */
    private void selectSku(Sku sku, SkuSpinnerAdapter adapter, TextView outOfStock) {
        if (sku != null) {
            adapter.setIsSelected(true);
            adapter.notifyDataSetChanged();
            if (sku.getStockLevel() == StockLevel.OUT_OF_STOCK) {
                adapter.setOutOfStock(true);
                outOfStock.setVisibility(View.VISIBLE);
            } else {
                adapter.setOutOfStock(false);
                outOfStock.setVisibility(View.GONE);
            }
        } else {
            // For a one-item list the recursive call receives a non-null SKU, so it ends after one
            // step.
            if (adapter.getCount() == 1) {
                adapter.setSelectedSkuPosition(0);
                selectSku(adapter.getItem(adapter.getSelectedSkuPosition()), adapter, outOfStock);
            } else {
                adapter.setIsSelected(false);
            }
        }
    }

    /**
     * Picks up the page the user ended on in the full-screen gallery and passes it to the
     * presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled results are ignored, and the default index of 1 is
        // used if the extra is missing.
        if (resultCode == Activity.RESULT_OK && requestCode == FullScreenGalleryActivity.CURRENT_IMAGE_REQUEST) {
            galleryImagePosition = data.getIntExtra(FullScreenGalleryActivity.CURRENT_IMAGE_INDEX, 1);
            presenter.setGalleryPageIndex(galleryImagePosition);
        }
    }

    /**
     * Channel first, then country: intl uses the GB number or the other number, am uses the US or
     * other number, and everything else uses the HK or other APAC number.
     */
    private String getPersonalShopperNumber() {
        Country country = presenter.getCountry();
        return country.getChannel().isIntl() ?
                country.getCountryIso().equals("GB") ?
                        getString(R.string.personal_shopper_phone_intl_uk) :
                        getString(R.string.personal_shopper_phone_intl_other) :
                country.getChannel().isAm() ?
                        country.getCountryIso().equals("US") ?
                                getString(R.string.personal_shopper_phone_am_us) :
                                getString(R.string.personal_shopper_phone_am_other) :
                        country.getCountryIso().equals("HK") ?
                                getString(R.string.personal_shopper_phone_apac_hk) :
                                getString(R.string.personal_shopper_phone_apac_other);
    }

    /**
     * Does nothing once the activity is gone or finishing, or the fragment is detached or being
     * removed; otherwise it tells the activity and shows the error view.
     */
    public void onDataLoadError(Throwable throwable) {
        if (activity.get() != null && !activity.get().isFinishing() && !isDetached() && !isRemoving()) {
            activity.get().onDataLoadingApiError(null);

            // The cast requires the throwable to be an ApiException.
            ApiException exception = (ApiException) throwable;

            // Only INVALID_JSON swaps in the empty-list texts; other error types keep the error
            // view's existing text.
            if (exception.type == ApiException.ErrorType.INVALID_JSON) {
                errorViewTextTop.setText(R.string.product_list_error_empty_list_top);
                errorViewTextBottom.setText(R.string.product_list_error_empty_list_bottom);
            }
            errorView.setVisibility(View.VISIBLE);
        }
    }

    public void showElectronicsReturnsMessage() {
        productReturnsMessageTitle.setVisibility(View.VISIBLE);
        productReturnsMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Shows tags in a horizontal list; a tap position is looked up in the same tags list given to
     * the adapter.
     */
    public void tagsLoaded(List<Tag> tags) {
        tagsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagsRecyclerView.addItemDecoration(new TagItemSpacingDecoration(getContext()));
        tagsRecyclerView.setAdapter(new TagAdapter(tags));
        // RecyclerItemClick.remove in onDestroyView undoes this registration.
        RecyclerItemClick.add(tagsRecyclerView).setOnItemClickListener((parent, position, v) -> {
            Tag tag = tags.get(position);
            onTagItemClick(tag);
        });
    }

    /**
     * Category tags open a product list by category and designer tags open one by designer, each
     * titled with the tag name.
     */
    private void onTagItemClick(Tag tag) {
        if (tag.getTagType().isCategory()) {
            activity.get().newFragmentTransaction(
                    ProductListFragmentFactory.newInstanceByCategory(tag.getId(), tag.getName(), false),
                    tag.getName(), false, true);
        } else if (tag.getTagType().isDesigner()) {
            activity.get().newFragmentTransaction(
                    ProductListFragmentFactory.newInstanceByDesigner(tag.getId(), tag.getName()),
                    tag.getName(),
                    false, true);
        } else {
            // Any tag type that is neither category nor designer throws here.
            throw new IllegalStateException();
        }
    }

    public void onRecommendationsLoaded() {
        productDetailsRecommendationsLoading.setVisibility(View.GONE);
    }

    /**
     * Opens size help with the current details data and logs it to both analytics and the
     * presenter; the single-product button and the set layout button both lead here.
     */
    private void sizeHelpButtonClick() {
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        activity.newFragmentTransaction(SizeHelpFragment.newInstance(displayDetailsData),
                SizeHelpFragment.SIZE_HELP_FRAGMENT_TAG, false,
                true);
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(),
                                                "Product page - size chart button selected");
        presenter.trackCeddlSizeHelpSelected();
    }

    /**
     * A disabled bag button shows the coming soon subtext; enabling it clears the subtext by
     * passing null.
     */
    public void enableAddToBagButton(boolean enable) {
        addToBagButton.setEnabled(enable);
        addToBagButton.showSubText(enable ? null : getString(R.string.item_coming_soon));
    }

    public boolean isEIPExclusive() {
        return presenter.isEipExclusive();
    }

    public Product getProductCeddlData() {
        return presenter.getProductCeddlData();
    }

}
