/*
 * Shows a product page and lets the user pick a size, add the product to the bag or wish list,
 * share it, or contact a personal shopper. The fragment reads an item identifier and any
 * preselected SKU ids from its arguments or saved state, then asks its presenter to load the
 * product in onViewCreated. Public methods such as setDetailsData, setupSizeView,
 * setupSoldAsASetViews and updateSetSizeView take loaded data and fill the views. Size spinners
 * drive the bag and wish-list buttons: pressing a button with no size chosen opens the spinner and
 * sets a pending flag, and the next selection resumes the action. For products sold as a set, the
 * single size area is swapped for a two-spinner layout, and the chosen top and bottom SKU ids are
 * kept in one list that survives recreation. Recommendations are requested once, the first time
 * the scroll view reaches its exact bottom.
 */
package com.dranelix.android.apps.ui.fragment.product_details.legacy;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.dranelix.android.apps.ui.fragment.product_details.AbstractProductDetailsFragment;
import com.dranelix.android.apps.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.apps.ui.model.pojo.DisplayDetailsData;
import com.dranelix.android.apps.ui.model.pojo.DisplayDetailsPrice;
import com.dranelix.android.apps.ui.model.pojo.PromotionProductDetailsPojo;
import com.dranelix.android.apps.ui.model.pojo.Tag;
import com.dranelix.android.apps.ui.model.pojo.UploadInfo;
import com.dranelix.android.base.ui.presenter.product_details.legacy.ProductDetailsOldPresenter;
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
import com.dranelix.android.apps.utils.ProductUtils;
import com.dranelix.android.apps.utils.RecyclerItemClick;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.UrlUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.android.apps.utils.ceddl.objects.Product;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.env.StockLevel;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.product.Sku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the spinner events listener so that closing a size spinner drops a pending bag or
 * wish-list action, and the scroll listener so that recommendations load once the page is scrolled
 * to the end.
 */
public class ProductDetailsOldFragment extends AbstractProductDetailsFragment<ProductDetailsOldFragment, ProductDetailsOldPresenter,
        ProductDetailsOldPresenter.Factory> implements CustomSpinner.OnSpinnerEventsListener, ViewTreeObserver.OnScrollChangedListener {

    /**
     * Bundle key for the emptyTabs list, which onCreate reads back and onSaveInstanceState writes
     * out under the same key.
     */
    private static final String EMPTY_TABS = "EMPTY_TABS";

	/**
	 * Bundle key for the gallery image index that is restored in onCreate and passed to
	 * prepareGalleryFragment.
	 */
	private static final String SELECTED_GALLERY = "SELECTED_GALLERY";

	/**
	 * Has two uses: it is the gallery index used when no index was saved or returned, and it is
	 * the fade-out start offset in milliseconds in removeTooltip.
	 */
	private static final int DEFAULT_START_OFFSET = 1;

	/**
	 * Milliseconds before the non-returnable tooltip dismisses itself, so it closes six seconds
	 * after it appears.
	 */
	private static final int TOOLTIP_DISMISS_DELAY = 6000;

    /**
     * Holds the bag and wish-list buttons. It is hidden for personal-shopper-only, promotional and
     * not-visible products, but updateSpinner shows it again each time it runs.
     */
    @BindView(R.id.bag_wish_list_button_wrapper)
    LinearLayout buttonWrapper;

    /**
     * Hidden by setDetailsData once data arrives and shown by onDataLoadError.
     */
    @BindView(R.id.view_error)
    View errorView;

    /**
     * Its text is replaced only for INVALID_JSON errors; for any other error type it keeps
     * whatever the layout sets.
     */
    @BindView(com.dranelix.R.id.view_error_text_top)
    TextView errorViewTextTop;

    @BindView(com.dranelix.R.id.view_error_text_bottom)
    TextView errorViewTextBottom;

    /**
     * Used as the out-of-stock warning in single-product mode; selectSku shows it only when the
     * selected SKU has StockLevel.OUT_OF_STOCK.
     */
    @BindView(R.id.product_details_size_warning)
    TextView outOfStockWarningText;

    /**
     * Size spinner for a single product. updateSpinner gives it a SkuSpinnerAdapter, and
     * getSelectedSku, addToBag and addToWishList cast its adapter to that type.
     */
    @BindView(R.id.product_details_size_spinner)
    CustomSpinner skuSpinner;

    /**
     * Not final: setupSoldAsASetViews removes this view from its parent and puts the inflated set
     * layout in its place, so afterwards this field refers to the set layout.
     */
    @BindView(R.id.product_details_size_wrapper)
    View sizeWrapper;

    /**
     * Handed to the presenter in onViewCreated; clicks on it open the size help page.
     */
    @BindView(R.id.product_details_size_help_text)
    View sizeHelpButtonText;

    /**
     * Its click listeners are attached in onResume and removed by clearCallbacksAndListeners in
     * onStop, so they exist only between those two calls.
     */
    @BindView(R.id.product_details_add_to_bag)
    BrandButton addToBagButton;

    @BindView(R.id.product_details_divider)
    View detailsDivider;

    /**
     * Visible only for personal-shopper-only products or when the presenter reports EIP; hidden
     * otherwise.
     */
    @BindView(R.id.details_personal_shopper_wrapper)
    LinearLayout personalShopperWrapper;

    @BindView(R.id.details_personal_shopper_title)
    TextView personalShopperTitle;

    @BindView(R.id.product_details_personal_shopper_call)
    ImageButton personalShopperCall;

    @BindView(R.id.product_details_personal_shopper_email)
    ImageButton personalShopperEmail;

    /**
     * Shows the personal shopper number as a button that copies it. It is visible only on devices
     * that cannot make phone calls, which is the opposite rule to the call button.
     */
    @BindView(R.id.product_details_personal_shopper_number)
    Button personalShopperNumber;

    @BindView(R.id.details_personal_shopper_schedule)
    TextView personalShopperCallSchedule;

    @BindView(R.id.product_details_exclusive_details)
    TextView productDetailsExclusiveDetails;

    /**
     * setDetailsData always makes this wrapper visible, even when there are no editor's notes;
     * only the title and text inside it are hidden.
     */
    @BindView(R.id.fragment_product_details_notes)
    View productDetailsEditorNotesWrapper;

    @BindView(R.id.product_details_editors_title)
    TextView productDetailsEditorsNotesTitle;

    @BindView(R.id.product_details_details_title)
    TextView productDetailsDetailsNotesTitle;

    @BindView(R.id.product_details_details_notes)
    TextView productDetailsDetailsNotes;

    @BindView(R.id.product_details_additional_details_notes)
    TextView productDetailsAdditionalDetailsNotes;

    @BindView(R.id.product_details_colour_notes)
    TextView productDetailsColourNotes;

    /**
     * Spannable link that opens size help. It is shown only when size-and-fit text exists and the
     * size area is visible at the moment setDetailsData runs.
     */
    @BindView(R.id.product_details_view_measurements)
    TextView viewMeasurements;

    @BindView(R.id.product_details_size_title)
    TextView productDetailsSizeFitTitle;

    @BindView(R.id.product_details_size_fit)
    TextView productDetailsSizeFit;

    @BindView(R.id.eip_message_icon)
    ImageView productDetailsEipMessageIcon;

    @BindView(R.id.eip_message_text)
    TextView productDetailsEipMessageText;

    @BindView(R.id.details_eip_message)
    View productDetailsEipMessageWrapper;

    /**
     * Shows the badge text from the details data; hidden when that text is null or empty.
     */
    @BindView(R.id.product_details_badge)
    TextView productDetailsBadge;

    /**
     * Shared by the non-returnable message and the promotional message. setPromotionalProduct also
     * changes its background, size, padding and gravity.
     */
    @BindView(R.id.product_details_warning)
    TextView productWarning;

    @BindView(R.id.product_details_returns_message_title)
    TextView productReturnsMessageTitle;

    @BindView(R.id.product_details_returns_message)
    TextView productReturnsMessage;

    /**
     * Icon next to the non-returnable warning; tapping it shows or hides the tooltip.
     */
    @BindView(R.id.product_details_warning_description)
    ImageView productWarningDescription;

    @BindView(R.id.product_details_warning_wrapper)
    LinearLayout productWarningWrapper;

    /**
     * The tooltip is added to this group with RelativeLayout rules that refer to sibling ids, so
     * those rules only place it correctly when the ids belong to children of this group.
     */
    @BindView(R.id.product_details_wrapper)
    ViewGroup productDetailsWrapper;

    @BindView(R.id.product_details_share_designer)
    TextView productShareDesigner;

    @BindView(R.id.product_details_share_description)
    TextView productShareDescription;

    @BindView(R.id.product_details_share_image)
    ImageView productShareImage;

    /**
     * Holds shareAnimatedVectorDrawable, which restarts on each share tap.
     */
    @BindView(R.id.product_details_share_icon)
    ImageView productShareIcon;

    @BindView(R.id.details_share_wrapper)
    ViewGroup productShareWrapper;

    /**
     * Loading indicator for recommendations, hidden by onRecommendationsLoaded.
     */
    @BindView(R.id.details_recommendations_loading)
    View productDetailsRecommendationsLoading;

    @BindView(R.id.details_recommendations_first)
    RecommendationsModuleView productDetailsRecommendationsFirst;

    @BindView(R.id.details_recommendations_second)
    RecommendationsModuleView productDetailsRecommendationsSecond;

	/**
	 * The scroll listener is registered on its ViewTreeObserver in onViewCreated. It is removed
	 * after the first time the bottom is reached, or in onDestroyView.
	 */
	@BindView(R.id.scrollView)
	ScrollView scrollView;

    /**
     * Horizontal list of category and designer tags, filled by tagsLoaded.
     */
    @BindView(R.id.details_tags_recycler_view)
    RecyclerView tagsRecyclerView;

    @BindView(R.id.details_tags_border_top)
    View tagsBorderTop;

    @BindView(R.id.details_tags_border_bottom)
    View tagsBorderBottom;

    @BindView(R.id.product_details_add_to_wish_list)
    BrandButton addToWishListButton;

    /**
     * Filled by the component injection in onCreate; getPresenterFactory returns it, so it is only
     * non-null after that call.
     */
    @Inject
    ProductDetailsOldPresenter.Factory factory;

    /**
     * Selected SKU id for a single product. It is restored from arguments or saved state, used by
     * setupSizeView to preselect a size, and overwritten on each selection.
     */
    private String sku;

    /**
     * For sets: entry 0 is the top item's SKU id and entry 1 the bottom item's. Either entry is
     * null until that side is chosen, and updateSetSizeView reads it only when it holds more than
     * one entry.
     */
    private ArrayList<String> skus;

    /**
     * Never null after onCreate, because a missing saved list is replaced by an empty one.
     */
    private ArrayList<String> emptyTabs;

	/**
	 * Gallery page to show. It is captured from the presenter in onPause, updated from the
	 * full-screen gallery result, and passed to prepareGalleryFragment by setDetailsData.
	 */
	private int galleryImagePosition;

    /**
     * Pending flag: set when the bag button opens a spinner because no size was chosen. The next
     * onItemSelected clears it and runs addToBag again; onSpinnerClosed also clears it.
     */
    private boolean buttonBagPressed;

    /**
     * Same pending mechanism as buttonBagPressed, but for the wish-list button.
     */
    private boolean buttonWishListPressed;

    /**
     * True once setupSoldAsASetViews has run. It switches add-to-bag to the two set spinners,
     * hides the product name, stores selections in skus instead of sku, and loads the set image
     * when sharing.
     */
    private boolean linkedPid;

	private ItemIdentifier itemIdentifier;

    /**
     * Set by setDetailsData. The email, share and size-help handlers dereference it, so they need
     * details to have loaded first.
     */
    private DisplayDetailsData displayDetailsData;

    /**
     * Created by setupSoldAsASetViews and set to null in onStop. The set methods (addToBag in set
     * mode, getSelectedSkus, updateSetTotalPrice, updateSetSizeView) dereference it.
     */
    private ProductDetailsSetViewTag setViewTag;

    /**
     * Obtained in onViewCreated and set on productShareIcon; onShareButtonClick starts it.
     */
    private AnimatedVectorDrawable shareAnimatedVectorDrawable;

    /**
     * The inflated tooltip while it exists. addTooltipToRootView creates it and onPause drops its
     * click listener and sets it to null.
     */
    private LinearLayout tooltip;

	private boolean isTooltipDisplayed;

	/**
	 * Bound to the main looper, so timerRunnable runs on the UI thread, where the tooltip view can
	 * be removed.
	 */
	Handler timerHandler = new Handler(Looper.getMainLooper());

	/**
	 * Posted with TOOLTIP_DISMISS_DELAY so the tooltip closes itself; removeTooltip and onPause
	 * cancel it.
	 */
	Runnable timerRunnable = this::removeTooltip;

    /**
     * The "ITEM_IDENTIFIER" and "FRAGMENT_TITLE" keys must match the keys onCreate reads back; no
     * size is preselected with this variant.
     */
    @NonNull
    public static ProductDetailsOldFragment newInstance(@NonNull ItemIdentifier itemIdentifier, @NonNull String fragmentTitle) {
        ProductDetailsOldFragment productDetailsFragment = new ProductDetailsOldFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        bundle.putString("FRAGMENT_TITLE", fragmentTitle);
        productDetailsFragment.setArguments(bundle);
        return productDetailsFragment;
    }

    /**
     * Adds "SKU" so that setupSizeView can preselect that size on a single-product page.
     */
    public static ProductDetailsOldFragment newInstance(@NonNull ItemIdentifier itemIdentifier, @NonNull String fragmentTitle, @NonNull String selectedSku) {
        ProductDetailsOldFragment productDetailsFragment = new ProductDetailsOldFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        bundle.putString("FRAGMENT_TITLE", fragmentTitle);
        bundle.putString("SKU", selectedSku);
        productDetailsFragment.setArguments(bundle);
        return productDetailsFragment;
    }

    /**
     * Adds "SKUS" for a set. updateSetSizeView takes entry 0 for the top item and entry 1 for the
     * bottom item, and only when the list has more than one entry.
     */
    public static ProductDetailsOldFragment newInstance(@NonNull ItemIdentifier itemIdentifier, @NonNull String fragmentTitle, @NonNull ArrayList<String> skuList) {
        ProductDetailsOldFragment productDetailsFragment = new ProductDetailsOldFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        bundle.putString("FRAGMENT_TITLE", fragmentTitle);
        bundle.putStringArrayList("SKUS", skuList);
        productDetailsFragment.setArguments(bundle);
        return productDetailsFragment;
    }

    @Override
    protected ProductDetailsOldPresenter.Factory getPresenterFactory() {
        return factory;
    }

    @OnClick(R.id.product_details_size_help_text)
    public void onSizeHelpButtonClick() {
        sizeHelpButtonClick();
    }

    /**
     * Builds a mailto URI addressed to the personal shopper for this country and product type,
     * with the subject and a body that names the designer, product, price and product URL. If no
     * app can handle the intent, the address is copied to the clipboard and a toast says so.
     */
    @OnClick(R.id.product_details_personal_shopper_email)
    public void onPersonalShopperEmailButtonClick() {
        Country country = presenter.getCountry();
        String personalShopperEmailAddress = ProductUtils.getPersonalShopperEmail(country, getContext(), ProductUtils.getPersonalShopperType(presenter.getProductId(), getContext()));
        final String subject = getString(R.string.personal_shopper_email_subject);
        final String brand = displayDetailsData.getDesigner();
        final String product = displayDetailsData.getName();
        final String price = displayDetailsData.getDisplayPrice().getPrice();
        final String productUrl = UrlUtils.generatePidUrl(presenter.getProductId());
        // Joins designer, name and price one per line, then a blank line and the URL. After that
        // "&" becomes %26 and "+" becomes %2B, so "A&B" is sent as "A%26B" and is not taken as a
        // new query parameter or a space.
        String productData = brand.concat("\n").concat(product).concat("\n")
                .concat(price).concat("\n\n").concat(productUrl)
                .replace("&", "%26").replace("+", "%2B");
        final String body = getString(R.string.personal_shopper_email_body, productData, presenter.getAccountName());

        Intent personalShopperEmailIntent = new Intent(Intent.ACTION_VIEW);
        // Subject and body are joined into the URI as they are; only the two characters above were
        // escaped.
        Uri data = Uri.parse(getString(R.string.mailto_prefix)
                + personalShopperEmailAddress
                + "?subject="
                + subject
                + "&body="
                + body);
        personalShopperEmailIntent.setData(data);
        try {
            startActivity(personalShopperEmailIntent);
        } catch (ActivityNotFoundException e) {
            // Fallback when no activity handles the mailto intent: the user still gets the
            // address, on the clipboard.
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(getString(R.string.personal_shopper_email), personalShopperEmailAddress);
            clipboard.setPrimaryClip(clip);
            ViewUtils.showToast(getActivity(), R.string.email_copied, Toast.LENGTH_SHORT);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    @OnClick(R.id.product_details_personal_shopper_call)
    public void onPersonalShopperCallButtonClick() {
        Intent personalShopperCallIntent = new Intent(Intent.ACTION_DIAL);
        personalShopperCallIntent.setData(Uri.parse(getString(R.string.tel_prefix)
                .concat(ProductUtils.getPersonalShopperNumber(presenter.getCountry(), getContext(), ProductUtils.getPersonalShopperType(presenter.getProductId(), getContext())))));
        startActivity(personalShopperCallIntent);
    }

    /**
     * Copies the personal shopper number and confirms with a toast. The button that triggers this
     * is visible only on devices that cannot make calls.
     */
    @OnClick(R.id.product_details_personal_shopper_number)
    public void onPersonalShopperNumberButtonClick() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.personal_shopper_number), ProductUtils.getPersonalShopperNumber(presenter.getCountry(), getContext(), ProductUtils.getPersonalShopperType(presenter.getProductId(), getContext())));
        clipboard.setPrimaryClip(clip);
        ViewUtils.showToast(getActivity(), R.string.phone_number_copied, Toast.LENGTH_SHORT);
    }

    /**
     * Plays the share icon animation, then shares either all products of the set or this single
     * product with its id, using designer, name and price from displayDetailsData.
     */
    @OnClick(R.id.details_share_wrapper)
    public void onShareButtonClick() {
        shareAnimatedVectorDrawable.start();
        // share as a set
        if (itemIdentifier.isSet()) {
            presenter.sharePidsFromSet(displayDetailsData.getDesigner(), displayDetailsData.getName(),
                    displayDetailsData.getDisplayPrice().getPrice());
        } else {
            presenter.sharePid(displayDetailsData.getDesigner(), displayDetailsData.getName(),
                    displayDetailsData.getDisplayPrice().getPrice(), displayDetailsData.getProductId());
        }
    }

    /**
     * Injects dependencies before init so that the presenter factory is available. Saved state
     * takes precedence over arguments because onSaveInstanceState writes the same keys with the
     * current values; for example, a size picked before a rotation comes back as "SKU". The
     * gallery index defaults to 1.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NapApplication.getComponent().inject(this);
        init();
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        fragmentTitle = args.getString("FRAGMENT_TITLE", "");
        itemIdentifier = (ItemIdentifier) args.getSerializable("ITEM_IDENTIFIER");
        sku = args.getString("SKU");
        skus = args.getStringArrayList("SKUS");
        galleryImagePosition = args.getInt(SELECTED_GALLERY, DEFAULT_START_OFFSET);
        ArrayList<String> list = args.getStringArrayList(EMPTY_TABS);
        emptyTabs = list != null ? list : new ArrayList<>();
    }

    /**
     * Order of steps: the gallery placeholder is sized before loading starts, the presenter then
     * loads the item and wires the size help and recommendation views, and finally the share icon
     * and the scroll listener for lazy recommendations are set up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
	    prepareGalleryPlaceholder();
        presenter.loadData(itemIdentifier);
        presenter.prepareSizeHelpView(sizeHelpButtonText);
        presenter.prepareRecommendationView(productDetailsRecommendationsFirst, productDetailsRecommendationsSecond,
                productDetailsRecommendationsLoading);
        shareAnimatedVectorDrawable = (AnimatedVectorDrawable) getActivity().getDrawable(R.drawable.ic_share);
        productShareIcon.setImageDrawable(shareAnimatedVectorDrawable);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

	/**
	 * Skipped on tablets in landscape. Otherwise, after layout, when the placeholder width is
	 * known, its height is set to width divided by the product image ratio plus the page indicator
	 * height. If the ratio were 0.75, a 1080 px width at density 3.0 would give 1440 + 72 = 1512
	 * px. A null ratio falls back to 1.0, which makes a square.
	 */
	private void prepareGalleryPlaceholder() {
		if (!(presenter.isTablet() && isLandscape())) {
			ViewUtils.autoOnGlobalLayoutListener(galleryPlaceholder, () -> {
				ViewGroup.LayoutParams layoutParams = galleryPlaceholder.getLayoutParams();
				// The density is multiplied first and the product is then truncated to an int. A
				// density of 3.0 gives 72 px, and 2.625 gives 63 px.
				int indicatorHeight = (int) (ViewUtils.getDisplayDensity() * 24);
				Float ratio = ImageUtils.Ratio.PRODUCT.getValue();
				int calculatedViewHeight = (int) (galleryPlaceholder.getWidth() / (ratio == null ? 1.0F : ratio));
				layoutParams.height = calculatedViewHeight + indicatorHeight;
				galleryPlaceholder.setLayoutParams(layoutParams);
			});
		}
	}

	/**
	 * Only the fragment currently shown by the activity sets the toolbar title, starts the loading
	 * state and logs the page-loaded event. The host must be a BaseShoppingActivity because of the
	 * cast.
	 */
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        if (activity.getCurrentFragment() == this) {
            activity.setToolbarTitle(getTitle());
            activity.onDataLoading();
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - loaded", "PID", itemIdentifier
                    .getFirstPid());
        }
    }

    /**
     * Listeners are attached again on every resume because onStop clears them. In debug builds a
     * long press on the bag button shows the selected SKU id, or both set ids; getSelectedSkus
     * always returns two entries, so indices 0 and 1 exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        addToBagButton.setOnClickListener(v -> addToBag());
        addToWishListButton.setOnClickListener(v -> addToWishList());

        if (ApplicationUtils.isDebug()) {
            addToBagButton.setOnLongClickListener(v -> {
                if (getSelectedSku() != null) {
                    if (!linkedPid) {
                        ViewUtils.showToast(getActivity(), "SKU - " + getSelectedSku().getSkuId(), Toast.LENGTH_SHORT);
                    } else {
                        List<Sku> selectedSkus = getSelectedSkus();
                        ViewUtils.showToast(getActivity(), "SKUS - " + selectedSkus.get(0).getSkuId() + ", " + selectedSkus.get(1).getSkuId(), Toast.LENGTH_SHORT);
                    }
                }
                return true;
            });
        }
        if (presenter != null) {
            presenter.onResume();
        }
    }

    /**
     * Saves the current gallery page so that a later setDetailsData reopens it. The visible
     * tooltip is removed before the field is set to null, because removeTooltip needs a non-null
     * tooltip; running on the main thread, runOnUiThread executes its block at once. The pending
     * auto-dismiss is also cancelled.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            galleryImagePosition = presenter.getCurrentGalleryImageIndex();
            presenter.onPause();
        }
        if (isTooltipDisplayed) {
            removeTooltip();
        }
        if (tooltip != null) {
            tooltip.setOnClickListener(null);
            tooltip = null;
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * Single product: with no size chosen, the spinner is opened and the action is left pending. A
     * chosen in-stock size is added; a chosen out-of-stock size is only reported to the presenter
     * and a toast is shown. Sets: the top spinner is checked before the bottom one and the first
     * unselected one is opened. If either chosen size is out of stock a toast is shown; otherwise
     * both SKUs are added together.
     */
    private void addToBag() {
        if (!linkedPid) {
            SkuSpinnerAdapter adapter = (SkuSpinnerAdapter) skuSpinner.getAdapter();
            if (adapter.isSelected()) {
                if (!adapter.isOutOfStock()) {
                    presenter.addToBag(getSelectedSku());
                } else {
                    presenter.addToBagOutOfStock(getSelectedSku());
                    ViewUtils.showToast(getActivity(), getString(R.string.product_error_stock), Toast.LENGTH_SHORT);
                }
            } else {
                performSpinnerClick(skuSpinner);
            }
        } else {
            SkuSpinnerAdapter setTop = getSpinnerAdapter(setViewTag.setTopViewTag);
            SkuSpinnerAdapter setBottom = getSpinnerAdapter(setViewTag.setBottomViewTag);
            if (!setTop.isSelected()) {
                performSpinnerClick(getSetSpinner(setViewTag.setTopViewTag));
            } else if (!setBottom.isSelected()) {
                performSpinnerClick(getSetSpinner(setViewTag.setBottomViewTag));
            } else if (setTop.isOutOfStock() || setBottom.isOutOfStock()) {
                ViewUtils.showToast(getActivity(), getString(R.string.product_set_error_stock), Toast.LENGTH_SHORT);
            } else {
                presenter.addToBag(getSelectedSkus());
            }
        }
    }

    /**
     * Opens the given spinner and marks the bag action as pending so that the next selection calls
     * addToBag again. It also reports the no-size attempt with whatever getSelectedSku returns,
     * which can be null.
     */
    private void performSpinnerClick(CustomSpinner spinner) {
        spinner.performClick();
        buttonBagPressed = true;
        ViewUtils.showToast(getActivity(), getString(R.string.product_error_size), Toast.LENGTH_SHORT);
        presenter.addToBagNoSize(getSelectedSku());
    }

    /**
     * Only when the device is offline and the user is signed in does it stop at a connection
     * toast. Otherwise it follows the same pattern as addToBag, using only the single spinner;
     * setupSoldAsASetViews hides the wish-list button for sets.
     */
    private void addToWishList() {
        if (!ApplicationUtils.isConnected() && presenter.getSessionManager() != null
                && presenter.getSessionManager().isSignedIn()) {
            ViewUtils.showToast(getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        } else {
            if (((SkuSpinnerAdapter) skuSpinner.getAdapter()).isSelected()) {
                presenter.addToWishList(getSelectedSku());
            } else {
                skuSpinner.performClick();
                buttonWishListPressed = true;
                presenter.addToWishListNoSize(getSelectedSku());
                ViewUtils.showToast(getActivity(), getString(R.string.product_error_size), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * isBag chooses which button shows or hides its progress state.
     */
    public void showButtonProgress(boolean isBag, boolean show) {
        if (isBag) {
            addToBagButton.showProgress(show);
        } else {
            addToWishListButton.showProgress(show);
        }
    }

    /**
     * The wish-list snackbar has an action that opens the wish list. The activity is checked for
     * null inside the action because the tap can come after this fragment has detached. Bag
     * messages use a plain snackbar.
     */
    public void showSnackbar(boolean isBag, String string) {
        if (!isBag) {
            ApplicationUtils.showSnackBarWithAction(getView(), string, R.string.button_view, view -> {
                BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
                if (baseShoppingActivity != null) {
                    baseShoppingActivity.newFragmentTransaction(WishListOldFragment.newInstance(),
                            WishListOldFragment.WISH_LIST_FRAGMENT_TAG, false, true);
                    AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(),
                            "Product page - view wish list snack button selected");
                }
            });
        } else {
            ApplicationUtils.showSnackbar(getView(), string);
        }
    }

    /**
     * Setting setViewTag to null means the set layout has to be set up again before any set method
     * is used after a restart. The button listeners cleared here are attached again in onResume.
     */
    @Override
    public void onStop() {
        super.onStop();
        setViewTag = null;
        addToWishListButton.clearCallbacksAndListeners();
        addToBagButton.clearCallbacksAndListeners();
        presenter.clearState();
        if (isTooltipDisplayed) {
            removeTooltip();
        }
    }

    /**
     * Each bound view is checked for null before its listener is removed. The scroll listener may
     * already be gone if the bottom of the page was reached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.clearGallery();
            presenter.onDestroy();
        }
        if (productWarningDescription != null) {
            productWarningDescription.setOnClickListener(null);
        }
        if (scrollView != null) {
	        scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
        if (tagsRecyclerView != null) {
            RecyclerItemClick.remove(tagsRecyclerView);
        }
    }

    /**
     * Writes the keys that onCreate reads back. The gallery index comes live from the presenter
     * rather than from galleryImagePosition, which is only refreshed in onPause.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FRAGMENT_TITLE", fragmentTitle);
        outState.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        outState.putString("SKU", sku);
        outState.putStringArrayList("SKUS", skus);
        outState.putInt(SELECTED_GALLERY, presenter.getCurrentGalleryImageIndex());
        outState.putSerializable(EMPTY_TABS, emptyTabs);
    }

    /**
     * Returns null when the spinner or its adapter is missing; otherwise it returns the item at
     * the spinner's current position. That item can exist even when the adapter is not marked
     * selected, so callers check isSelected before treating it as a choice.
     */
    private Sku getSelectedSku() {
        return (skuSpinner != null && skuSpinner.getAdapter() != null)
                ? ((SkuSpinnerAdapter) skuSpinner.getAdapter()).getItem(skuSpinner.getSelectedItemPosition())
                : null;
    }

    /**
     * Always two entries, top first and then bottom. Callers rely on that order through indices 0
     * and 1. Requires setViewTag to be non-null.
     */
    private List<Sku> getSelectedSkus() {
        List<Sku> skus = new ArrayList<>();
        skus.add(getSpinnerAdapter(setViewTag.setTopViewTag).getItem(
                getSetSpinner(setViewTag.setTopViewTag).getSelectedItemPosition()));
        skus.add(getSpinnerAdapter(setViewTag.setBottomViewTag).getItem(
                getSetSpinner(setViewTag.setBottomViewTag).getSelectedItemPosition()));
        return skus;
    }

    /**
     * Stores only sides the user has chosen; an unchosen side is null. For example, with the top
     * set to "A" and the bottom untouched, skus becomes ["A", null], and after recreation
     * updateSetSizeView uses it to preselect the top.
     */
    private void setSelectedSkus() {
        List<Sku> skuObjects = getSelectedSkus();
        ArrayList<String> skus = new ArrayList<>(2);
        skus.add(0, getSpinnerAdapter(setViewTag.setTopViewTag).isSelected() ? skuObjects.get(0).getSkuId() : null);
        skus.add(1, getSpinnerAdapter(setViewTag.setBottomViewTag).isSelected() ? skuObjects.get(1).getSkuId() : null);
        this.skus = skus;
    }

    /**
     * Keeps only the id, which onSaveInstanceState saves and setupSizeView uses to preselect.
     */
    private void setSelectedSku(Sku sku) {
        this.sku = sku.getSkuId();
    }

    /**
     * Returns the field itself, not a copy, so any change a caller makes to the list is saved with
     * the instance state.
     */
    public ArrayList<String> getEmptyTabs() {
        return emptyTabs;
    }

	/**
	 * Hides price, badge, size area and buttons and shows the warning wrapper; the warning text
	 * itself is not set here.
	 */
	public void setProductNotVisible() {
		productDetailsPriceWrapper.setVisibility(View.GONE);
        productDetailsBadge.setVisibility(View.GONE);
		sizeWrapper.setVisibility(View.GONE);
		buttonWrapper.setVisibility(View.GONE);
        productWarningWrapper.setVisibility(View.VISIBLE);
		
	}

    /**
     * Does nothing unless the presenter has a presenter and reports that the non-returnable
     * warning should show. The info icon then toggles the tooltip on each tap.
     */
    public void setProductNonReturnable() {
        if (presenter != null && presenter.showNonReturnable()) {
            productWarning.setText(R.string.product_non_returnable);
            productWarningDescription.setVisibility(View.VISIBLE);
            productWarningDescription.setOnClickListener(v -> {
                if (!isTooltipDisplayed) {
                    addTooltipToRootView();
                } else {
                    removeTooltip();
                }
            });
            productWarningWrapper.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Builds a map from product id to promotion text. Only the MRP brand gets an entry, under the
	 * key 722933; every other brand gets an empty map. setPromotionalProduct looks the map up with
	 * the first PID of the item.
	 */
	public SparseArray<PromotionProductDetailsPojo> getPromotionalProducts(Brand brand) {
		SparseArray<PromotionProductDetailsPojo> promotionalProducts = new SparseArray<>();
		if (brand == Brand.MRP) {
			// MRP Promotional product
			PromotionProductDetailsPojo promotionProduct = new PromotionProductDetailsPojo();
			promotionProduct.setPromotionalText("Please contact Sample Motor Company to place an order");
			promotionProduct.setPromotionalActionText("<i><a href=\"mailto:orders@dealer.example\">orders@dealer.example" +
					"</a></i> | <i><a href=\"tel:+00 000 000 0000\">+00 000 000 0000</a></i>");
			promotionalProducts.put(722933, promotionProduct);
		}
		return promotionalProducts;
	}

	/**
	 * Always hides the buttons and styles the warning. The HTML text is set only when the first
	 * PID has an entry; it is joined with a line break, and the link movement method makes its
	 * links tappable. The size is passed as COMPLEX_UNIT_PX because getDimension already returns
	 * pixels, so the value is not scaled twice.
	 */
	public void setPromotionalProduct() {
        buttonWrapper.setVisibility(View.GONE);
		SparseArray<PromotionProductDetailsPojo> promotionalProducts = getPromotionalProducts(presenter.getBrand());
		PromotionProductDetailsPojo promotionProductDetails =
				promotionalProducts.get(itemIdentifier.getFirstPid());
		if (promotionProductDetails != null) {
			String promotionText = promotionProductDetails.getPromotionalText() + "<br/>" + promotionProductDetails.getPromotionalActionText();
			productWarning.setText(TouchableURLSpan.parseSafeHtml(promotionText));
		}
		productWarning.setBackgroundResource(R.color.product_promotional_warning);
		productWarning.setMovementMethod(LinkTouchMovementMethod.getInstance());
		productWarning.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.standard_text_size));
        StringUtils.setUpCustomLinks(productWarning, false, "Product page - promotion link press");
        int padding = (int) getResources().getDimension(R.dimen.standard_double_margin);
		productWarning.setPadding(0, padding, 0, padding);
		productWarning.setGravity(Gravity.CENTER);
		productWarningWrapper.setVisibility(View.VISIBLE);

	}

    /**
     * Inflates the tooltip with a null root so that only the params built here take effect. The
     * end margin of icon width plus double margin keeps it clear of the info icon, and adding at
     * index -1 appends it as the last child so it draws above the others. It fades in, closes on
     * tap, and closes itself after TOOLTIP_DISMISS_DELAY.
     */
    private void addTooltipToRootView() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        tooltip = (LinearLayout) layoutInflater.inflate(R.layout.tooltip_view, null);
        TextView tooltipTextView = (TextView) tooltip.findViewById(R.id.tooltip_text);
        tooltipTextView.setText(getString(R.string.product_non_returnable_description));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(productWarningDescription.getWidth() + (int) getResources().getDimension(R.dimen.standard_double_margin));
        params.bottomMargin = (int) getResources().getDimension(R.dimen.standard_single_margin);
        params.addRule(RelativeLayout.ABOVE, R.id.fragment_product_details_buttons);
        params.addRule(RelativeLayout.START_OF, R.id.product_details_warning_description);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        productDetailsWrapper.addView(tooltip, -1, params);

        Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        animation.setStartOffset(0);
        tooltip.startAnimation(animation);
        isTooltipDisplayed = true;
        timerHandler.postDelayed(timerRunnable, TOOLTIP_DISMISS_DELAY);
        tooltip.setOnClickListener(v -> removeTooltip());
    }

    /**
     * Does nothing if the activity is gone or finishing, or if there is no tooltip or wrapper.
     * Otherwise it fades the tooltip out, removes it, resets the flag and cancels the timer, so a
     * manual close is not followed by a second removal.
     */
    private void removeTooltip() {
        if (getActivity() != null && !getActivity().isFinishing() && tooltip != null && productDetailsWrapper != null) {
            getActivity().runOnUiThread(() -> {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                animation.setStartOffset(DEFAULT_START_OFFSET);
                tooltip.startAnimation(animation);
                productDetailsWrapper.removeView(tooltip);
                isTooltipDisplayed = false;
                timerHandler.removeCallbacks(timerRunnable);
            });
        }
    }

    /**
     * Shown only for EIP-exclusive products. The upload time becomes "day + separator + part of
     * day": the separator is a space, for example "Monday morning", except for ZH and DE, where
     * the two parts are joined with no space. The icon is shown only for MRP.
     */
    public void setEIPMessage() {
        if (isEIPExclusive()) {
            DateUtils dateUtils = DateUtils.getInstance();
            String messageResult = " ";
            UploadInfo uploadInfo = dateUtils.getUploadInfo(UploadInfo.UploadType.PUBLIC);
            if (presenter.getLanguageOldAppSetting().get() == Language.ZH || presenter.getLanguageOldAppSetting().get() == Language.DE) {
                messageResult = "";
            }
            messageResult = dateUtils.getDayOfWeekName(uploadInfo.getDay()) + messageResult + dateUtils.getPartOfDayName(uploadInfo.getTime());
            String messageText;
            int iconResource;
            if (presenter.isEip()) {
                // "%X" prints the ARGB colour as hex and substring(2) drops the alpha byte, so
                // 0xFF123456 gives "FF123456" and then "123456" for use in the HTML string.
                String colorAsHex = String.format("%X", ContextCompat.getColor(getContext(), R.color.eip_accent)).substring(2);
                messageText = getString(R.string.eip_message_details_page, colorAsHex, messageResult);
                iconResource = R.drawable.ic_eip_account_icon;
            } else {
                messageText = getString(R.string.non_eip_message_details_page, messageResult);
                iconResource = R.drawable.ic_error_outline;
            }
            if (presenter.getBrand().isMrp()) {
                productDetailsEipMessageIcon.setImageResource(iconResource);
                productDetailsEipMessageIcon.setVisibility(View.VISIBLE);
            }
            productDetailsEipMessageText.setText(StringUtils.fromHtml(messageText));
            productDetailsEipMessageWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters: the EIP message and the gallery are prepared first, then the data is stored
     * and the activity is told loading finished. The toolbar title becomes the designer. Each text
     * section is shown only when its source string is non-null and non-empty.
     */
    @SuppressWarnings("deprecation")
    public void setDetailsData(DisplayDetailsData detailsData) {
        setEIPMessage();
        presenter.prepareGalleryFragment(galleryPlaceholder, galleryImagePosition);
        displayDetailsData = detailsData;
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        activity.onDataLoaded(null);
        errorView.setVisibility(View.GONE);
        fragmentTitle = detailsData.getDesigner();
        if (activity.getCurrentFragment() == this) {
            activity.setToolbarTitle(fragmentTitle);
        }
        // Products sold as a set hide the single product name.
        if (!linkedPid) {
            productDetailsName.setText(detailsData.getName());
            productDetailsName.setVisibility(View.VISIBLE);
        } else {
            productDetailsName.setVisibility(View.GONE);
        }
        String badge = detailsData.getBadge();
        DisplayDetailsPrice displayDetailsPrice = detailsData.getDisplayPrice();
        // The exclusive-price explanation appears only when the badge text matches the
        // exclusive-price badge, ignoring case, and the resource flag allows it; it reuses the
        // designer for two placeholders.
        if (StringUtils.getRightBadge(Badge.from(Badge.PP_EXCLUSIVE_PRICE.type)).equalsIgnoreCase(badge)
				&& getResources().getBoolean(R.bool.has_exclusive_price)) {
            String exclusivePriceDescription = getActivity().getString(R.string.exclusive_price_description, detailsData
                            .getDesigner(), StringUtils.toEmptyIfNull(displayDetailsPrice.getOriginalPrice()),
                    StringUtils.toEmptyIfNull(displayDetailsPrice.getDiscountPercent()), detailsData.getDesigner(),
                    getString(R.string.app_name));
            productDetailsExclusiveDetails.setText(StringUtils.fromHtml(exclusivePriceDescription));
            productDetailsExclusiveDetails.setMovementMethod(LinkTouchMovementMethod.getInstance());
            productDetailsExclusiveDetails.setVisibility(View.VISIBLE);
            StringUtils.setUpCustomLinks(productDetailsExclusiveDetails, true, "");
        } else {
            productDetailsExclusiveDetails.setVisibility(View.GONE);
        }
        if (!StringUtils.isNullOrEmpty(badge)) {
            productDetailsBadge.setText(badge);
            productDetailsBadge.setVisibility(View.VISIBLE);
        } else {
            productDetailsBadge.setVisibility(View.GONE);
        }
        // Runs before the size-and-fit section, so for personal-shopper-only products the size
        // area is already hidden when the measurements link checks it.
        updatePersonalShopperVisibility();
        // Sharing is hidden for EIP-exclusive products, and also when there is no presenter.
        if (presenter != null && !presenter.isEipExclusive()) {
            productShareDesigner.setText(detailsData.getDesigner());
            productShareDescription.setText(detailsData.getName());
            productShareWrapper.setVisibility(View.VISIBLE);
        } else {
            productShareWrapper.setVisibility(View.GONE);
        }
        detailsDivider.setVisibility(View.VISIBLE);
        String notes = detailsData.getEditorsComments();
        productDetailsEditorNotesWrapper.setVisibility(View.VISIBLE);
        if (notes != null && !notes.isEmpty()) {
            productDetailsEditorsNotesTitle.setVisibility(View.VISIBLE);
            productDetailsEditorsNotes.setText(StringUtils.fromHtml(notes));
            productDetailsEditorsNotes.setMovementMethod(LinkTouchMovementMethod.getInstance());
            productDetailsEditorsNotes.setVisibility(View.VISIBLE);
            StringUtils.setUpCustomLinks(productDetailsEditorsNotes, true, "Product page - editors notes shown here link press");
            productDetailsEditorNotesWrapper.setVisibility(View.VISIBLE);
        } else {
            productDetailsEditorsNotesTitle.setVisibility(View.GONE);
            productDetailsEditorsNotes.setVisibility(View.GONE);
        }
        String sizeFit = detailsData.getSizeFit();
        if (sizeFit != null && !sizeFit.isEmpty()) {
            productDetailsSizeFitTitle.setVisibility(View.VISIBLE);
            productDetailsSizeFit.setText(StringUtils.fromHtml(sizeFit));
            productDetailsSizeFit.setVisibility(View.VISIBLE);
            // Reads the size area's visibility at this moment, as left by any earlier
            // updateSpinner or personal shopper call.
            if (sizeWrapper.getVisibility() == View.VISIBLE) {
                SpannableString viewMeasurementsText = new SpannableString(getString(R.string.product_view_measurements));
                // Empty-URL span used only for its click, which opens size help; the span covers
                // the whole text.
                TouchableURLSpan urlSpan = new TouchableURLSpan("") {
                    @Override
                    public void onClick(View widget) {
                        onSizeHelpButtonClick();
                    }
                };
                urlSpan.setUnderlineText(true);
                viewMeasurementsText.setSpan(urlSpan, 0, viewMeasurementsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewMeasurements.setText(viewMeasurementsText, TextView.BufferType.SPANNABLE);
                viewMeasurements.setMovementMethod(LinkMovementMethod.getInstance());
                viewMeasurements.setVisibility(View.VISIBLE);
            } else {
                viewMeasurements.setVisibility(View.GONE);
            }
        } else {
            productDetailsSizeFitTitle.setVisibility(View.GONE);
            productDetailsSizeFit.setVisibility(View.GONE);
            viewMeasurements.setVisibility(View.GONE);
        }
        String longDesc = detailsData.getLongDesc();
        if (longDesc != null && !longDesc.isEmpty()) {
            productDetailsDetailsNotesTitle.setVisibility(View.VISIBLE);
            productDetailsDetailsNotes.setText(StringUtils.fromHtml(longDesc));
            productDetailsDetailsNotes.setMovementMethod(LinkTouchMovementMethod.getInstance());
            productDetailsDetailsNotes.setVisibility(View.VISIBLE);
            StringUtils.setUpCustomLinks(productDetailsDetailsNotes, true, "Product page - long description link press");
        } else {
            productDetailsDetailsNotesTitle.setVisibility(View.GONE);
            productDetailsDetailsNotes.setVisibility(View.GONE);
        }
        String additionalDetails = detailsData.getAdditionalDetails();
        if (additionalDetails != null && !additionalDetails.isEmpty()) {
            productDetailsAdditionalDetailsNotes.setText(additionalDetails);
            productDetailsAdditionalDetailsNotes.setVisibility(View.VISIBLE);
        } else {
            productDetailsAdditionalDetailsNotes.setVisibility(View.GONE);
        }
        String colour = detailsData.getColour();
        if (colour != null && !colour.isEmpty()) {
            productDetailsColourNotes.setText(colour);
            productDetailsColourNotes.setVisibility(View.VISIBLE);
        } else {
            productDetailsColourNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Three cases. Personal-shopper-only products lose the buttons and size area and show the call
     * schedule. EIP products keep them. Any other product hides the personal shopper block. In
     * both shown cases only one of the call button and the number button is visible, depending on
     * whether the device can make calls.
     */
    public void updatePersonalShopperVisibility() {
        if (ProductUtils.isPersonalShopperOnly(presenter.getProductId(), getContext())) {
            buttonWrapper.setVisibility(View.GONE);
            sizeWrapper.setVisibility(View.GONE);
            personalShopperCall.setVisibility(ApplicationUtils.canMakePhoneCalls() ? View.VISIBLE : View.GONE);
            personalShopperCallSchedule.setVisibility(View.VISIBLE);
            personalShopperNumber.setText(ProductUtils.getPersonalShopperNumber(presenter.getCountry(), getContext(), ProductUtils.getPersonalShopperType(presenter.getProductId(), getContext())));
            personalShopperNumber.setVisibility(ApplicationUtils.canMakePhoneCalls() ? View.GONE : View.VISIBLE);
            personalShopperTitle.setText(getPersonalShopperTitle());
            personalShopperWrapper.setVisibility(View.VISIBLE);
        } else if (presenter.isEip()) {
            personalShopperCall.setVisibility(ApplicationUtils.canMakePhoneCalls() ? View.VISIBLE : View.GONE);
            personalShopperNumber.setText(ProductUtils.getPersonalShopperNumber(presenter.getCountry(), getContext(), ProductUtils.getPersonalShopperType(presenter.getProductId(), getContext())));
            personalShopperNumber.setVisibility(ApplicationUtils.canMakePhoneCalls() ? View.GONE : View.VISIBLE);
            personalShopperTitle.setText(getPersonalShopperTitle());
            personalShopperWrapper.setVisibility(View.VISIBLE);
        } else {
            personalShopperWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string when the product is neither personal-shopper-only nor EIP; the
     * wrapper is hidden in that case anyway.
     */
    private String getPersonalShopperTitle() {
        return ProductUtils.isPersonalShopperOnly(presenter.getProductId(), getContext())
                ? getString(R.string.personal_shopper_only)
                : presenter.isEip()
                ? getString(R.string.personal_shopper_share)
                : "";
    }

    /**
     * Swaps the size area for the set layout at the same child index, so the order of views is
     * kept. It is inflated against the parent for its layout params but attached by addView. Also
     * sets linkedPid and hides the wish-list button.
     */
    public void setupSoldAsASetViews() {
        linkedPid = true;
        ViewGroup parent = (ViewGroup) sizeWrapper.getParent();
        int indexOfViewToReplace = parent.indexOfChild(sizeWrapper);
        parent.removeView(sizeWrapper);
        sizeWrapper = getActivity().getLayoutInflater().inflate(R.layout.view_product_details_set, parent, false);
        parent.addView(sizeWrapper, indexOfViewToReplace);
        setViewTag = new ProductDetailsSetViewTag(sizeWrapper);
        setViewTag.setSizeHelp.setOnClickListener(v -> sizeHelpButtonClick());
        addToWishListButton.setVisibility(View.GONE);
    }

    public void updateSetTotalPrice(DisplayDetailsPrice priceData) {
        String originalPrice = priceData.getOriginalPrice();
        String currentPrice = priceData.getPrice();
        // need to show total price as a set
        if (originalPrice != null) {
            // set the initial and final price to the views
            setViewTag.setTotalPrice.setText(originalPrice);
            // ORs the strike-through flag into the existing flags so that other paint flags are
            // kept.
            setViewTag.setTotalPrice.setPaintFlags(setViewTag.setTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            setViewTag.setTotalSalePrice.setText(currentPrice);
            setViewTag.setTotalSalePrice.setVisibility(View.VISIBLE);
        } else {
            // set the final price to the view
            setViewTag.setTotalSalePrice.setVisibility(View.GONE);
            setViewTag.setTotalPrice.setText(priceData.getPrice());
        }
    }

    /**
     * A product whose id equals the first entry of setPids fills the top half; any other id fills
     * the bottom half. A SKU is preselected only when the saved skus list has more than one entry.
     */
    public void updateSetSizeView(DisplayDetailsData data, List<Integer> setPids, ImageUrlFactory imageUrlFactory) {
        if (data.getProductId() == setPids.get(0)) {
            setupSetSizeView(setViewTag.setTopViewTag, data, imageUrlFactory, (skus != null && skus.size() > 1) ? skus.get(0) : null);
        } else {
            setupSetSizeView(setViewTag.setBottomViewTag, data, imageUrlFactory, (skus != null && skus.size() > 1) ? skus.get(1) : null);
        }
    }

    /**
     * The parameter setViewTag hides the field of the same name, so inside this method it refers
     * to one half of the set, not to the whole set layout.
     */
    private void setupSetSizeView(ProductDetailsSetItemViewTag setViewTag, DisplayDetailsData data, ImageUrlFactory imageUrlFactory, String sku) {
        updateDetailsDataPrice(data.getDisplayPrice(), new ProductDetailsPriceViewTag(setViewTag.priceViewTag), true);
        ImageUtils.loadInto(setViewTag.setImageView, ImageUtils.getImageUrl(imageUrlFactory, data.getProductId()));
        setViewTag.setTitle.setText(data.getName());
        updateSpinner(data.getSkuList(), setViewTag.setSizeSpinner, setViewTag.warningText, sku);
    }

    /**
     * Sets start with the set image URL. The callback passed to loadInto then, for sets only,
     * posts a second load of the single-product image into the same view.
     */
    public void setupShareImageView(int productId, ImageUrlFactory imageUrlFactory) {
        ImageUtils.loadInto(productShareImage, linkedPid ? ImageUtils.getImageSetUrl(imageUrlFactory, productId)
                : ImageUtils.getImageUrl(imageUrlFactory, productId), () -> {
            if (linkedPid) {
                productShareImage.post(() -> ImageUtils.loadInto(productShareImage, ImageUtils.getImageUrl(imageUrlFactory,
                        productId), true, true));
            }
        });
    }

    private CustomSpinner getSetSpinner(ProductDetailsSetItemViewTag setItemviewTag) {
        return setItemviewTag.setSizeSpinner;
    }

    private SkuSpinnerAdapter getSpinnerAdapter(ProductDetailsSetItemViewTag setItemviewTag) {
        return (SkuSpinnerAdapter) getSetSpinner(setItemviewTag).getAdapter();
    }

    /**
     * Preselects the size from the restored sku id, if one exists.
     */
    public void setupSizeView(List<Sku> skuList) {
        updateSpinner(skuList, skuSpinner, outOfStockWarningText, sku);
    }

    /**
     * True only for exactly one SKU whose display size equals the localised one-size string,
     * ignoring case; an empty list gives false.
     */
    private boolean isOneSizeOnlyProduct(List<Sku> skuList) {
        return skuList.size() == 1 && StringUtils.displayCorrectSkuSize(skuList.get(0).getDisplaySize())
                .equalsIgnoreCase(getResources().getString(R.string.one_size));
    }

    /**
     * Skipped if the fragment is detached or being removed. A saved id is matched only when there
     * are at least two SKUs; a single SKU is picked automatically by selectSku. A selected
     * position of -1 means no size is chosen, so the adapter is marked unselected.
     */
    private void updateSpinner(final List<Sku> skuList, final CustomSpinner spinner, final TextView warningText,
            final String selectedSku) {
        if (!isDetached() && !isRemoving()) {
            final BaseShoppingActivity activity =
                    (BaseShoppingActivity) getActivity();
            final SkuSpinnerAdapter adapter = new SkuSpinnerAdapter(activity, android
                    .R.layout.simple_spinner_dropdown_item, skuList);
            spinner.setAdapter(adapter);
            if (selectedSku != null && skuList.size() > 1) {
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i).getSkuId().equals(selectedSku)) {
                        adapter.setSelectedSkuPosition(i);
                        break;
                    }
                }
            }
            if (adapter.getSelectedSkuPosition() != -1) {
                selectSku(adapter.getItem(adapter.getSelectedSkuPosition()), adapter, warningText);
                spinner.setSelection(adapter.getSelectedSkuPosition(), false);
            } else {
                selectSku(null, adapter, warningText);
            }
            spinner.setSpinnerEventsListener(this);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the choice before resuming a pending action, so addToBag sees the
                    // adapter as selected.
                    adapter.setSelectedSkuPosition(position);
                    Sku sku = adapter.getItem(position);
                    selectSku(sku, adapter, warningText);
                    if (linkedPid) {
                        setSelectedSkus();
                    } else {
                        setSelectedSku(sku);
                    }
                    // Each flag is cleared before its action runs again, because the retry may set
                    // it again. For a set with nothing chosen: bag opens the top spinner; picking
                    // the top retries and opens the bottom spinner; picking the bottom retries and
                    // adds both.
                    if (buttonBagPressed) {
                        buttonBagPressed = false;
                        addToBag();
                    } else if (buttonWishListPressed) {
                        buttonWishListPressed = false;
                        addToWishList();
                    }
                    presenter.trackCeddlSizeSelected(sku);
                    Map<String, Object> analyticsParams = new HashMap<>();
                    analyticsParams.put("PID", String.valueOf(itemIdentifier.getFirstPid()));
                    analyticsParams.put("Size", sku.getDisplaySize());
                    analyticsParams.put("LinkedPIDs", linkedPid);
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - size selected",
                            analyticsParams);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // ignored
                }
            });
            // The size area is hidden only for a single one-size SKU. Showing buttonWrapper here
            // undoes any earlier hiding if this method runs later.
            if (skuList.size() <= 1 && isOneSizeOnlyProduct(skuList)) {
                sizeWrapper.setVisibility(View.GONE);
            } else {
                sizeWrapper.setVisibility(View.VISIBLE);
            }
            buttonWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismissing a spinner cancels any pending bag or wish-list action, so a later selection does
     * not trigger it.
     */
    @Override
    public void onSpinnerClosed() {
        buttonBagPressed = false;
        buttonWishListPressed = false;
    }

    /**
     * With a SKU, the adapter is marked selected and the out-of-stock warning follows its stock
     * level. With no SKU, the adapter is marked unselected when it has zero or several items; with
     * exactly one item, position 0 is chosen and the method calls itself once more with that
     * non-null item.
     */
    private void selectSku(Sku sku, SkuSpinnerAdapter adapter, TextView warningText) {
        if (sku != null) {
            adapter.setIsSelected(true);
            adapter.notifyDataSetChanged();
            if (sku.getStockLevel() != StockLevel.OUT_OF_STOCK) {
                adapter.setOutOfStock(false);
                warningText.setVisibility(View.GONE);
            } else {
                adapter.setOutOfStock(true);
                warningText.setVisibility(View.VISIBLE);
            }
        } else if (adapter.getCount() != 1) {
            adapter.setIsSelected(false);
        } else {
            adapter.setSelectedSkuPosition(0);
            selectSku(adapter.getItem(adapter.getSelectedSkuPosition()), adapter, warningText);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful full-screen gallery result changes the page; a missing index falls
        // back to 1.
        if (resultCode == Activity.RESULT_OK && requestCode == FullScreenGalleryActivity.CURRENT_IMAGE_REQUEST) {
	        galleryImagePosition = intent.getIntExtra("CURRENT_IMAGE_INDEX", DEFAULT_START_OFFSET);
            presenter.setGalleryPageIndex(galleryImagePosition);
        }
    }

	/**
	 * The bottom is reached when the child's bottom equals the view height plus scrollY; for
	 * example, bottom 3000, height 1800 and scrollY 1200 gives 0. The test needs an exact match,
	 * and the listener removes itself after it fires once.
	 */
	@Override
	public void onScrollChanged() {
		// checking if we have reached the bottom of page
		if (scrollView != null && scrollView.getChildAt(0) != null &&
				scrollView.getChildAt(0).getBottom() - (scrollView.getHeight()
						+ scrollView.getScrollY()) == 0) {
			if (presenter != null) {
				presenter.loadRecommendations();
			}
			// we can remove the listener as we no longer need to check for on scroll events
			if (scrollView != null && scrollView.getViewTreeObserver() != null) {
				scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
			}
		}
	}

    /**
     * Skipped when the activity is gone or finishing or the fragment is leaving. The throwable is
     * cast to ApiException, so the caller must pass that type.
     */
    public void onDataLoadError(Throwable throwable) {
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        if (activity != null && !activity.isFinishing() && !isDetached() && !isRemoving()) {
            activity.onDataLoadingApiError(null);
            ApiException apiException = (ApiException) throwable;
            if (apiException.type == ApiException.ErrorType.INVALID_JSON) {
                errorViewTextTop.setText(R.string.product_list_error_empty_list_top);
                errorViewTextBottom.setText(R.string.product_list_error_empty_list_bottom);
            }
            errorView.setVisibility(View.VISIBLE);
        }
    }

    public void showElectronicsReturnsMessage(boolean show) {
        if (show) {
            productReturnsMessageTitle.setVisibility(View.VISIBLE);
            productReturnsMessage.setVisibility(View.VISIBLE);
        } else {
            productReturnsMessageTitle.setVisibility(View.GONE);
            productReturnsMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Each tap looks up the tag at the tapped position in the same list given to the adapter.
     */
    public void tagsLoaded(List<Tag> tags) {
        tagsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagsRecyclerView.addItemDecoration(new TagItemSpacingDecoration(getContext()));
        tagsRecyclerView.setAdapter(new TagAdapter(tags));
        RecyclerItemClick.add(tagsRecyclerView).setOnItemClickListener((recyclerView, position, v) -> onTagItemClick(tags.get(position)));
        tagsRecyclerView.setVisibility(View.VISIBLE);
        tagsBorderTop.setVisibility(View.VISIBLE);
        tagsBorderBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Tag ids are parsed with Integer.valueOf, so a non-numeric id throws NumberFormatException.
     * Tags that are neither category nor designer throw IllegalStateException.
     */
    private void onTagItemClick(@NonNull Tag tag) {
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();

        if (tag.getTagType().isCategory()) {
            activity.newFragmentTransaction(ProductListFragmentOldFactory.newInstanceByCategory(Integer.valueOf(tag.getId()), tag.getName(),
                    false), tag.getName(), false, true);
        } else if (tag.getTagType().isDesigner()) {
            activity.newFragmentTransaction(ProductListFragmentOldFactory.newInstanceByDesigner(Integer.valueOf(tag.getId()), tag.getName()),
                    tag.getName(), false, true);
        } else {
            throw new IllegalStateException();
        }
    }

	/**
	 * The null check covers a call that arrives after the views have been unbound.
	 */
	public void onRecommendationsLoaded() {
		if (productDetailsRecommendationsLoading != null) {
			productDetailsRecommendationsLoading.setVisibility(View.GONE);
		}
	}

    /**
     * Opens size help with displayDetailsData, which must already be loaded, then logs the event
     * to analytics and to the presenter.
     */
    private void sizeHelpButtonClick() {
        BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
        activity.newFragmentTransaction(SizeHelpFragment.newInstance(displayDetailsData),
                SizeHelpFragment.SIZE_HELP_FRAGMENT_TAG, false, true);
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Product page - size chart button selected");
        presenter.trackCeddlSizeHelpSelected();
    }

    /**
     * A disabled button shows the coming-soon sub text; enabling it passes null, which removes
     * that text.
     */
    public void enableAddToBagButton(boolean enable) {
        addToBagButton.setEnabled(enable);
        addToBagButton.showSubText(enable ? null : getString(R.string.item_coming_soon));
    }

	/**
	 * Returns false when there is no presenter.
	 */
	public boolean isEIPExclusive() {
		return presenter != null && presenter.isEipExclusive();
	}

    /**
     * Delegates to the presenter, so it needs a presenter to exist.
     */
    public Product getProductCeddlData() {
        return presenter.getProductCeddlData();
    }
}
