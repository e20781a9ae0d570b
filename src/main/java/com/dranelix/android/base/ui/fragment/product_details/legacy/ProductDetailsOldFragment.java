/*
 * Renders a product detail page in the older layout. It reads an item identifier and optional
 * preselected SKU ids from its arguments or saved state, asks the presenter to load data, and
 * fills its views as the presenter calls back with details, sizes, prices, tags, messages and
 * fit-assistant results. There are two modes. A single product uses productSizeSelectorView.
 * Sold-as-set mode, entered through setupSoldAsASetViews, swaps the size area for a layout with
 * top and bottom selectors held in setViewTag. Add-to-bag and add-to-wish-list need a chosen size:
 * if there is none, the selector opens and a pressed flag is set, and onSkuSelected then resumes
 * the action. A non-returnable tooltip is shown on demand and removed by a timer, by a tap, or on
 * pause or stop.
 */
package com.dranelix.android.base.ui.fragment.product_details.legacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.AccountActivity;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.LandingActivityActions;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.adapter.tag.TagAdapter;
import com.dranelix.android.base.ui.fragment.product_details.AbstractProductDetailsFragment;
import com.dranelix.android.base.ui.fragment.product_details.LegacySkuSelectorFragment;
import com.dranelix.android.base.ui.fragment.product_details.SkuSelectorFragment;
import com.dranelix.android.base.ui.fragment.product_list.legacy.ProductListFragmentOldFactory;
import com.dranelix.android.base.ui.fragment.wish_list.legacy.WishListOldFragment;
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsData;
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsPrice;
import com.dranelix.android.base.ui.model.pojo.PromotionProductDetailsPojo;
import com.dranelix.android.base.ui.model.pojo.Tag;
import com.dranelix.android.base.ui.model.pojo.UploadInfo;
import com.dranelix.android.base.ui.presenter.product_details.legacy.ProductDetailsOldPresenter;
import com.dranelix.android.base.ui.view.ImageLoadListener;
import com.dranelix.android.base.ui.view.MessageView;
import com.dranelix.android.base.ui.view.PersonalShopperView;
import com.dranelix.android.apps.ui.view.RecommendationsModuleView;
import com.dranelix.android.base.ui.view.TagItemSpacingDecoration;
import com.dranelix.android.base.ui.view.fitanalytics.PdpSizeAssistantView;
import com.dranelix.android.base.ui.view.url_span.LinkBackgroundMovementMethod;
import com.dranelix.android.base.ui.view.url_span.TouchableURLSpan;
import com.dranelix.android.apps.ui.viewtag.product_details.ProductDetailsPriceViewTag;
import com.dranelix.android.apps.ui.viewtag.product_details.ProductDetailsSetItemViewTag;
import com.dranelix.android.apps.ui.viewtag.product_details.ProductDetailsSetViewTag;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.DateUtils;
import com.dranelix.android.base.utils.EmailUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.android.base.utils.ProductUtils;
import com.dranelix.android.base.utils.Ratio;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.android.base.utils.SkuSelectorListener;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.UrlUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.android.base.utils.extensions.ActivityExtensions;
import com.dranelix.android.base.utils.extensions.FragmentExtensions;
import com.dranelix.android.ui.view.BrandButton;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.product.Sku;
import com.dranelix.persistence.models.AccountPersonalShopper;
import com.obrario.configuration.pojo.Message;
import com.obrario.configuration.pojo.MessageType;
import com.obrario.fitanalytics.sdk.FitAnalyticsUI;
import com.obrario.fitanalytics.sdk.model.ShopInfo;
import com.obrario.fitanalytics.sdk.model.SizeRecommendation;
import com.obrario.fitanalytics.sdk.model.StartScreen;
import com.obrario.sdk.product.model.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Implements OnScrollChangedListener so that reaching the bottom of the scroll view loads
 * recommendations. The listener is registered in onViewCreated and unregistered after the first
 * trigger, and again in onDestroyView.
 */
public class ProductDetailsOldFragment extends AbstractProductDetailsFragment<ProductDetailsOldFragment, ProductDetailsOldPresenter, ProductDetailsOldPresenter.Factory> implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * Bundle keys for instance state. FRAGMENT_TITLE, ITEM_IDENTIFIER, SKU and SKUS are written as
     * literals in newInstance and onSaveInstanceState, and must match the literals read in
     * onCreate.
     */
    private static final String SKU_MANUALLY_SELECTED = "SKU_MANUALLY_SELECTED";
    private static final String EMPTY_TABS = "EMPTY_TABS";
    private static final String SELECTED_GALLERY = "SELECTED_GALLERY";

    /**
     * Has two roles: the default gallery index when none is saved or returned from the gallery,
     * and the start offset in milliseconds for the tooltip fade-out in removeTooltip.
     */
    private static final int DEFAULT_START_OFFSET = 1;
    /**
     * Request code passed to FitAnalyticsUI.openFitAssistant. onActivityResult matches on it to
     * send fit-assistant results to the presenter.
     */
    private static final int FIT_ASSISTANT_REQUEST_CODE = 11;

    /**
     * Milliseconds before timerRunnable removes the tooltip, so it goes away about six seconds
     * after addTooltipToRootView shows it.
     */
    private static final int TOOLTIP_DISMISS_DELAY = 6000;
    @BindView(R.id.fragment_product_details_buttons)
    View buttonWrapper;

    @BindView(R.id.product_details_size_fit_title)
    TextView productDetailsSizeFitTitle;

    @BindView(R.id.product_details_size_fit)
    TextView productDetailsSizeFit;

    @BindView(R.id.product_details_divider)
    View detailsDivider;

    @BindView(R.id.product_details_details_notes)
    TextView productDetailsDetailsNotes;

    @BindView(R.id.product_details_details_notes_title)
    TextView productDetailsDetailsNotesTitle;

    @BindView(R.id.product_details_colour_notes)
    TextView productDetailsColourNotes;

    @BindView(R.id.product_details_editors_notes_title)
    TextView productDetailsEditorsNotesTitle;

    @BindView(R.id.product_details_additional_details_notes)
    TextView productDetailsAdditionalDetailsNotes;

    @BindView(R.id.product_details_wrapper)
    ViewGroup productDetailsWrapper;

    @BindView(R.id.add_to_wish_list_button)
    BrandButton addToWishListButton;

    @BindView(R.id.product_details_recommendations_loading)
    View productDetailsRecommendationsLoading;

    @BindView(R.id.product_details_recommendations_first)
    RecommendationsModuleView productDetailsRecommendationsFirst;

    @BindView(R.id.product_details_recommendations_second)
    RecommendationsModuleView productDetailsRecommendationsSecond;

    @BindView(R.id.product_warning_wrapper)
    LinearLayout productWarningWrapper;

    @BindView(R.id.product_warning)
    TextView productWarning;

    @BindView(R.id.product_warning_description)
    ImageView productWarningDescription;

    @BindView(R.id.product_reloading_message_text_bottom)
    TextView errorViewTextBottom;

    @BindView(R.id.product_reloading_message_text_top)
    TextView errorViewTextTop;

    @BindView(R.id.product_reloading_error_view)
    View errorView;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.products_details_redirect_view)
    MessageView productDetailsRedirectView;

    /**
     * Reassigned by setupSoldAsASetViews to the inflated set layout. After that call it points at
     * the replacement, and updateSpinner and setDetailsData act on that view.
     */
    @BindView(R.id.product_size_selector_container)
    View sizeWrapper;

    @BindView(R.id.size_help_button_wrapper)
    View sizeHelpWrapper;

    @BindView(R.id.size_help_button_text)
    View sizeHelpButtonText;

    @BindView(R.id.product_size_selector_view_old)
    LegacyCustomSkuSelectorView productSizeSelectorView;

    @BindView(R.id.view_measurements)
    TextView viewMeasurements;

    @BindView(R.id.product_details_recycler_view)
    RecyclerView tagsRecyclerView;

    @BindView(R.id.product_details_tags_border_top)
    View tagsBorderTop;

    @BindView(R.id.product_details_tags_border_bottom)
    View tagsBorderBottom;

    @BindView(R.id.add_to_bag_button)
    BrandButton addToBagButton;

    @BindView(R.id.product_details_badge)
    TextView productDetailsBadge;

    @BindView(R.id.product_returns_message_title)
    TextView productReturnsMessageTitle;

    @BindView(R.id.product_returns_message)
    TextView productReturnsMessage;

    @BindView(R.id.product_details_personal_shopper_view)
    PersonalShopperView personalShopperView;

    @BindView(R.id.product_details_eip_message_text)
    TextView productDetailsEipMessageText;

    @BindView(R.id.product_details_eip_message_icon)
    ImageView productDetailsEipMessageIcon;

    @BindView(R.id.product_details_eip_message_wrapper)
    View productDetailsEipMessageWrapper;

    @BindView(R.id.product_details_editors_notes_wrapper)
    View productDetailsEditorNotesWrapper;

    @BindView(R.id.sold_out_warning)
    TextView outOfStockWarningText;

    @BindView(R.id.message_view)
    MessageView messageView;

    @BindView(R.id.product_share_wrapper)
    ViewGroup productShareWrapper;

    @BindView(R.id.product_share_icon)
    ImageView productShareIcon;

    @BindView(R.id.product_share_designer)
    TextView productShareDesigner;

    @BindView(R.id.product_share_image)
    ImageView productShareImage;

    @BindView(R.id.product_share_description)
    TextView productShareDescription;

    @BindView(R.id.fit_analytics_view)
    PdpSizeAssistantView fitAnalyticsView;

    /**
     * Injected at the start of onCreate and handed out by getPresenterFactory.
     */
    @Inject
    ProductDetailsOldPresenter.Factory factory;

    /**
     * Set only by setupSoldAsASetViews and cleared in onDestroyView. updateSetSizeView,
     * updateSetTotalPrice, getSelectedSkus, setSelectedSkus and the set branch of addToBag
     * dereference it, so they depend on that call having run first.
     */
    private ProductDetailsSetViewTag setViewTag;

    /**
     * SKU ids to preselect for a set: index 0 is the top item and index 1 the bottom. They come
     * from the SKUS argument or saved state, and setSelectedSkus rewrites them after each manual
     * pick.
     */
    private ArrayList<String> linkedProductSkuStrings;

    /**
     * SKU id to preselect in single mode. setSelectedSku updates it so a recreated fragment
     * restores the user's pick.
     */
    private String singleProductSkuString;

    /**
     * Index of the fit-assistant recommended SKU in the single selector's list, or -1 when there
     * is none. It is passed to the selector dialog.
     */
    private int recommendedSkuPosition = -1;

    /**
     * Gallery page to restore. onPause refreshes it from the presenter, the gallery's activity
     * result updates it, and setDetailsData uses it when preparing the gallery.
     */
    private int galleryImagePosition;

    /**
     * Never null after onCreate, which substitutes an empty list when nothing is saved.
     */
    private ArrayList<String> emptyTabs;

    /**
     * True once setupSoldAsASetViews has run. It switches name display, the share image URL,
     * add-to-bag and selection storage to their set behaviour.
     */
    private boolean linkedPid;

    private ItemIdentifier itemIdentifier;

    /**
     * Set true when the user picks a size, so a later fit-assistant recommendation does not
     * override that pick in setSelectedSizeInSpinner. It survives recreation through
     * SKU_MANUALLY_SELECTED.
     */
    private boolean skuManuallySelected = false;

    /**
     * Latest data passed to setDetailsData. The share, personal shopper email and size help
     * handlers read it, so they assume details have loaded.
     */
    private DisplayDetailsData displayDetailsData;

    /**
     * This flag and buttonWishListPressed are set when an action had to open a size selector
     * first. onSkuSelected checks them to finish that action, and dismissing the selector clears
     * both.
     */
    private boolean buttonBagPressed;

    private boolean buttonWishListPressed;

    private AnimatedVectorDrawable shareAnimatedVectorDrawable;

    /**
     * Tracks whether the non-returnable tooltip is attached, so the icon click toggles it and
     * pause or stop remove it.
     */
    private boolean isTooltipDisplayed;

    private LinearLayout tooltip;

    /**
     * Bound to the main looper so timerRunnable runs on the UI thread.
     */
    private Handler timerHandler = new Handler(Looper.getMainLooper());

    private Runnable timerRunnable = () -> removeTooltip();

    public ProductDetailsOldFragment() {
    }

    /**
     * Arguments for a product with no preselected size.
     */
    public static ProductDetailsOldFragment newInstance(ItemIdentifier itemIdentifier, String fragmentTitle) {
        ProductDetailsOldFragment fragment = new ProductDetailsOldFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        arguments.putString("FRAGMENT_TITLE", fragmentTitle);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Adds one SKU id that setupSizeView preselects in the single selector.
     */
    public static ProductDetailsOldFragment newInstance(ItemIdentifier itemIdentifier, String fragmentTitle, String sku) {
        ProductDetailsOldFragment fragment = new ProductDetailsOldFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        arguments.putString("FRAGMENT_TITLE", fragmentTitle);
        arguments.putString("SKU", sku);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Adds SKU ids for a set. updateSetSizeView reads index 0 for the top item and index 1 for the
     * bottom, and only when the list holds at least two entries.
     */
    public static ProductDetailsOldFragment newInstance(ItemIdentifier itemIdentifier, String fragmentTitle, ArrayList<String> skus) {
        ProductDetailsOldFragment fragment = new ProductDetailsOldFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        arguments.putString("FRAGMENT_TITLE", fragmentTitle);
        arguments.putStringArrayList("SKUS", skus);
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * Relabels the bag button for pre-order and switches it to the gold style; the same button
     * still calls addToBag.
     */
    public void changeAddToBagToPreOrder() {
        addToBagButton.setText(getString(R.string.pdp_cta_pre_order));
        addToBagButton.enableGoldButton();
    }

    /**
     * False disables the button and shows the coming-soon sub text. True passes null to clear that
     * sub text.
     */
    public void enableAddToBagButton(boolean visible) {
        addToBagButton.setEnabled(visible);
        addToBagButton.showSubText(visible ? null : getString(R.string.item_coming_soon));
    }

    /**
     * Returns promotional texts keyed by product id, which setPromotionalProduct looks up by the
     * item's first pid. For any brand other than MRP the array is empty, so that lookup yields
     * null.
     */
    public SparseArray<PromotionProductDetailsPojo> getPromotionalProducts(Brand brand) {
        SparseArray<PromotionProductDetailsPojo> promotionProducts = new SparseArray<>();
        if (brand == Brand.MRP) {
            PromotionProductDetailsPojo promotionProduct = new PromotionProductDetailsPojo();
            promotionProduct.setPromotionalText("Please contact Example Motors Ltd. to place an order");
            promotionProduct.setPromotionalActionText("<i><a href=\"mailto:orders@dealer.example\">orders@dealer.example</a></i>" +
                    " | <i><a href=\"tel:+44(0) 20 7946 0000\">+44(0) 20 7946 0000</a></i>");
            promotionProducts.put(722933, promotionProduct);
        }

        return promotionProducts;
    }

    /**
     * Guarded by FragmentExtensions.isActive, so the view is not touched when the check fails.
     */
    public void hideFitAssistant() {
        if (FragmentExtensions.isActive(this)) {
            fitAnalyticsView.hide();
        }
    }

    public void hideMessageView() {
        messageView.setVisibility(View.GONE);
    }

    /**
     * Also clears the click listener, so the hidden view no longer holds the URL lambda set by
     * showPreOrderMessageView.
     */
    public void hidePreOrderMessageView() {
        productDetailsRedirectView.setVisibility(View.GONE);
        productDetailsRedirectView.setOnClickListener(null);
    }

    public void hideRedirectMessage() {
        productDetailsRedirectView.setVisibility(View.GONE);
        productDetailsRedirectView.setOnClickListener(null);
    }

    /**
     * Returns false while there is no presenter; otherwise it defers to the presenter's answer.
     */
    public boolean isEIPExclusive() {
        if (presenter != null) {
            return presenter.isEipExclusive();
        } else {
            return false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a BaseActionBarActivity. Only the fragment currently shown updates the
        // toolbar, so one in the back stack does not overwrite the title.
        BaseActionBarActivity currentActivity = (BaseActionBarActivity) getActivity();
        if (currentActivity.getCurrentFragment() == this) {
            currentActivity.setToolbarTitle(getTitle());
            currentActivity.onDataLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the gallery and FIT_ASSISTANT_REQUEST_CODE from the fit
        // assistant. Other codes are ignored once super has run.
        switch (requestCode) {
            case 1: // returning from the gallery
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra falls back to DEFAULT_START_OFFSET. The index is also pushed
                    // to the presenter so the gallery shows that page.
                    galleryImagePosition = data.getIntExtra("CURRENT_IMAGE_INDEX", DEFAULT_START_OFFSET);
                    presenter.setGalleryPageIndex(galleryImagePosition);
                }
                break;
            case FIT_ASSISTANT_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // On success the extra holds the assistant's size recommendations, which
                        // go straight to the presenter.
                        List<SizeRecommendation> list = data.getParcelableArrayListExtra("extra_result_recommendations");
                        presenter.onFitAssistantRecommendationsUpdated(list);
                        break;
                    // Result code 20 makes the presenter reload fit-analytics data for the item's
                    // first product id. Any other result code is ignored.
                    case 20:
                        presenter.loadFitAnalyticsData(itemIdentifier.getFirstPid());
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before init() so factory is set for anything that asks
        // getPresenterFactory.
        NapApplication.getComponent().inject(this);
        init();

        // With no saved state the arguments bundle is read instead. Both use the same keys, so one
        // path serves a fresh and a recreated fragment. Keys that only saved state carries
        // (gallery index, empty tabs, manual flag) fall back to their defaults.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        fragmentTitle = savedInstanceState.getString("FRAGMENT_TITLE", "");

        itemIdentifier = (ItemIdentifier) savedInstanceState.getSerializable("ITEM_IDENTIFIER");

        singleProductSkuString = savedInstanceState.getString("SKU");
        linkedProductSkuStrings = savedInstanceState.getStringArrayList("SKUS");
        galleryImagePosition = savedInstanceState.getInt(SELECTED_GALLERY, DEFAULT_START_OFFSET);
        ArrayList<String> emptyTabs = savedInstanceState.getStringArrayList(EMPTY_TABS);
        this.emptyTabs = emptyTabs == null ? new ArrayList<String>() : emptyTabs;

        skuManuallySelected = savedInstanceState.getBoolean(SKU_MANUALLY_SELECTED, false);
    }

    /**
     * Acts only while the activity exists and is not finishing, and the fragment is neither
     * detached nor being removed. The throwable is treated as an ApiException. An INVALID_JSON
     * error swaps the error texts for the empty-list wording before the error view is shown.
     */
    public void onDataLoadError(Throwable throwable) {
        BaseActionBarActivity currentActivity = ((BaseActionBarActivity) getActivity());
        if (currentActivity != null && !currentActivity.isFinishing() && !isDetached() && !isRemoving()) {
            currentActivity.onDataLoadingApiError(throwable);
            if (((ApiException) throwable).getType() == ApiException.ErrorType.INVALID_JSON) {
                errorViewTextTop.setText(R.string.product_list_error_empty_list_top);
                errorViewTextBottom.setText(R.string.product_list_error_empty_list_bottom);
            }
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the set view tag along with the views it wraps.
        setViewTag = null;
        // Each view is null-checked so teardown goes on even when a binding is absent.
        if (addToWishListButton != null) {
            addToWishListButton.clearCallbacksAndListeners();
        }
        if (addToBagButton != null) {
            addToBagButton.clearCallbacksAndListeners();
        }
        // Presenter state and gallery are cleared and the presenter is destroyed here, which ties
        // them to the view's lifetime rather than the fragment's.
        if (presenter != null) {
            presenter.clearState();
            presenter.clearGallery();
            presenter.onDestroy();

        }
        if (productWarningDescription != null) {
            productWarningDescription.setOnClickListener(null);
        }

        if (this.scrollView != null) {
            // Unregistered here too, because onScrollChanged removes it only when the bottom was
            // actually reached.
            this.scrollView.getViewTreeObserver().removeOnScrollChangedListener(this);
        }

        if (tagsRecyclerView != null) {
            RecyclerItemClick.remove(tagsRecyclerView);
        }

        if (productDetailsRedirectView != null) {
            productDetailsRedirectView.setOnClickListener(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Captures the current gallery page before the fragment leaves the screen, for
        // setDetailsData to restore.
        if (presenter != null) {
            galleryImagePosition = presenter.getCurrentGalleryImageIndex();
        }

        // removeTooltip goes through runOnUiThread, which runs at once when already on the main
        // thread. So the view is detached before the reference is dropped below.
        if (isTooltipDisplayed) {
            removeTooltip();
        }

        //noinspection ConstantConditions
        if (tooltip != null) {
            tooltip.setOnClickListener(null);
            tooltip = null;
        }

        //noinspection ConstantConditions
        if (timerHandler != null) {
            // Cancels a pending auto-dismiss so it cannot fire while the fragment is paused.
            timerHandler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * Hides the recommendations loading indicator once the presenter reports that recommendations
     * have arrived.
     */
    public void onRecommendationsLoaded() {
        //noinspection ConstantConditions
        if (productDetailsRecommendationsLoading != null) {
            productDetailsRecommendationsLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listeners are set on each resume. addToBag and addToWishList may open a size selector
        // before doing anything else.
        addToBagButton.setOnClickListener(v -> addToBag());
        addToWishListButton.setOnClickListener(v -> addToWishList());
        // Debug builds only: a long press shows the selected SKU id, or both set ids, as a toast
        // and consumes the event. With no single selection nothing is shown.
        if (ApplicationUtils.isDebug()) {
            addToBagButton.setOnLongClickListener(v -> {
                if (getSelectedSku() == null) {
                    // do nothing
                } else if (!linkedPid) {
                    ViewUtils.showToast(getActivity(), "SKU - " + getSelectedSku().getSkuId(), Toast.LENGTH_SHORT);
                } else {
                    List<Sku> selectedSkus = getSelectedSkus();
                    ViewUtils.showToast(getActivity(), "SKUS - " + selectedSkus.get(0).getSkuId() + ", " + selectedSkus.get(1).getSkuId(), Toast
                            .LENGTH_SHORT);
                }
                return true;
            });
        }

        if (presenter != null) {
            this.presenter.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FRAGMENT_TITLE", fragmentTitle);
        outState.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        outState.putString("SKU", singleProductSkuString);
        outState.putStringArrayList("SKUS", linkedProductSkuStrings);

        // Get the current gallery fragment position
        outState.putInt(SELECTED_GALLERY, presenter.getCurrentGalleryImageIndex());

        // Stored with putSerializable; onCreate reads it back with getStringArrayList.
        outState.putSerializable(EMPTY_TABS, emptyTabs);
        outState.putBoolean(SKU_MANUALLY_SELECTED, skuManuallySelected);
    }

    @Override
    public void onScrollChanged() {
        if (scrollView != null && scrollView.getChildAt(0) != null) {
            // Zero means the content's bottom edge lines up with the viewport's bottom. For
            // example, child bottom 3000, view height 1800 and scrollY 1200 give 3000 - 3000 = 0.
            // Any other position does nothing.
            if ((scrollView.getChildAt(0).getBottom() - (scrollView.getHeight() + scrollView.getScrollY())) == 0) {
                if (presenter != null) {
                    presenter.loadRecommendations();
                }
                //avoid looping
                if (scrollView != null && scrollView.getViewTreeObserver() != null) {
                    // Unregistering makes the recommendations load fire at most once per view.
                    scrollView.getViewTreeObserver()
                        .removeOnScrollChangedListener(this);
                }
            }
        }

    }

    @OnClick({ R.id.product_share_image, R.id.product_share_icon })
    public void onShareButtonClick() {
        // The share icon animation starts on every tap, before the share request.
        shareAnimatedVectorDrawable.start();
        // A set shares designer, name and price without an id; a single product also passes its
        // product id. Both read displayDetailsData, so details must have loaded first.
        if (itemIdentifier.isSet()) {
            presenter.sharePidsFromSet(displayDetailsData.getDesigner(), displayDetailsData.getName(), displayDetailsData
                    .getDisplayPrice()
                    .getPrice());
        } else {
            presenter.sharePid(displayDetailsData.getDesigner(), displayDetailsData.getName(), displayDetailsData.getDisplayPrice()
                .getPrice(), displayDetailsData.getProductId());
        }
    }

    @OnClick(R.id.size_help_button_wrapper)
    public void onSizeHelpButtonClick() {
        // Routes the help button to the same size help screen that the selectors and the
        // measurements link open.
        sizeHelpButtonClick();
    }

    /**
     * Shared by the single selector and both set selectors; the view passed in is the one whose
     * dialog reported the pick. It marks the choice as manual, applies the position, and returns
     * early when the view yields no SKU.
     */
    public void onSkuSelected(LegacyCustomSkuSelectorView view, int position) {
        skuManuallySelected = true;
        view.setSelectedSkuPosition(position);
        Sku selectedSku = view.getSelectedSku();

        if (selectedSku == null) {
            return;
        }

        // The out-of-stock warning follows the SKU just selected.
        if (view.isSkuOutOfStock()) {
            outOfStockWarningText.setVisibility(View.VISIBLE);
        } else {
            outOfStockWarningText.setVisibility(View.GONE);
        }

        // Remember the selected skus
        if (linkedPid) {
            // In set mode both selectors are read again, so the stored pair keeps its top and
            // bottom order.
            setSelectedSkus();
        } else {
            setSelectedSku(selectedSku);
        }

        // Continue the action that opened the size selector, if any
        if (buttonBagPressed) {
            // Each flag is cleared before its action runs. If addToBag then opens the bottom set
            // selector, it can set buttonBagPressed again, and the next pick completes the
            // purchase.
            buttonBagPressed = false;
            addToBag();
        } else if (buttonWishListPressed) {
            buttonWishListPressed = false;
            addToWishList();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Removes a visible tooltip when the fragment stops; onPause also handles its pending
        // timer.
        if (isTooltipDisplayed) {
            removeTooltip();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers the placeholder sizing before data loads; the sizing itself runs on a later
        // global layout pass.
        this.prepareGalleryPlaceholder();
        presenter.loadData(itemIdentifier);
        presenter.prepareSizeHelpView(sizeHelpButtonText, sizeHelpWrapper);
        presenter.prepareRecommendationView(productDetailsRecommendationsFirst, productDetailsRecommendationsSecond,
                productDetailsRecommendationsLoading);

        // The drawable is cast to AnimatedVectorDrawable, so the share resource must be one;
        // onShareButtonClick starts it.
        shareAnimatedVectorDrawable = (AnimatedVectorDrawable) getActivity().getDrawable(R.drawable.ic_share);
        productShareIcon.setImageDrawable(shareAnimatedVectorDrawable);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        // A tap on the single selector opens LegacySkuSelectorFragment with the current SKUs, the
        // selected position and the recommended position. A pick comes back through onSkuSelected
        // with this view.
        productSizeSelectorView.setListener(new LegacyCustomSkuSelectorView.OnSkuViewSelectorListener() {

            @Override
            public void onSizeHelpClicked() {
                sizeHelpButtonClick();
            }

            @Override
            public void onSizeSelectorClicked() {
                LegacySkuSelectorFragment skuSelectorFragment = LegacySkuSelectorFragment.newInstance(productSizeSelectorView.getSkus(),
                        productSizeSelectorView.getSelectedSkuPosition(), recommendedSkuPosition);

                skuSelectorFragment.setSkuSelectedListener(new SkuSelectorListener() {
                    @Override
                    public void dismissSelector() {
                        // Closing the dialog without a pick abandons any pending add-to-bag or
                        // wish-list action.
                        buttonBagPressed = false;
                        buttonWishListPressed = false;
                    }

                    @Override
                    public void onSizeHelpClicked(ProductDetails productDetails, Boolean shouldCustomerLogin, SkuSelectorFragment.UserType productDetailsAnalyticsFitAssistantUser, String productDetailsFitAnalyticsRecommendationId, String selectDetailsAnalyticsSelectedSize) {
                        ProductDetailsOldFragment.this.sizeHelpButtonClick();
                    }

                    @Override
                    public void onSkuSelected(Pair<Integer, String> skuAndSize) {
                        // The pair's first value is the SKU position; the size text in the second
                        // is not used here.
                        Integer position = skuAndSize.getFirst();
                        ProductDetailsOldFragment.this.onSkuSelected(productSizeSelectorView, position);
                    }
                });

                skuSelectorFragment.show(getChildFragmentManager(), "SKU_SELECTOR_FRAGMENT_TAG");
            }
        });
    }

    /**
     * Shows the approximate price under the product price.
     *
     * @param approximatePrice The approximate price to show
     */
    public void setApproximatePriceText(String approximatePrice) {
        // Null or empty leaves the price area as it is.
        if (StringUtils.isNullOrEmpty(approximatePrice)) {
            return;
        }

        // Each call builds a new view tag over productDetailsPriceWrapper to reach its approximate
        // price text view.
        ProductDetailsPriceViewTag productDetailsPrice = new ProductDetailsPriceViewTag(productDetailsPriceWrapper);
        productDetailsPrice.approximatePrice.setText(getString(R.string.product_approximate_price, approximatePrice));
    }

    public void setDetailsData(DisplayDetailsData displayDetailsData) {
        // The EIP banner and the gallery are prepared first. The gallery uses the stored
        // galleryImagePosition, so a restored page is shown.
        setEIPMessage();
        presenter.prepareGalleryFragment(galleryPlaceholder, galleryImagePosition);

        this.displayDetailsData = displayDetailsData;

        BaseActionBarActivity currentActivity = (BaseActionBarActivity) getActivity();
        // Tells the host activity that loading finished, and the error view from any earlier
        // failed load is hidden.
        currentActivity.onDataLoaded(null);

        errorView.setVisibility(View.GONE);

        // The designer becomes the fragment title. The toolbar follows it only when this fragment
        // is the one on screen, as in onActivityCreated.
        fragmentTitle = displayDetailsData.getDesigner();
        if (currentActivity.getCurrentFragment() == this) {
            currentActivity.setToolbarTitle(fragmentTitle);
        }

        // In set mode the top name is hidden; setupSetSizeView gives each set item its own title.
        if (!linkedPid) {
            productDetailsName.setText(displayDetailsData.getName());
            productDetailsName.setVisibility(View.VISIBLE);
        } else {
            productDetailsName.setVisibility(View.GONE);
        }

        String productDetailsBadge = displayDetailsData.getBadge();

        // Runs again now that data is present; onViewCreated already called it once.
        presenter.prepareSizeHelpView(sizeHelpButtonText, sizeHelpWrapper);

        if (StringUtils.isNotNullOrEmpty(productDetailsBadge)) {
            this.productDetailsBadge.setText(productDetailsBadge);
            this.productDetailsBadge.setVisibility(View.VISIBLE);
        } else {
            this.productDetailsBadge.setVisibility(View.GONE);
        }

        updatePersonalShopperVisibility();

        // Sharing is offered only when a presenter exists and the item is not EIP exclusive.
        if (presenter != null && !presenter.isEipExclusive()) {
            productShareDesigner.setText(displayDetailsData.getDesigner());
            productShareDescription.setText(displayDetailsData.getName());
            productShareWrapper.setVisibility(View.VISIBLE);
        } else {
            productShareWrapper.setVisibility(View.GONE);
        }

        detailsDivider.setVisibility(View.VISIBLE);

        String editorsNotes = displayDetailsData.getEditorsComments();

        // The wrapper is shown even when editor's notes are empty; only the title and text below
        // are hidden then.
        productDetailsEditorNotesWrapper.setVisibility(View.VISIBLE);

        if (editorsNotes != null && !editorsNotes.isEmpty()) {
            productDetailsEditorsNotesTitle.setVisibility(View.VISIBLE);
            productDetailsEditorsNotes.setText(StringUtils.fromHtml(editorsNotes));
            productDetailsEditorsNotes.setMovementMethod(LinkBackgroundMovementMethod.getInstance());
            productDetailsEditorsNotes.setVisibility(View.VISIBLE);
            StringUtils.setUpCustomLinks(productDetailsEditorsNotes, true);
            productDetailsEditorNotesWrapper.setVisibility(View.VISIBLE);
        } else {
            productDetailsEditorsNotesTitle.setVisibility(View.GONE);
            productDetailsEditorsNotes.setVisibility(View.GONE);
        }

        String selectedSkuSize = displayDetailsData.getSizeFit();
        // Size-and-fit HTML is turned into plain text, and English measurement terms are then
        // swapped for local ones by replaceTranslations.
        if (selectedSkuSize != null && !selectedSkuSize.isEmpty()) {
            productDetailsSizeFitTitle.setVisibility(View.VISIBLE);
            productDetailsSizeFit.setText(replaceTranslations(StringUtils.fromHtml(selectedSkuSize).toString()));
            productDetailsSizeFit.setVisibility(View.VISIBLE);
            @SuppressWarnings("ConstantConditions")
            Boolean showViewProductMeasurements = sizeWrapper.getVisibility() == View.VISIBLE && sizeHelpWrapper.getVisibility() == View
                    .VISIBLE;
            if (showViewProductMeasurements) {

                // View Product Measurements
                SpannableString ss = new SpannableString(getString(R.string.product_view_measurements));
                // The span's URL is empty. It is used for its touch handling and underline, and
                // its click opens size help.
                TouchableURLSpan productMeasurementsURLSpan = new TouchableURLSpan("") {
                    @Override
                    public void onClick(View textView) {
                        onSizeHelpButtonClick();
                    }
                };
                productMeasurementsURLSpan.setUnderlineText(true);
                ss.setSpan(productMeasurementsURLSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewMeasurements.setText(ss, TextView.BufferType.SPANNABLE);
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

        String productDetailsString = displayDetailsData.getLongDesc();
        // The long description is rendered from HTML with clickable links. Additional details and
        // colour below are shown as plain text, and each field is hidden when null or empty.
        if (productDetailsString != null && !productDetailsString.isEmpty()) {
            productDetailsDetailsNotesTitle.setVisibility(View.VISIBLE);
            productDetailsDetailsNotes.setText(StringUtils.fromHtml(productDetailsString));
            productDetailsDetailsNotes.setMovementMethod(LinkBackgroundMovementMethod.getInstance());
            productDetailsDetailsNotes.setVisibility(View.VISIBLE);
            StringUtils.setUpCustomLinks(productDetailsDetailsNotes, true);
        } else {
            productDetailsDetailsNotesTitle.setVisibility(View.GONE);
            productDetailsDetailsNotes.setVisibility(View.GONE);
        }

        String additionalDetailsString = displayDetailsData.getAdditionalDetails();
        if (additionalDetailsString != null && !additionalDetailsString.isEmpty()) {
            productDetailsAdditionalDetailsNotes.setText(additionalDetailsString);
            productDetailsAdditionalDetailsNotes.setVisibility(View.VISIBLE);
        } else {
            productDetailsAdditionalDetailsNotes.setVisibility(View.GONE);
        }

        String colourString = displayDetailsData.getColour();
        if (colourString != null && !colourString.isEmpty()) {
            productDetailsColourNotes.setText(colourString);
            productDetailsColourNotes.setVisibility(View.VISIBLE);
        } else {
            productDetailsColourNotes.setVisibility(View.GONE);
        }
    }

    public void setEIPMessage() {
        // Does nothing unless the item is EIP exclusive, which leaves the banner in its current
        // state.
        if (isEIPExclusive()) {
            DateUtils dateUtils = DateUtils.getInstance();
            String detailsMessage;
            int iconIndicator;
            UploadInfo publicUpload = dateUtils.getUploadInfo(UploadInfo.UploadType.PUBLIC);
            // ZH and DE get no space between the weekday name and the part-of-day name; every
            // other language gets one space.
            String adviceLanguageSpace = presenter.getLanguageOldAppSetting().get() == Language.ZH || presenter.getLanguageOldAppSetting()
                    .get() == Language.DE ? "" : " "; // need to do this for chinese and german

            String formattedDate = dateUtils.getDayOfWeekName(publicUpload.getDay()) + adviceLanguageSpace + dateUtils
                    .getPartOfDayName(publicUpload.getTime());
            // EIP customers get the accent-coloured message and the account icon; everyone else
            // gets the non-EIP message and the outline icon.
            if (presenter.isEip()) {
                // Formats the colour int as hex and drops the first two digits, which are the
                // alpha byte for a fully opaque colour. For example, 0xFF8B6A2E becomes "FF8B6A2E"
                // and then "8B6A2E" for the message template.
                String hexColour = String.format("%X", ContextCompat.getColor(getContext(), R.color.eip_accent)).substring(2);
                detailsMessage = getString(R.string.eip_message_details_page, hexColour, formattedDate);
                iconIndicator = R.drawable.ic_eip_account_icon;
            } else {
                detailsMessage = getString(R.string.non_eip_message_details_page, formattedDate);
                iconIndicator = R.drawable.ic_error_outline;
            }

            // The icon is shown only for the MRP brand; the text and wrapper are shown for every
            // brand.
            if (presenter.getBrand().isMrp()) {
                productDetailsEipMessageIcon.setImageResource(iconIndicator);
                productDetailsEipMessageIcon.setVisibility(View.VISIBLE);
            }
            productDetailsEipMessageText.setText(StringUtils.fromHtml(detailsMessage));
            productDetailsEipMessageWrapper.setVisibility(View.VISIBLE);
        }
    }

    public void setProductNonReturnable() {
        // The warning shows only when the presenter asks for it. The info icon then toggles the
        // tooltip on each tap.
        if (presenter != null &&presenter.showNonReturnable()) {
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
     * Hides price, badge, size area and buttons, leaving the warning wrapper as the visible
     * status.
     */
    public void setProductNotVisible() {
        productDetailsPriceWrapper.setVisibility(View.GONE);
        productDetailsBadge.setVisibility(View.GONE);
        sizeWrapper.setVisibility(View.GONE);
        buttonWrapper.setVisibility(View.GONE);
        productWarningWrapper.setVisibility(View.VISIBLE);
    }

    public void setPromotionalProduct() {
        // hides the "buy now" button
        buttonWrapper.setVisibility(View.GONE);
        //noinspection ConstantConditions
        PromotionProductDetailsPojo
            promotionProductDetailsPojo = getPromotionalProducts(presenter.getBrand()).get(itemIdentifier.getFirstPid());
        // With no matching entry the warning keeps its current text, but it still gets the
        // promotional styling below.
        if (promotionProductDetailsPojo != null) {
            // Text and action are joined with an HTML line break and parsed into spans so the
            // action links can be tapped.
            productWarning.setText(TouchableURLSpan.parseSafeHtml(promotionProductDetailsPojo.getPromotionalText() + "<br/>" +
                    promotionProductDetailsPojo.getPromotionalActionText()));
        }
        productWarning.setBackgroundResource(R.color.product_promotional_warning);
        productWarning.setMovementMethod(LinkBackgroundMovementMethod.getInstance());
        // getDimension returns pixels, so COMPLEX_UNIT_PX applies that value without scaling it a
        // second time.
        productWarning.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.standard_text_size));

        StringUtils.setUpCustomLinks(productWarning, false);

        int padding = (int) getResources().getDimension(R.dimen.standard_double_margin);
        productWarning.setPadding(0, padding, 0, padding);
        //noinspection ConstantConditions
        productWarning.setGravity(Gravity.CENTER);

        productWarningWrapper.setVisibility(View.VISIBLE);
    }

    public void setupShareImageView(final int productId, final ImageUrlFactory imageUrlFactory) {
        String url;
        // A set loads the set image. If that fails, the single product image is loaded instead,
        // posted to the view's queue rather than started inside the failure callback.
        if (linkedPid) {
            url = ImageUtils.getImageSetUrl(imageUrlFactory, productId);
        } else {
            url = ImageUtils.getImageUrl(imageUrlFactory, productId);
        }
        ImageUtils.loadInto(productShareImage, url, new ImageLoadListener() {
            @Override
            public void onImageLoadFailed() {
                if (linkedPid) {
                    // Fall back to the single product image
                    productShareImage.post(() -> ImageUtils.loadInto(productShareImage, ImageUtils.getImageUrl(imageUrlFactory,
                            productId), true, true));
                }
            }

            @Override
            public void onImageLoad(Drawable drawable) {

            }
        });
    }

    public void setupSizeView(List<Sku> sizeList) {
        // Preselects singleProductSkuString, which may be from the arguments or from the user's
        // last pick.
        updateSpinner(sizeList, productSizeSelectorView, singleProductSkuString);

    }

    public void setupSoldAsASetViews() {
        linkedPid = true;

        // The set layout is inflated into the same parent and inserted at the old index, so it
        // keeps the size area's place among its siblings.
        ViewGroup sizeParent = (ViewGroup) sizeWrapper.getParent();
        int index = sizeParent.indexOfChild(sizeWrapper);
        sizeParent.removeView(sizeWrapper);

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        sizeWrapper = layoutInflater.inflate(R.layout.view_product_details_set, sizeParent, false);

        sizeParent.addView(sizeWrapper, index);

        // Binds the set layout; its top and bottom item tags each hold their own selector, used by
        // the set methods.
        setViewTag = new ProductDetailsSetViewTag(sizeWrapper);
        setViewTag.setSizeHelp.setOnClickListener(view -> sizeHelpButtonClick());

        // Wish list is hidden in set mode; addToWishList reads only the single selector.
        addToWishListButton.setVisibility(View.GONE);
    }

    public void showButtonProgress(boolean showBagButton, boolean isLoading) {
        // Skipped once the view is gone or the fragment is inactive. showBagButton picks which
        // button shows the progress state.
        if (FragmentExtensions.isActive(this) && rootView != null) {
            if (showBagButton) {
                addToBagButton.showProgress(isLoading);
            } else {
                addToWishListButton.showProgress(isLoading);
            }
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

    public void showFitAssistantLaunchButton(String productId, ShopInfo shopInfo) {
        if (FragmentExtensions.isActive(this)) {
            // Shows the launch button. A tap opens the assistant on its create-profile screen,
            // passing an account login intent, and the result returns to onActivityResult under
            // FIT_ASSISTANT_REQUEST_CODE.
            fitAnalyticsView.showOpenFitAssistant();
            fitAnalyticsView.setOnShowAssistantClickListener(() -> {
                StartScreen.CreateProfileAndShowRecommendations newProfileAndShowRecommendationsScreen =
                    new StartScreen.CreateProfileAndShowRecommendations(presenter.getFitAnalyticsUser(), productId, shopInfo);
                FitAnalyticsUI.openFitAssistant(ProductDetailsOldFragment.this, newProfileAndShowRecommendationsScreen, getLoginIntent(requireContext()), FIT_ASSISTANT_REQUEST_CODE);
                return Unit.INSTANCE;
            });
        }
    }

    public void showFitAssistantNoRecommendationsLabel(List<SizeRecommendation> recommendations, String productId, ShopInfo shopInfo) {
        // Clears any earlier recommended position, so the selector dialog highlights nothing.
        recommendedSkuPosition = -1;
        fitAnalyticsView.showNoRecommendationsAvailable();
        setFitAnalyticsClickListenerToOpenRecommendations(recommendations, productId, shopInfo);
    }

    public void showFitAssistantRecommendation(List<SizeRecommendation> recommendations, String productId, ShopInfo shopInfo) {
        if (FragmentExtensions.isActive(this)) {
            // Only the first recommendation is displayed and matched against the sizes. The full
            // list goes to the assistant when the user opens it again.
            SizeRecommendation recommendation = recommendations.get(0);
            fitAnalyticsView.showRecommendation(recommendation);
            setFitAnalyticsClickListenerToOpenRecommendations(recommendations, productId, shopInfo);
            setSelectedSizeInSpinner(recommendation.getName());
        }
    }

    public void showMessageView(String message, MessageType messageType, String url) {
        messageView.setText(message);
        messageView.setType(messageType);
        // The click listener is attached only for a non-empty URL; the view is shown in either
        // case.
        if (url != null && !url.isEmpty()) {
            messageView.setOnClickListener(view -> handleUrlOpen(url));
        }
        messageView.setVisibility(View.VISIBLE);
    }

    public void showPreOrderMessageView(String message, MessageType messageType, String url) {
        productDetailsRedirectView.setText(message);
        productDetailsRedirectView.setType(messageType);
        // Same pattern as showMessageView, but on the redirect banner.
        if (url != null && !url.isEmpty()) {
            productDetailsRedirectView.setOnClickListener(view -> handleUrlOpen(url));
        }
        productDetailsRedirectView.setVisibility(View.VISIBLE);
    }

    public void showRedirectMessage(Message message, String text) {
        productDetailsRedirectView.setText(text);
        productDetailsRedirectView.setType(message.getType());
        productDetailsRedirectView.setVisibility(View.VISIBLE);
        // A tap is ignored unless the activity is still active. Otherwise the presenter handles
        // the redirect using the message's shop-from value.
        productDetailsRedirectView.setOnClickListener(v -> {
            if (ActivityExtensions.isActive(getActivity())) {
                presenter.onRedirect(message.getShopFrom());
            }
        });
    }

    public void showSnackbar(boolean gone, String message) {
        // True gives a plain snackbar. False adds a View action that opens the wish list through
        // the host's fragment transaction.
        if (gone) {
            ApplicationUtils.showSnackbar(getView(), message);
        } else {
            ApplicationUtils.showSnackBarWithAction(getView(), message, R.string.button_view, view -> {
                LandingActivityActions currentActivity = (LandingActivityActions) getActivity();
                if (currentActivity != null) {
                    currentActivity.newFragmentTransaction(WishListOldFragment.newInstance(), WishListOldFragment.WISH_LIST_FRAGMENT_TAG, false, true);
                }
            });
        }
    }

    public void tagsLoaded(final List<Tag> tags) {
        // Horizontal list. A tap finds its tag by adapter position in the same list given to the
        // adapter.
        tagsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tagsRecyclerView.addItemDecoration(new TagItemSpacingDecoration(getContext()));
        tagsRecyclerView.setAdapter(new TagAdapter(tags));

        RecyclerItemClick.add(tagsRecyclerView)
                .setOnItemClickListener((recyclerView, position, view) -> onTagItemClick(tags.get(position)));

        tagsRecyclerView.setVisibility(View.VISIBLE);
        tagsBorderTop.setVisibility(View.VISIBLE);
        tagsBorderBottom.setVisibility(View.VISIBLE);
    }

    public void updatePersonalShopperVisibility() {
        // Only EIP customers see the personal shopper card. A dedicated shopper supplies name,
        // mobile and email. Without one the name is null, the number comes from a per-country
        // lookup, and the email is the global address.
        if (presenter.isEip()) {
            AccountPersonalShopper accountPersonalShopper = presenter.getAccountPersonalShopper();

            String personalShopperName = accountPersonalShopper != null ? accountPersonalShopper.getName() : null;
            String personalShopperNumber = accountPersonalShopper != null ?
                accountPersonalShopper.getMobile() :
                ProductUtils.getPersonalShopperNumber(presenter.getCountry(), getContext());
            String personalShopperEmail = accountPersonalShopper != null ?
                accountPersonalShopper.getEmail() :
                getString(R.string.personal_shopper_email_global);

            // The avatar URL is built from the asset name, the avatar size in pixels and the webp
            // extension.
            final String avatarUrl = getString(R.string.mobile_assets_base_url,
                    getString(R.string.mobile_assets_personal_shopper_eip_avatar),
                    String.valueOf(getResources().getDimensionPixelSize(R.dimen.details_expert_advice_avatar_size)),
                    "webp");
            personalShopperView.setAvatar(avatarUrl);

            personalShopperView.setTitle(null);
            personalShopperView.setDescription(getPersonalShopperDescription(personalShopperName));

            View.OnClickListener callButtonClickListener = null;
            // If there is a number, devices that can dial get a call button that opens the dialer;
            // other devices show the number, and a tap copies it. With no number, the call
            // listener stays null.
            if (StringUtils.isNotNullOrEmpty(personalShopperNumber)) {
                if (ApplicationUtils.canMakePhoneCalls()) {
                    personalShopperView.setCallText(StringUtils.isNotNullOrEmpty(personalShopperName) ?
                        getString(R.string.expert_advice_call_name, personalShopperName) :
                        getString(R.string.expert_advice_call));
                    final String finalPhoneNumber = personalShopperNumber;
                    callButtonClickListener = view -> onPersonalShopperCallButtonClick(finalPhoneNumber);
                } else {
                    personalShopperView.setCallText(personalShopperNumber);
                    final String finalPhoneNumber = personalShopperNumber;
                    callButtonClickListener = view -> onPersonalShopperNumberButtonClick(finalPhoneNumber);
                }
            }

            View.OnClickListener emailButtonClickListener = null;
            // The email listener is null when no address is known, so only available contact
            // options get a listener.
            if (StringUtils.isNotNullOrEmpty(personalShopperEmail)) {
                final String finalPersonalShopperEmail = personalShopperEmail;
                emailButtonClickListener = view -> onPersonalShopperEmailButtonClick(finalPersonalShopperEmail);
            }

            personalShopperView.setOnClickListeners(callButtonClickListener, emailButtonClickListener);

            personalShopperView.setVisibility(View.VISIBLE);
        } else {
            personalShopperView.setVisibility(View.GONE);
        }
    }

    public void updateSetSizeView(final DisplayDetailsData displayDetailsData, final List<Integer> productIds, ImageUrlFactory
            imageUrlFactory) {
        // Called once per set item. The item whose product id equals the first id fills the top
        // half, and any other item fills the bottom. Preselection uses index 0 or 1 of
        // linkedProductSkuStrings only when the list has two or more entries; with one entry, both
        // halves get null.
        if (displayDetailsData.getProductId() == productIds.get(0)) {
            ProductDetailsSetItemViewTag setTopViewTag = setViewTag.setTopViewTag;
            setupSetSizeView(setTopViewTag, displayDetailsData, imageUrlFactory, linkedProductSkuStrings == null || linkedProductSkuStrings
                    .size() <= 1 ? null : linkedProductSkuStrings.get(0));
        } else {
            ProductDetailsSetItemViewTag setBottomViewTag = setViewTag.setBottomViewTag;
            setupSetSizeView(setBottomViewTag, displayDetailsData, imageUrlFactory, linkedProductSkuStrings == null || linkedProductSkuStrings
                    .size() <= 1 ? null : linkedProductSkuStrings.get(1));
        }
    }

    public void updateSetTotalPrice(DisplayDetailsPrice displayDetailsPrice) {
        // A was-price shows the original total struck through, with the sale total beside it.
        // Otherwise only the total is shown and the sale field is hidden. OR-ing the flag keeps
        // the other paint flags.
        @SuppressWarnings("ConstantConditions")
        final String wasPrice = displayDetailsPrice.getWasPrice();
        if (wasPrice != null) {
            setViewTag.setTotalPrice.setText(wasPrice);
            setViewTag.setTotalPrice.setPaintFlags(setViewTag.setTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            setViewTag.setTotalSalePrice.setText(displayDetailsPrice.getPrice());
            setViewTag.setTotalSalePrice.setVisibility(View.VISIBLE);
        } else {
            setViewTag.setTotalPrice.setText(displayDetailsPrice.getPrice());
            setViewTag.setTotalSalePrice.setVisibility(View.GONE);
        }
    }

    @Override
    protected ProductDetailsOldPresenter.Factory getPresenterFactory() {
        return factory;
    }

    /**
     * Single mode: with no size the selector opens, and openSkuSelector sets buttonBagPressed so
     * onSkuSelected calls back here; an out-of-stock size shows a toast instead. Set mode asks for
     * the top size first, then the bottom, and adds both only when both are picked and in stock.
     */
    private void addToBag() {
        if (!linkedPid) {
            if (productSizeSelectorView.isSkuSelected()) {
                if (!productSizeSelectorView.isSkuOutOfStock()) {
                    presenter.addToBag(getSelectedSku());
                } else {
                    ViewUtils.showToast(getActivity(), getString(R.string.product_error_stock), Toast.LENGTH_SHORT);
                }
            } else {
                openSkuSelector(productSizeSelectorView);
            }
        } else {
            LegacyCustomSkuSelectorView topSelector = setViewTag.setTopViewTag.legacyCustomSkuSelectorView;
            LegacyCustomSkuSelectorView bottomSelector = setViewTag.setBottomViewTag.legacyCustomSkuSelectorView;

            if (!topSelector.isSkuSelected()) {
                openSkuSelector(topSelector);
            } else if (!bottomSelector.isSkuSelected()) {
                openSkuSelector(bottomSelector);
            } else {
                if (!topSelector.isSkuOutOfStock() && !bottomSelector.isSkuOutOfStock()) {
                    presenter.addToBag(getSelectedSkus());
                } else {
                    ViewUtils.showToast(getActivity(), getString(R.string.product_set_error_stock), Toast.LENGTH_SHORT);
                }
            }
        }
    }

    private void addToWishList() {
        // Blocked only when offline and signed in. Guests, or a missing session manager, go on to
        // the presenter even without a connection.
        if (!ApplicationUtils.isConnected() && presenter.getSessionManager() != null && presenter.getSessionManager()
                .isSignedIn()) {
            ViewUtils.showToast(getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
            return;
        }

        if (productSizeSelectorView.isSkuSelected()) {
            presenter.addToWishList(getSelectedSku());
        } else {
            // With no size the single selector opens, and buttonWishListPressed makes the next
            // pick finish the wish-list action.
            productSizeSelectorView.openSizeSelector();

            buttonWishListPressed = true;
            ViewUtils.showToast(getActivity(), getString(R.string.product_error_size), Toast.LENGTH_SHORT);
        }
    }

    private void addTooltipToRootView() {
        tooltip = (LinearLayout) getActivity().getLayoutInflater()
                .inflate(R.layout.tooltip_view, null);
        TextView tooltipText = tooltip.findViewById(R.id.tooltip_text);
        tooltipText.setText(getString(R.string.product_non_returnable_description));

        // Placed above the bottom buttons and toward the start of the warning icon. The end margin
        // is the icon's width plus a double margin so the tooltip clears the icon.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) getResources().getDimension(R.dimen.standard_double_margin);
        layoutParams.setMarginEnd(productWarningDescription.getWidth() + margin);
        layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.standard_single_margin);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.fragment_product_details_buttons);
        layoutParams.addRule(RelativeLayout.START_OF, R.id.product_details_warning_description);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // Index -1 appends the tooltip as the last child, so it draws above the wrapper's other
        // children.
        productDetailsWrapper.addView(tooltip, -1, layoutParams);

        // Show animation
        Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        fadeIn.setStartOffset(0);
        tooltip.startAnimation(fadeIn);
        isTooltipDisplayed = true;

        // Schedules the auto-dismiss; a tap on the tooltip dismisses it earlier.
        timerHandler.postDelayed(timerRunnable, TOOLTIP_DISMISS_DELAY);
        tooltip.setOnClickListener(v -> removeTooltip());
    }

    private Intent getLoginIntent(Context context) {
        // Opens the account screen in its login view, with the proceed-as-guest option turned off.
        Intent loginIntent = new Intent(context, AccountActivity.class);
        loginIntent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW);
        loginIntent.putExtra("SHOW_PROCEED_AS_GUEST", false);
        return loginIntent;
    }

    private String getPersonalShopperDescription(String personalShopperName) {
        // Picks one of four texts from two choices: sold out or not, and whether a shopper name
        // exists. When there is a name it is inserted into the dedicated variant.
        if (presenter.isItemSoldOut()) {
            return StringUtils.isNullOrEmpty(personalShopperName) ? getString(R.string.personal_shopper_message_sold_out) : getString(R
                    .string.personal_shopper_message_sold_out_dedicated, personalShopperName);
        }

        return StringUtils.isNullOrEmpty(personalShopperName) ? getString(R.string.personal_shopper_message) : getString(R.string
                .personal_shopper_message_dedicated, personalShopperName);
    }

    @Nullable
    private Sku getSelectedSku() {
        // Null until a size is chosen in the single selector.
        return productSizeSelectorView.getSelectedSku();
    }

    /**
     * Always returns two entries, top then bottom, each being whatever its selector reports as
     * selected.
     */
    private List<Sku> getSelectedSkus() {
        List<Sku> skus = new ArrayList<>();
        skus.add(setViewTag.setTopViewTag.legacyCustomSkuSelectorView.getSelectedSku());
        skus.add(setViewTag.setBottomViewTag.legacyCustomSkuSelectorView.getSelectedSku());
        return skus;
    }

    /**
     * True only for a list of exactly one SKU whose formatted size label equals the one-size
     * string, ignoring case. Empty and multi-SKU lists give false.
     */
    private boolean isOneSizeOnlyProduct(final List<Sku> skuList) {
        if (skuList.size() == 1) {
            String sizeValue = ProductUtils.formatLabelSize(requireContext(), skuList.get(0).getDisplaySize());
            return sizeValue.equalsIgnoreCase(getResources().getString(R.string.one_size));
        }

        return false;
    }

    private void onPersonalShopperCallButtonClick(String personalShopperNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(getString(R.string.tel_prefix) + personalShopperNumber));
        startActivity(callIntent);
    }

    private void onPersonalShopperEmailButtonClick(String personalShopperEmail) {
        String emailSubject = getString(R.string.personal_shopper_email_subject);
        String designerName = displayDetailsData.getDesigner();
        String productName = displayDetailsData.getName();
        String productPrice = displayDetailsData.getDisplayPrice().getPrice();
        String productUrl = UrlUtils.generatePidUrl(presenter.getProductId());
        // The body lists designer, name, price and product URL separated by HTML breaks. It goes
        // into the template with the account name and is then turned into plain text.
        String productDetailsString = designerName.concat("<br>").concat(productName).concat("<br>").concat(productPrice)
                .concat("<br><br>").concat(productUrl);
        String emailBody = StringUtils.fromHtml(getString(R.string.personal_shopper_email_body, productDetailsString, presenter
                .getAccountName())).toString();

        try {
            Intent emailIntent = new Intent(Intent.ACTION_VIEW);
            emailIntent.setData(Uri.parse(EmailUtils.generateMailTo(requireContext(), personalShopperEmail, emailSubject, emailBody)));
            startActivity(emailIntent);
        } catch (Exception e) {
            ApplicationUtils.copyToClipboard(getString(R.string.personal_shopper_email), personalShopperEmail, R.string.email_copied);
        }
    }

    private void onPersonalShopperNumberButtonClick(String personalShopperNumber) {
        // Used when the device cannot dial: the number is copied to the clipboard.
        ApplicationUtils.copyToClipboard(getString(R.string.personal_shopper_number), personalShopperNumber, R.string.phone_number_copied);
    }

    private void onTagItemClick(Tag tag) {
        LandingActivityActions currentActivity = (LandingActivityActions) getActivity();
        // Category tags open a category product list and designer tags a designer list, both
        // titled with the tag name. Any other tag type throws IllegalStateException.
        if (tag.getTagType()
                .isCategory()) {
            currentActivity.newFragmentTransaction(ProductListFragmentOldFactory.newInstanceByCategory(tag.getId(), tag.getName(), false), tag
                    .getName(), false, true);
        } else if (tag.getTagType()
                .isDesigner()) {
            currentActivity.newFragmentTransaction(ProductListFragmentOldFactory.newInstanceByDesigner(tag.getId(), tag.getName()), tag.getName
                    (), false, true);
        } else { // Should never receive a tag we can't handle
            throw new IllegalStateException();
        }
    }

    private void openSkuSelector(LegacyCustomSkuSelectorView skuSelectorView) {
        skuSelectorView.openSizeSelector();

        // Only add-to-bag goes through here, so the pick that follows resumes addToBag.
        buttonBagPressed = true;

        ViewUtils.showToast(getActivity(), getString(R.string.product_error_size), Toast.LENGTH_SHORT);
    }

    private void prepareGalleryPlaceholder() {
        // Skipped on tablets in landscape. Otherwise the height is width divided by the product
        // ratio, plus the offset. For example, width 1080, ratio 0.75 and the 63 px offset give
        // 1440 + 63 = 1503 px.
        if (!presenter.isTablet() || !isLandscape()) {
            ViewUtils.autoOnGlobalLayoutListener(galleryPlaceholder, () -> {

                if (FragmentExtensions.isActive(this) && galleryPlaceholder != null) {
                    ViewGroup.LayoutParams params = galleryPlaceholder.getLayoutParams();
                    // The density is multiplied before the cast to int, so a density of 2.625
                    // gives 63 px.
                    int offset = (int) (ViewUtils.getDisplayDensity() * 24); // extra 24dp below the image

                    Float ratio = Ratio.PRODUCT.getValue();
                    // A missing ratio counts as 1, which gives a square image area plus the
                    // offset.
                    if (ratio == null) {
                        ratio = 1F;
                    }

                    params.height = (int) (galleryPlaceholder.getWidth() / ratio) + offset;
                    galleryPlaceholder.setLayoutParams(params);
                }

            });
        }
    }

    private void removeTooltip() {
        // Skipped when the activity is gone or finishing, or when there is no tooltip or wrapper.
        if (getActivity() != null && !getActivity().isFinishing() && tooltip != null && productDetailsWrapper != null) {
            getActivity().runOnUiThread(() -> {
                Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                // The fade-out starts after DEFAULT_START_OFFSET milliseconds.
                fadeOut.setStartOffset(DEFAULT_START_OFFSET);
                tooltip.startAnimation(fadeOut);
                productDetailsWrapper.removeView(tooltip);
                // Clearing the flag and cancelling the timer means a tap and the timer cannot both
                // remove the tooltip.
                isTooltipDisplayed = false;

                timerHandler.removeCallbacks(timerRunnable);
            });
        }
    }

    private String replaceTranslations(String sizeFit) {
        // The arrays pair by index: each English key is replaced throughout by the local string at
        // the same index, in array order. The local array must be at least as long as the English
        // one. With keys ["Waist"] and locals ["Taille"], "Waist 70cm" becomes "Taille 70cm". An
        // empty local array leaves the text unchanged.
        String[] localStrings = getResources().getStringArray(R.array.product_details_measurement);
        if (localStrings.length > 0) {
            String[] englishKeys = getResources().getStringArray(R.array.product_details_measurement_english);
            for (int i = 0; i < englishKeys.length; i++) {
                sizeFit = sizeFit.replace(englishKeys[i], localStrings[i]);
            }
        }

        return sizeFit;
    }

    private void setFitAnalyticsClickListenerToOpenRecommendations(List<SizeRecommendation> recommendation, String productId,
            ShopInfo shopInfo) {
        // A tap opens the assistant on its recommendations screen with the given list, returning
        // under FIT_ASSISTANT_REQUEST_CODE.
        fitAnalyticsView.setOnShowRecommendationListener(() -> {
            StartScreen.ShowRecommendations newShowRecommendationScreen =
                new StartScreen.ShowRecommendations(presenter.getFitAnalyticsUser(), productId, shopInfo, recommendation);
            FitAnalyticsUI.openFitAssistant(ProductDetailsOldFragment.this, newShowRecommendationScreen, getLoginIntent(requireContext()), FIT_ASSISTANT_REQUEST_CODE);
            return Unit.INSTANCE;
        });
    }

    private void setSelectedSizeInSpinner(String recommendedSize) {
        final List<Sku> skus = productSizeSelectorView.getSkus();
        // No SKUs means nothing to match; recommendedSkuPosition keeps its value.
        if (skus == null || skus.isEmpty()) {
            return;
        }

        // Finds the first SKU whose display size equals the recommended name exactly, case
        // included, and skips null entries. The selector moves there only when the user has not
        // picked a size. With no match, recommendedSkuPosition is left unchanged.
        for (int i = 0; i < skus.size(); i++) {
            Sku sku = skus.get(i);
            if (sku == null) {
                continue;
            }
            final String size = sku.getDisplaySize();
            if (recommendedSize.equals(size)) {
                recommendedSkuPosition = i;
                if (!this.skuManuallySelected) {
                    this.productSizeSelectorView.setSelectedSkuPosition(i);
                }
                return;
            }
        }
    }

    private void setSelectedSku(Sku sku) {
        // Keeps only the id, which onSaveInstanceState stores and setupSizeView uses as the
        // preselection.
        singleProductSkuString = sku.getSkuId();
    }

    private void setSelectedSkus() {
        ArrayList<String> list = new ArrayList<>(2);

        LegacyCustomSkuSelectorView topSelector = setViewTag.setTopViewTag.legacyCustomSkuSelectorView;
        LegacyCustomSkuSelectorView bottomSelector = setViewTag.setBottomViewTag.legacyCustomSkuSelectorView;

        // A selector with no pick stores null at its index, so the list always has exactly two
        // slots.
        list.add(0, topSelector.isSkuSelected() ? topSelector.getSelectedSku()
            .getSkuId() : null);
        list.add(1, bottomSelector.isSkuSelected() ? bottomSelector.getSelectedSku()
            .getSkuId() : null);
        linkedProductSkuStrings = list;
    }

    private void setupSetSizeView(final ProductDetailsSetItemViewTag setViewTag, final DisplayDetailsData displayDetailsData, ImageUrlFactory
            imageUrlFactory, String skuString) {
        // Fills one half of a set: price, image, title, and a selector wired like the single one
        // but with no recommended position (-1). Last come the SKUs and the preselected id.
        final DisplayDetailsPrice displayPrice = displayDetailsData.getDisplayPrice();

        ProductDetailsPriceViewTag priceViewTag = new ProductDetailsPriceViewTag(setViewTag.priceViewTag);
        updateDetailsDataPrice(displayPrice, priceViewTag, true);

        String setImageUrl = ImageUtils.getImageUrl(imageUrlFactory, displayDetailsData.getProductId());
        ImageUtils.loadInto(setViewTag.setImageView, setImageUrl);

        setViewTag.setTitle.setText(displayDetailsData.getName());

        setViewTag.legacyCustomSkuSelectorView.setListener(new LegacyCustomSkuSelectorView.OnSkuViewSelectorListener() {

            @Override
            public void onSizeHelpClicked() {
                sizeHelpButtonClick();
            }

            @Override
            public void onSizeSelectorClicked() {

                LegacySkuSelectorFragment skuSelectorFragment = LegacySkuSelectorFragment.newInstance(setViewTag.legacyCustomSkuSelectorView.getSkus(),
                        setViewTag.legacyCustomSkuSelectorView.getSelectedSkuPosition(), -1);

                skuSelectorFragment.setSkuSelectedListener(new SkuSelectorListener() {
                    @Override
                    public void dismissSelector() {
                        buttonBagPressed = false;
                        buttonWishListPressed = false;
                    }

                    @Override
                    public void onSizeHelpClicked(ProductDetails productDetails, Boolean shouldCustomerLogin, SkuSelectorFragment.UserType productDetailsAnalyticsFitAssistantUser, String productDetailsFitAnalyticsRecommendationId, String selectDetailsAnalyticsSelectedSize) {
                        ProductDetailsOldFragment.this.sizeHelpButtonClick();
                    }

                    @Override
                    public void onSkuSelected(Pair<Integer, String> skuAndSize) {
                        Integer position = skuAndSize.getFirst();
                        ProductDetailsOldFragment.this.onSkuSelected(setViewTag.legacyCustomSkuSelectorView, position);
                    }
                });

                skuSelectorFragment.show(getChildFragmentManager(), "SKU_SELECTOR_FRAGMENT_TAG");
            }
        });

        updateSpinner(displayDetailsData.getSkuList(), setViewTag.legacyCustomSkuSelectorView, skuString);
    }

    private void sizeHelpButtonClick() {
        ((LandingActivityActions) getActivity()).newFragmentTransaction(SizeHelpFragment.newInstance(displayDetailsData),
                SizeHelpFragment.SIZE_HELP_FRAGMENT_TAG, false, true);
    }

    private void updateSpinner(List<Sku> sizesList, LegacyCustomSkuSelectorView sizeSpinner, String skuId) {
        // Does nothing once the fragment is detached or being removed.
        if (isDetached() || isRemoving()) {
            return;
        }

        sizeSpinner.setSkus(sizesList);

        // Preselect the given sku, if any
        if (skuId != null) {
            sizeSpinner.setSelectedSku(skuId);
        }

        // Hide the size selector for a "one size" only product
        if (sizesList.size() > 1 || !isOneSizeOnlyProduct(sizesList)) {
            sizeWrapper.setVisibility(View.VISIBLE);
        } else {
            sizeWrapper.setVisibility(View.GONE);

            // if there is only one size, we need to preset it
            if (sizesList.size() == 1) {
                sizeSpinner.setSelectedSkuPosition(0);
            }
        }

        // The action buttons are shown on every path that reaches here, which undoes
        // setProductNotVisible.
        buttonWrapper.setVisibility(View.VISIBLE);
    }

    public com.dranelix.objects.Product getProductCeddlData() {
        // Delegates to the presenter.
        return presenter.getProductCeddlData();
    }

}
