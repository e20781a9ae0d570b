/*
 * Shows one product list in a bottom sheet, with an optional designer gallery and app bar above
 * it, a floating filter button and one-time tooltips for that button. onRestoreState sets one list
 * source: a category, designer, what's-new, custom list key, pid list, recommendation pid or EIP
 * visibility. In onViewCreated the presenter first gets the bound views, then prepareProductList
 * turns the first non-null source into a ListType and passes it to the presenter, which reports
 * back through onDataLoaded or onDataLoadError. The chosen listType also drives every analytics
 * getter at the end of the class.
 */
package com.dranelix.android.base.ui.fragment.product_list.legacy;

import com.dranelix.analytics.constants.PageTypes;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.base.ui.fragment.LandingFragment;
import com.dranelix.android.apps.ui.fragment.base.BaseAppBarFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFabContainingFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFabFragment;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFabFragment;
import com.dranelix.android.base.ui.fragment.subcategories.legacy.SubCategoriesOldFragment;
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView;
import com.dranelix.android.apps.ui.presenter.coordinator_layout.CustomAppBarLayout;
import com.dranelix.android.apps.ui.presenter.coordinator_layout.ViewPagerBottomSheetBehavior;
import com.dranelix.android.base.ui.presenter.product_list.legacy.ProductListOldPresenter;
import com.dranelix.android.base.ui.view.fab.FabVisibilityHandler;
import com.dranelix.android.base.ui.view.fab.FloatingActionButton;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.api.client.lad.client.ItemVisibility;
import com.dranelix.api.client.lad.client.builder.WhatsNew;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The generic parameters tie the base FAB fragment to this presenter type and its factory. The two
 * interfaces let the activity scroll the list to the top and hand back presses to
 * onBackPressIntercept.
 */
public class ProductListOldFragment extends BaseFabContainingFragment<ProductListOldFragment, ProductListOldPresenter, ProductListOldPresenter.Factory> implements ScrollableRecyclerView,
        OnBackPressInterceptListener {

    /**
     * Bundle keys shared by onSaveState and onRestoreState; the rest of the keys are inline string
     * literals in those two methods.
     */
    public static final String ANALYTICS_TITLE = "ANALYTICS_TITLE";
    public static final String BOTTOM_SHEET_STATE = "BOTTOM_SHEET_STATE";
    public static final String FAB_ANIMATION_NOT_FINISHED = "FAB_ANIMATION_NOT_FINISHED";
    public static final String GALLERY_FRAGMENT_CURRENT_POSITION = "GALLERY_FRAGMENT_CURRENT_POSITION";
    public static final String GALLERY_PLACEHOLDER_HEIGHT_PORTRAIT = "GALLERY_PLACEHOLDER_HEIGHT_PORTRAIT";
    public static final String GALLERY_PLACEHOLDER_HEIGHT_LANDSCAPE = "GALLERY_PLACEHOLDER_HEIGHT_LANDSCAPE";
    public static final String GALLERY_FRAGMENT_INITIALIZED = "GALLERY_FRAGMENT_INITIALIZED";
    public static final String HAS_DLP_RESOLVED = "HAS_DLP_RESOLVED";
    /**
     * Default gallery position when the saved state has none.
     */
    public static final int INVALID_POSITION = -1;
    public static String PRODUCT_LIST_FRAGMENT_TAG = "PRODUCT_LIST_FRAGMENT_TAG";
    private static final String FAB_TOOL_TIP_DISPLAYED = "FAB_TOOL_TIP_DISPLAYED";
    /**
     * Milliseconds to wait after the fragment becomes visible before deciding whether an empty
     * list needs loading.
     */
    private static final int LOAD_DELAY = 200;
    /**
     * Milliseconds a tooltip stays on screen before timerRunnable removes it.
     */
    private static final int FAB_TOOLTIP_DISMISS_DELAY = 3000;
    /**
     * Start offset in milliseconds for the tooltip fade-out animation.
     */
    private static final int DEFAULT_START_OFFSET = 1;
    /**
     * The two tooltips the FAB can show; each is shown at most once, tracked by flags on
     * BaseActionBarActivity.
     */
    public enum FabTooltip {
        FILTER,
        RESET
    }
    /**
     * Makes onDataLoaded send the page-view and "loaded" events only for the first result
     * delivered to this instance.
     */
    private boolean isFirstLoad = true;
    @Inject
    TrackerFacade appTracker;
    @Inject
    ProductListOldPresenter.Factory presenterFactory;
    @Override
    protected ProductListOldPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }
    /**
     * Injected flag that prepareGallery passes to the presenter together with the current
     * orientation.
     */
    @Inject
    @Named("isTablet")
    protected boolean isTablet;
    @BindView(R.id.root_container)
    CoordinatorLayout rootContainer;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.fab_wrapper)
    View fabWrapper;
    @BindView(R.id.initial_progress_bar)
    View initialProgressBar;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.view_error)
    View errorView;
    @BindView(R.id.product_list_top_shadow)
    View productListShadow;
    @BindView(R.id.product_list_loading_bar_wrapper)
    LinearLayout loadingBar;
    @BindView(R.id.product_list_error_bar_wrapper)
    LinearLayout errorBar;
    @BindView(R.id.bottom_sheet)
    FrameLayout productListContainer;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_list_old;
    }
    @BindView(R.id.main_appbar)
    CustomAppBarLayout appBarLayout;
    @BindView(com.dranelix.R.id.view_error_text_top)
    TextView errorViewTextTop;
    @BindView(com.dranelix.R.id.view_error_text_bottom)
    TextView errorViewTextBottom;
    @BindView(R.id.gallery_main_wrapper)
    ViewGroup galleryMainWrapper;
    @BindView(R.id.gallery_view_placeholder)
    ViewGroup galleryPlaceholder;
    @BindView(R.id.gallery_swap_placeholder)
    ViewGroup gallerySwapPlaceholder;
    /**
     * Placeholder heights are kept per orientation: onPause saves the presenter's current height
     * under the orientation recorded in onResume, and onResume applies the one for the current
     * orientation.
     */
    protected int galleryPlaceholderHeightLandscape;
    private int galleryPlaceholderHeightPortrait;
    private boolean isLandscape;
    private boolean isVisibleToUser;
    /**
     * The source fields, such as pidList here and the block declared further down, are mutually
     * exclusive in practice: prepareProductList and onSaveState act on the first non-null one in
     * their own fixed order.
     */
    private ArrayList<Integer> pidList;
    private ListType listType;
    /**
     * True between onFabAnimationStarted and onFabAnimationFinished; while true, onRestoreState
     * does not overwrite fabVisible with the saved value.
     */
    private boolean fabAnimationNotFinished;
    private boolean galleryFragmentInitialized;
    private int galleryFragmentPosition;
    /**
     * Set when a tooltip is added and cleared on removal or in onResume; showFabTooltip adds
     * nothing while it is true.
     */
    private boolean isFabTooltipDisplayed;
    private LinearLayout tooltip;
    private boolean isEIPMessageVisible;
    private boolean isFromEIPRedirect;
    private boolean needToSetEIPView;
    private String fragmentTitle;
    private String analyticsTitle;
    /**
     * Raw set of filters carried across state saves and passed to the presenter when the list is
     * prepared.
     */
    private LinkedHashSet filters;
    private Boolean onSale;
    private Boolean needsAuthentication;
    private boolean hasDlpResolved;
    private String parentCategory;
    /**
     * Starts collapsed and is replaced by the saved value; onDlpResolved passes it on for
     * positioning the sheet.
     */
    private int bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
    /**
     * Created once per fragment instance, so it is non-null for the fragment's whole life.
     */
    private final ProductListFabFragment fabFragment = ProductListFabFragment.newInstance();

    @Override
    public ViewType getViewType() {
        // EIP preview wins over what's-new when both are set; any other list type reports no view
        // type.
        if (visibility == ItemVisibility.EIP_VISIBLE) {
            return ViewType.EIP_PREVIEW;
        } else if (whatsNew != null) {
            return ViewType.WHATS_NEW;
        } else {
            return null;
        }
    }

    @Override
    public String getTitle() {
        return fragmentTitle;
    }
    @Override
    public Boolean hideToolbarShadowByDefault() {
        // Tri-state result: false for a top-level fragment, null when nested in a parent fragment.
        return getParentFragment() == null ? false : null;
    }
    @Override
    public String getFabFragmentTitle() {
        return analyticsTitle;
    }
    @Override
    protected void onFabClick() {
        // A tap on the FAB first dismisses any tooltip on screen, then logs the press with the
        // title, or an empty id when there is no title.
        if (isFabTooltipDisplayed && tooltip != null) {
            removeFabTooltip();
        }
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentType("FAB")
                .putContentName("Press")
                .putContentId(getTitle() != null ? getTitle() : ""));
    }

    @Override
    protected void onFabLongClick() {
        // A long press resets the filters directly, without opening the filter UI.
        ViewUtils.showToast(getActivity(), R.string.fab_filters_reset, Toast.LENGTH_SHORT);
        presenter.resetFilters();
        removeFabTooltip();
        // Calls the base neutral handler rather than this class's onFabNeutralButtonClick, so
        // resetFilters runs once and the "reset selected" event is not tracked; this method tracks
        // its own long-press event instead.
        super.onFabNeutralButtonClick();

        BaseActionBarActivity activity = (BaseActionBarActivity)getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Fab product list - reset fab long press");

        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentType("FAB")
                .putContentName("Long press")
                .putContentId(getTitle() != null ? getTitle() : ""));
    }
    /**
     * A tooltip request that could not be shown yet; triggerDelayedFabTooltip retries it when the
     * fragment becomes visible, the FAB state changes or the parent bottom sheet expands.
     */
    private FabTooltip delayedFabTooltip;
    public void showFabTooltip(FabTooltip fabTooltip) {
        // Suppressed while the parent app bar fragment's bottom sheet is collapsed, because the
        // list is then mostly hidden.
        boolean showToolTip = true;

        if (getParentFragment() instanceof BaseAppBarFragment) {
            BaseAppBarFragment baseAppBarFragment = ((BaseAppBarFragment) getParentFragment());
            if (baseAppBarFragment.getBottomSheetState() == BottomSheetBehavior.STATE_COLLAPSED) {
                showToolTip = false;
            }
        }
        // Shown only when the user sees this page, the FAB is visible and the activity is alive;
        // otherwise the request is stored in delayedFabTooltip for a later retry.
        if (getUserVisibleHint() && fabVisible 
                && getActivity() != null 
                && !getActivity().isFinishing() 
                && showToolTip) {

            BaseActionBarActivity baseActionBarActivity = ((BaseActionBarActivity) getActivity());

            // While a tooltip is already displayed, nothing is added and any pending request is
            // kept.
            if (!isFabTooltipDisplayed) {
                switch (fabTooltip) {
                    case FILTER:
                        // The activity-level flag is set before the view is added, so each tooltip
                        // type appears once per activity even if this fragment is recreated.
                        if (baseActionBarActivity != null && !baseActionBarActivity.getFabTooltipSortShown()) {
                            baseActionBarActivity.setFabTooltipSortShown();
                            addFabTooltipToRootView(getResources().getString(R.string.fab_tooltip_filter_and_sort));
                        }
                        break;
                    case RESET:
                        if (baseActionBarActivity != null && !baseActionBarActivity.getFabTooltipResetShown()) {
                            ((BaseActionBarActivity) getActivity()).setFabTooltipResetShown();
                            addFabTooltipToRootView(getResources().getString(R.string.fab_tooltip_reset));
                        }
                        break;
                    default:
                        L.w(this, "Unsupported FAB tooltip");
                }
                // Cleared even when the flag check skipped the tooltip, because a tooltip already
                // seen must not be retried.
                delayedFabTooltip = null;
            }
        } else {
            delayedFabTooltip = fabTooltip;
        }
    }

    /**
     * Inflates the tooltip bubble, places it to the start of and above the FAB inside the bottom
     * sheet container, fades it in and schedules its automatic removal.
     */
    private void addFabTooltipToRootView(String tooltipText) {
        tooltip = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.tooltip_view, null);

        TextView text = (TextView) tooltip.findViewById(R.id.tooltip_text);
        text.setText(tooltipText);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int toolTipStartPositionFactor = 2;
        int toolTipEndPositionFactor = 3;

        // Both widths come from laid-out views; before layout they are 0 and the tooltip sits in
        // the bottom-end corner with no margins.
        int fabWrapperWidth = fabWrapper.getWidth();

        int fabWidth = getFab().getWidth();

        int remainSpaceWidth = fabWrapperWidth - fabWidth;

        //Setting end and bottom margins depending on the fab_wrapper width and fab width
        params.setMarginEnd(fabWidth + (remainSpaceWidth / toolTipEndPositionFactor) * toolTipStartPositionFactor);
        params.bottomMargin = (remainSpaceWidth / toolTipEndPositionFactor) * toolTipStartPositionFactor;
        params.gravity = Gravity.BOTTOM | Gravity.END;

        // Index -1 appends the tooltip as the last child, so it draws above the list.
        productListContainer.addView(tooltip, -1, params);

        Animation animationFadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        animationFadeIn.setStartOffset(0);
        tooltip.startAnimation(animationFadeIn);
        isFabTooltipDisplayed = true;

        // Tapping the tooltip or the timer firing both lead to removeFabTooltip, which cancels
        // this callback so it cannot run a second time.
        timerHandler.postDelayed(timerRunnable, FAB_TOOLTIP_DISMISS_DELAY);

        tooltip.setOnClickListener(view -> removeFabTooltip());
    }

    /**
     * Bound to the main looper so the auto-dismiss runs on the UI thread wherever the tooltip was
     * added from.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper());
    Runnable timerRunnable = this::removeFabTooltip;

    private void removeFabTooltip() {
        // Returns quietly when there is no tooltip or the activity is gone, so the timer, onPause
        // and taps can all call it without checks.
        if (getActivity() == null || getActivity().isFinishing() || tooltip == null || rootContainer == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            Animation animationFadeOut = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
            animationFadeOut.setStartOffset(DEFAULT_START_OFFSET);
            // The fade-out is started but the view is removed straight after, so the tooltip
            // leaves the layout at once; the flag reset lets a later tooltip be added.
            tooltip.startAnimation(animationFadeOut);
            productListContainer.removeView(tooltip);
            isFabTooltipDisplayed = false;
            timerHandler.removeCallbacks(timerRunnable);
        });
    }

    /**
     * Receives paging visibility: it records the hint, retries a pending tooltip and, for category
     * or unknown lists, schedules a delayed load check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            triggerDelayedFabTooltip();

            if (listType == ListType.CATEGORY || listType == null) {
                //short delay before loading a list that is still empty
                new Handler().postDelayed(() -> {
                    if (this.isVisibleToUser && presenter != null) {
                        if (presenter.getItemCount() == 0 && isVisible()) {
                            presenter.loadData();
                        }
                    }
                }, LOAD_DELAY);
            }
        }

        // What's-new pages are tracked each time they become visible; onDataLoaded skips its
        // first-load tracking for them to avoid a double count.
        if (isVisibleToUser && listType != null && listType.equals(ListType.WHATS_NEW)) {
            trackCeddlPage();
        }
    }
    @Override
    public void onFabStateChanged(boolean fabVisible) {
        this.fabVisible = fabVisible;
        triggerDelayedFabTooltip();
    }
    @Override
    public void onFabAnimationStarted() {
        fabAnimationNotFinished = true;
    }
    @Override
    public void onFabAnimationFinished() {
        fabAnimationNotFinished = false;
    }

    /**
     * Retries the stored request; showFabTooltip clears it on success or stores it again if
     * conditions still fail.
     */
    private void triggerDelayedFabTooltip() {
        if (delayedFabTooltip != null) {
            showFabTooltip(delayedFabTooltip);
        }
    }
    @Override
    protected ViewGroup getRootContainer() {
        return rootContainer;
    }
    @Override
    protected FloatingActionButton getFab() {
        return fab;
    }
    @Override
    protected BaseFabFragment getFabFragment() {
        return fabFragment;
    }

    /**
     * The EIP message counts as visible only while the error view is not covering the list.
     */
    public boolean isEipMessageVisible() {
        return isEIPMessageVisible && errorView.getVisibility() != View.VISIBLE;
    }

    public void setEIPMessageVisible(boolean EIPMessageVisible) {
        isEIPMessageVisible = EIPMessageVisible;
    }

    /**
     * Resolves a saved EIP visibility once the presenter exists: EIP users get the preview list,
     * other users are switched to the current what's-new list and marked as redirected.
     */
    private void setEIPViews() {
        if (presenter.isEipUser()) {
            this.visibility = needToSetEIPItemVisibility;
        } else {
            this.fragmentTitle = getString(R.string.fragment_name_whats_new);
            this.whatsNew = WhatsNew.NOW;
            this.isFromEIPRedirect = true;
        }
    }

    /**
     * List source fields; onRestoreState fills one of them and prepareProductList reads them in a
     * fixed order.
     */
    private WhatsNew whatsNew;
    private Integer categoryId;
    private Integer designerId;
    private String customListUrlKey;
    private String customListEipUrlKey;
    private Integer recommendedByPid;
    private Integer howToWearItByPid;
    private ItemIdentifier itemIdentifier;
    /**
     * Holds the saved visibility when onRestoreState runs before a presenter exists, until
     * onCreate applies it through setEIPViews.
     */
    private ItemVisibility needToSetEIPItemVisibility;
    private ItemVisibility visibility;

    /**
     * Restores common fields, then the list source through an if-else chain, so only the first
     * matching key is used; a bundle with none of the source keys throws IllegalStateException.
     */
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        fragmentTitle = savedInstanceState.getString("FRAGMENT_TITLE");
        filters = (LinkedHashSet) savedInstanceState.getSerializable("FILTERS");
        onSale = (Boolean) savedInstanceState.getSerializable("ON_SALE");
        needsAuthentication = (Boolean) savedInstanceState.getSerializable("NEEDS_AUTHENTICATION");
        // Falls back to "Unknown" so analytics code that lower-cases the title always has a value.
        analyticsTitle = savedInstanceState.getString(ANALYTICS_TITLE, "Unknown");
        fabAnimationNotFinished = savedInstanceState.getBoolean(FAB_ANIMATION_NOT_FINISHED, false);
        if (!fabAnimationNotFinished) {
            // Only restored when the last save happened after the FAB animation finished, since a
            // mid-animation visibility flag is not final.
            fabVisible = savedInstanceState.getBoolean("FAB_VISIBLE", false);
        }
        isFabTooltipDisplayed = savedInstanceState.getBoolean(FAB_TOOL_TIP_DISPLAYED, false);
        galleryFragmentInitialized = savedInstanceState.getBoolean(GALLERY_FRAGMENT_INITIALIZED, false);
        // Reads the position saved from the presenter; prepareGallery reopens the gallery there on
        // later runs.
        galleryFragmentPosition = savedInstanceState.getInt(GALLERY_FRAGMENT_CURRENT_POSITION, INVALID_POSITION);
        isFromEIPRedirect = savedInstanceState.getBoolean("FROM_EIP_EXCLUSIVE_REDIRECT");
        isEIPMessageVisible = savedInstanceState.getBoolean("IS_EIP_MESSAGE_VISIBLE");
        parentCategory = savedInstanceState.getString("PARENT_CATEGORY");
        hasDlpResolved = savedInstanceState.getBoolean(HAS_DLP_RESOLVED);
        // getInt returns 0 for both placeholder heights when the keys are missing, and onResume
        // hands that value to the presenter unchanged.
        bottomSheetState = savedInstanceState.getInt(BOTTOM_SHEET_STATE, BottomSheetBehavior.STATE_COLLAPSED);
        galleryPlaceholderHeightPortrait = savedInstanceState.getInt(GALLERY_PLACEHOLDER_HEIGHT_PORTRAIT);
        galleryPlaceholderHeightLandscape = savedInstanceState.getInt(GALLERY_PLACEHOLDER_HEIGHT_LANDSCAPE);

        if (savedInstanceState.containsKey("CATEGORY_ID")) {
            this.categoryId = savedInstanceState.getInt("CATEGORY_ID");
        } else if (savedInstanceState.containsKey("DESIGNER_KEY")) {
            this.designerId = savedInstanceState.getInt("DESIGNER_KEY");
            if (savedInstanceState.containsKey("ITEM_IDENTIFIER")) {
                this.itemIdentifier = (ItemIdentifier)savedInstanceState.getSerializable("ITEM_IDENTIFIER");
            }
        } else if (savedInstanceState.containsKey("WHATS_NEW")) {
            // The what's-new entry carries its visibility too, because onSaveState writes both
            // keys for that source.
            this.whatsNew = (WhatsNew) savedInstanceState.getSerializable("WHATS_NEW");
            this.visibility = (ItemVisibility) savedInstanceState.getSerializable("VISIBILITY");
        } else if (savedInstanceState.containsKey("CUSTOM_LIST_URL_KEY")) {
            this.customListUrlKey = savedInstanceState.getString("CUSTOM_LIST_URL_KEY");
        } else if (savedInstanceState.containsKey("PID_LIST")) {
            this.pidList = savedInstanceState.getIntegerArrayList("PID_LIST");
        } else if (savedInstanceState.containsKey("CUSTOM_LIST_EIP_URL_KEY")) {
            this.customListEipUrlKey = savedInstanceState.getString("CUSTOM_LIST_EIP_URL_KEY");
        } else if (savedInstanceState.containsKey("VISIBILITY")) {
            // When the presenter does not exist yet, the choice between the EIP preview and the
            // what's-new redirect is deferred to onCreate through needToSetEIPView.
            if (presenter == null) {
                needToSetEIPView = true;
                needToSetEIPItemVisibility = (ItemVisibility)savedInstanceState.getSerializable("VISIBILITY");
            } else {
                if (presenter.isEipUser()) {
                    visibility = (ItemVisibility)savedInstanceState.getSerializable("VISIBILITY");
                } else {
                    fragmentTitle = getString(R.string.fragment_name_whats_new);
                    whatsNew = WhatsNew.NOW;
                    isFromEIPRedirect = true;
                }
            }
        } else if (savedInstanceState.containsKey("RECOMMENDATION_VISUAL_KEY")) {
            this.recommendedByPid = savedInstanceState.getInt("RECOMMENDATION_VISUAL_KEY");
        } else if (savedInstanceState.containsKey("RECOMMENDATION_OUTIFT_KEY")) {
            this.howToWearItByPid = savedInstanceState.getInt("RECOMMENDATION_OUTIFT_KEY");
            if (savedInstanceState.containsKey("ITEM_IDENTIFIER")) {
                this.itemIdentifier = (ItemIdentifier)savedInstanceState.getSerializable("ITEM_IDENTIFIER");
            }
        } else {
            throw new IllegalStateException("Category, Designer, Whats New, Custom List or Pid is missing");
        }
    }
    /**
     * Writes the common fields, then exactly one list source chosen by an if-else chain; a
     * fragment with no source throws IllegalStateException.
     */
    @Override
    protected void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putString("FRAGMENT_TITLE", fragmentTitle);
        outState.putSerializable("FILTERS", filters);
        outState.putSerializable("ON_SALE", onSale);
        outState.putSerializable("NEEDS_AUTHENTICATION", needsAuthentication);
        outState.putString(ANALYTICS_TITLE, analyticsTitle);
        outState.putBoolean(FAB_ANIMATION_NOT_FINISHED, fabAnimationNotFinished);
        outState.putBoolean("FAB_VISIBLE", fabVisible);
        outState.putBoolean(FAB_TOOL_TIP_DISPLAYED, isFabTooltipDisplayed);
        outState.putBoolean(GALLERY_FRAGMENT_INITIALIZED, galleryFragmentInitialized);
        // Gallery position and bottom sheet state are read live from the presenter, so the
        // presenter must exist whenever state is saved.
        outState.putInt(GALLERY_FRAGMENT_CURRENT_POSITION, presenter.getGalleryCurrentPosition());
        outState.putBoolean("FROM_EIP_EXCLUSIVE_REDIRECT", isFromEIPRedirect);
        outState.putBoolean("IS_EIP_MESSAGE_VISIBLE", isEIPMessageVisible);
        outState.putBoolean(HAS_DLP_RESOLVED, hasDlpResolved);
        outState.putInt(BOTTOM_SHEET_STATE, presenter.getBottomSheetState());
        outState.putInt(GALLERY_PLACEHOLDER_HEIGHT_PORTRAIT, galleryPlaceholderHeightPortrait);
        outState.putInt(GALLERY_PLACEHOLDER_HEIGHT_LANDSCAPE, galleryPlaceholderHeightLandscape);

        if (parentCategory != null) {
            outState.putString("PARENT_CATEGORY", parentCategory);
        }

        if (this.categoryId != null) {
            outState.putInt("CATEGORY_ID", this.categoryId);
        } else if (this.designerId != null) {
            outState.putInt("DESIGNER_KEY", this.designerId);
            outState.putSerializable("ITEM_IDENTIFIER", this.itemIdentifier);
        } else if (this.whatsNew != null) {
            outState.putSerializable("WHATS_NEW", this.whatsNew);
            outState.putSerializable("VISIBILITY", this.visibility);
        } else if (this.customListUrlKey != null) {
            outState.putString("CUSTOM_LIST_URL_KEY", this.customListUrlKey);
        } else if (this.customListEipUrlKey != null) {
            outState.putString("CUSTOM_LIST_EIP_URL_KEY", this.customListEipUrlKey);
        } else if (this.pidList != null) {
            outState.putIntegerArrayList("PID_LIST", this.pidList);
        } else if (this.visibility != null){
            outState.putSerializable("VISIBILITY", this.visibility);
        } else if (this.recommendedByPid != null) {
            outState.putInt("RECOMMENDATION_VISUAL_KEY", this.recommendedByPid);
        } else if (this.howToWearItByPid != null) {
            outState.putInt("RECOMMENDATION_OUTIFT_KEY", this.howToWearItByPid);
            outState.putSerializable("ITEM_IDENTIFIER", this.itemIdentifier);
        } else if (this.itemIdentifier != null) {
            outState.putSerializable("ITEM_IDENTIFIER", this.itemIdentifier);
        } else {
            throw new IllegalStateException("Category, Designer, Whats New, Custom List or Pid is missing");
        }
        // Lets the FAB fragment save its own state together with this one.
        if (fabFragment != null) {
            fabFragment.parentFragmentOnSave();
        }
    }

    /**
     * Injection has to come before init() and setEIPViews, both of which use injected members such
     * as the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NapApplication.getComponent().inject(this);

        init();
        // Finishes the deferred EIP choice recorded by onRestoreState when the presenter was not
        // yet available.
        if (needToSetEIPView) {
            setEIPViews();
        }
    }

    /**
     * Order matters here: the designer gallery and sale pids are requested first, the presenter
     * receives the bound views, and only then is the product list prepared with its source.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        createDLPandSaleFilter();

        if (getParentFragment() instanceof BaseAppBarFragment) {
            BaseAppBarFragment baseAppBarFragment = ((BaseAppBarFragment) getParentFragment());
            // Expanding the parent's bottom sheet is one of the moments a pending tooltip gets
            // another chance.
            baseAppBarFragment.setBottomSheetStateListenerListener(newState -> {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    triggerDelayedFabTooltip();
                }
            });
        }

        presenter.setupViews(productList, productListShadow, initialProgressBar, loadingBar, fab);
        prepareProductList();
    }

    /**
     * Designer lists fetch the gallery data and sale pids; every other list hides the app bar.
     */
    public void createDLPandSaleFilter() {
        handleDlpGallery();
        if (designerId != null) {
            presenter.getSalePids(designerId);
        }
    }

    /**
     * Padding is recomputed from the base dimension on each call, so it does not accumulate: with
     * a 40 px base, two calls with 24 both leave 64 px. Values of 0 or less leave the padding
     * unchanged, and the other three sides are set to 0.
     */
    public void incrementErrorViewPaddingTopByPx(int paddingToIncrement) {
        if (errorView != null && paddingToIncrement > 0) {
            int errorViewPaddingTop = getResources().getDimensionPixelSize(R.dimen.empty_view_top_padding);
            errorViewPaddingTop += paddingToIncrement;
            errorView.setPadding(0, errorViewPaddingTop, 0, 0);
        }
    }

    private void handleDlpGallery() {
        if (designerId != null) {
            presenter.getDLP(designerId);
        } else {
            if (appBarLayout != null) {
                appBarLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first call sets the presenter's content views and opens the gallery at its default
     * position. Later calls size the swap placeholder to the current placeholder height and reopen
     * the gallery at the restored position.
     */
    public void prepareGallery() {
        presenter.prepareGallery(isTablet, isLandscape());
        presenter.setAppBarLayout(appBarLayout);
        if (!galleryFragmentInitialized) {
            galleryFragmentInitialized = true;
            //Only called on the first load
            presenter.setContentViews(galleryMainWrapper);
            presenter.setGalleryView();
        } else {
            prepareGalleryPlaceholder(galleryPlaceholder.getHeight());
            presenter.setGalleryView(galleryFragmentPosition);
        }
    }
    private void prepareGalleryPlaceholder(int height) {
        // A height of 0, before layout, leaves the swap placeholder's size unchanged.
        if (height > 0) {
            ViewGroup.LayoutParams params = gallerySwapPlaceholder.getLayoutParams();
            params.height = height;
            gallerySwapPlaceholder.setLayoutParams(params);
        }
    }

    /**
     * Maps the first non-null source to a ListType and hands it to the presenter; the check order
     * decides the list when several sources are set, and having none throws IllegalStateException.
     */
    private void prepareProductList() {
        if (categoryId != null) {
            listType = ListType.CATEGORY;
            // The last argument is true only for a category list inside a SubCategoriesOldFragment
            // that is not visible to the user or not on screen.
            presenter.prepareProductList(getFabFragment(), listType, categoryId, fabFragment, filters, onSale, analyticsTitle, null, (!isVisibleToUser || !isVisible()) && getParentFragment() != null && getParentFragment() instanceof SubCategoriesOldFragment);
        } else if (designerId != null) {
            listType = ListType.DESIGNER;
            presenter.prepareProductList(getFabFragment(), listType, designerId, fabFragment, filters, onSale, analyticsTitle, itemIdentifier, false);
        } else if (whatsNew != null) {
            listType = ListType.WHATS_NEW;
            presenter.prepareProductList(getFabFragment(), listType, whatsNew, fabFragment, filters, onSale, analyticsTitle, null, false);
        } else if (customListUrlKey != null) {
            String clearanceKey = NapApplication.getInstance().getString(R.string.custom_list_key_clearance);
            String privateViewKey = NapApplication.getInstance().getString(R.string.custom_list_key_private_view);
            // Keeps onSale unless the lower-cased key contains the lower-cased private-view key,
            // in which case onSale becomes null; a key containing only the clearance key keeps
            // onSale unchanged.
            onSale = customListUrlKey == null || !customListUrlKey.toLowerCase().contains(clearanceKey.toLowerCase()) && !customListUrlKey.toLowerCase().contains(privateViewKey.toLowerCase()) || !customListUrlKey.toLowerCase().contains(privateViewKey.toLowerCase()) ? onSale : null;
            listType = ListType.CUSTOM_LIST;
            presenter.prepareProductList(getFabFragment(), listType, customListUrlKey, fabFragment, filters, onSale, analyticsTitle, null, false);
        } else if (pidList != null) {
            listType = ListType.PID_LIST;
            presenter.prepareProductList(getFabFragment(), listType, pidList, fabFragment, filters, onSale, analyticsTitle, null, false);
        } else if (recommendedByPid != null) {
            listType = ListType.PID_LIST;
            // Both recommendation kinds use the pid-list type, with the pid placed in the visual
            // or outfit slot and 0 in the other.
            presenter.prepareProductList(getFabFragment(), listType, recommendedByPid, fabFragment, filters, onSale, analyticsTitle, recommendedByPid, 0, null, false);
        } else if (howToWearItByPid != null) {
            listType = ListType.PID_LIST;
            presenter.prepareProductList(getFabFragment(), listType, howToWearItByPid, fabFragment, filters, onSale, analyticsTitle, 0, howToWearItByPid, itemIdentifier, false);
        } else if (customListEipUrlKey != null) {
            // The EIP custom list is passed as a two-item list: the ANY_VISIBLE visibility
            // followed by the url key.
            ArrayList<Object> list = new ArrayList<>();
            list.add(ItemVisibility.ANY_VISIBLE);
            list.add(customListEipUrlKey);
            listType = ListType.CUSTOM_LIST;
            presenter.prepareProductList(getFabFragment(), listType, list, fabFragment, filters, onSale, analyticsTitle, null, false);
        } else if (visibility != null) {
            listType = ListType.EIP_PREVIEW;
            presenter.prepareProductList(getFabFragment(), listType, visibility, fabFragment, filters, onSale, analyticsTitle, null, false);
        } else {
            throw new IllegalStateException(NapApplication.getInstance().getResources().getString(R.string.product_list_error_exception));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the toolbar title and the analytics title only when this fragment is the activity's
        // current fragment.
        BaseActionBarActivity activity = (BaseActionBarActivity)getActivity();
        if (activity.getCurrentFragment() == this) {
            String title = getTitle();
            if (getActivity() != null && !getActivity().isFinishing() && !(((BaseActionBarActivity) getActivity()).getCurrentFragment() instanceof SubCategoriesOldFragment)) {
                activity.setToolbarTitle(title);
            }
            // On a fresh start the analytics title copies the title, or becomes "What's new" for a
            // nested fragment without one; after recreation it keeps the restored value.
            if (savedInstanceState == null) {
                if (title != null) {
                    analyticsTitle = title;
                } else {
                    if (getParentFragment() != null) {
                        analyticsTitle = "What's new";
                    }
                }
            }
        }
    }

    /**
     * Sends the page view for the current list type; DESIGNER and CUSTOM_LIST share the "custom
     * list" name, and PID_LIST or an unset type sends nothing.
     */
    private void trackCeddlPage() {
        if (listType != null) {
            switch (listType) {
                case WHATS_NEW:
                    AnalyticsUtils.getInstance().trackCeddlPage(this, "whats new - this week - all");
                    break;
                case CATEGORY:
                    AnalyticsUtils.getInstance().trackCeddlPage(this, getCeddlPageName());
                    break;
                case DESIGNER:
                case CUSTOM_LIST:
                    AnalyticsUtils.getInstance().trackCeddlPage(this, "custom list");
                    break;
                case EIP_PREVIEW:
                    AnalyticsUtils.getInstance().trackCeddlPage(this, "eip upload preview");
                    break;
            }
        }
    }

    /**
     * Called when the designer gallery data has arrived; the flag is saved so onResume can tell
     * the presenter the gallery is already resolved.
     */
    public void onDlpResolved() {
        hasDlpResolved = true;
        presenter.handleBottomSheetPositioning(galleryPlaceholder, rootContainer, productListContainer, bottomSheetState);
    }

    /**
     * Registers back-press handling and FAB state callbacks, then restores the placeholder height
     * and bottom sheets for the current orientation.
     */
    @Override
    public void onResume() {
        super.onResume();
        BaseActionBarActivity activity = (BaseActionBarActivity)getActivity();
        if (activity != null && !activity.isFinishing() && !(activity.getCurrentFragment() instanceof LandingFragment)) {
            activity.setOnBackPressIntercept(this);
        }
        fabVisibilityHandler.addOnFabStateChangedListener(this);
        // The height for the current orientation is used; 0 means none has been saved for it yet.
        int height = isLandscape() ? galleryPlaceholderHeightLandscape : galleryPlaceholderHeightPortrait;
        presenter.setGalleryViewPlaceHolderHeight(galleryPlaceholder, rootContainer, productListContainer, height);
        presenter.prepareBottomSheets(appBarLayout, productListContainer, rootContainer, hasDlpResolved);
        // Any tooltip view from before the pause was already removed in onPause, so the flag
        // starts over.
        isFabTooltipDisplayed = false;
        // The FAB stays flagged visible only if it exists and has been laid out with a non-zero
        // width.
        fabVisible = fabVisible && getFab() != null && getFab().getWidth() > 0 && fabVisible;
        // Recorded here so onPause stores the placeholder height under the orientation the
        // fragment resumed in, even if the device rotated since.
        isLandscape = isLandscape();
    }
    @Override
    public void onPause() {
        if (isFabTooltipDisplayed && tooltip != null) {
            removeFabTooltip();
        }
        // Saves the presenter's live placeholder height under the orientation recorded in
        // onResume.
        if (isLandscape) {
            galleryPlaceholderHeightLandscape = presenter.getGalleryPlaceholderHeight();
        } else {
            galleryPlaceholderHeightPortrait = presenter.getGalleryPlaceholderHeight();
        }

        // Only a standalone fragment detaches its bottom sheet callback here; inside a
        // BaseAppBarFragment the parent owns the sheet.
        if (!(getParentFragment() instanceof BaseAppBarFragment)) {
            ViewPagerBottomSheetBehavior.from(productListContainer).setBottomSheetCallback(null);
        }
        
        ((BaseActionBarActivity)getActivity()).clearOnBackPressIntercept(this);
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Drops references to the gallery views after the presenter is destroyed.
        galleryMainWrapper = null;
        galleryPlaceholder = null;
    }

    /**
     * Clears the presenter state on every back press and always returns false.
     */
    @Override
    public boolean onBackPressIntercept() {
        presenter.clearState();
        return false;
    }

    /**
     * A list counts as a designer list whenever a designer id is set.
     */
    private boolean isDlp() {
        return designerId != null;
    }

    public boolean isEIPExclusive() {
        //1)The preview mode
        //2)Has visibility set or redirected to a "what's new"
        return visibility != null && visibility == ItemVisibility.EIP_VISIBLE || isFromEIPRedirect();
    }

    public boolean needsAuthentication() {
        // A missing value counts as not needing authentication.
        return needsAuthentication != null ? needsAuthentication : false;
    }
    @Override
    protected FabVisibilityHandler initialiseFabVisibilityHandler() {
        // Starts the FAB visibility handler from the current fabVisible value, so a restored value
        // carries over.
        return new FabVisibilityHandler(getFab(), fabVisible);
    }

    /**
     * The neutral button clears the filters before the base handler runs, then tracks the reset.
     */
    @Override
    public void onFabNeutralButtonClick() {
        presenter.resetFilters();
        super.onFabNeutralButtonClick();

        BaseActionBarActivity activity = (BaseActionBarActivity)getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Fab product list - reset selected");
    }

    @Override
    public void onFabPositiveButtonClick() {
        // The filters chosen in the FAB fragment go to the presenter before the base handler runs.
        presenter.onFilterSelected(fabFragment.getSelectedFilters());
        super.onFabPositiveButtonClick();

        BaseActionBarActivity activity = (BaseActionBarActivity)getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Fab product list - filter button selected");
    }

    /**
     * A failed first page replaces the list with the full error view, pushed down by the EIP
     * wrapper height, and hides the FAB; a failed later page only shows the error bar and keeps
     * the FAB.
     */
    public void onDataLoadError(boolean isFirstPage) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (isFirstPage) {
                errorViewTextTop.setText(activity.getString(R.string.error_loading_data_top));
                errorViewTextBottom.setText(activity.getString(R.string.error_loading_data_bottom));
                ((BaseActionBarActivity) activity).setFailedLoadingData(true);
                incrementErrorViewPaddingTopByPx(presenter.getEipWrapperHeight());
                errorView.setVisibility(View.VISIBLE);
                hideFab();
            } else {
                errorBar.setVisibility(View.VISIBLE);
                showFab();
            }
        }
    }

    /**
     * Handles each load result: first-load tracking, EIP-preview reasons for an empty result, the
     * redirect to what's-new, then the empty view and FAB visibility.
     */
    public void onDataLoaded(boolean isEmpty) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (isFirstLoad) {
                if (!ListType.WHATS_NEW.equals(listType)) {
                    trackCeddlPage();
                }
                AnalyticsUtils.getInstance().trackEvent(this, "Product list - loaded", "Title", analyticsTitle);
                isFirstLoad = false;
            }

            // For an empty EIP preview, the first matching reason is logged: not signed in, then
            // not an EIP user, then no preview products.
            if (listType == ListType.EIP_PREVIEW && isEmpty) {
                if (!presenter.isUserSignIn()) {
                    AnalyticsUtils.getInstance().trackCeddlEvent(this, "user not signed in", "product list page", "eip upload preview", "navigate");
                } else if (!presenter.isEipUser()) {
                    AnalyticsUtils.getInstance().trackCeddlEvent(this, "user not eip", "product list page", "eip upload preview", "navigate");
                } else {
                    AnalyticsUtils.getInstance().trackCeddlEvent(this, "no preview products available", "product list page", "eip upload preview", "navigate");
                }
            }

            // An EIP user with an empty, unfiltered preview is moved to the what's-new list
            // instead of seeing an empty page; with filters applied the empty page stays so the
            // filters can be reset.
            if (listType == ListType.EIP_PREVIEW && presenter.isEipUser() && isEmpty && !areFiltersApplied()) {
                redirectToWhatsNew();
            } else {
                // A successful load inside an app bar parent clears the activity's failed-loading
                // flag set by onDataLoadError.
                if (getActivity() instanceof BaseActionBarActivity && ((BaseActionBarActivity) getActivity()).isFailedLoadingData() && getParentFragment() instanceof BaseAppBarFragment) {
                    ((BaseActionBarActivity) getActivity()).setFailedLoadingData(false);
                }

                if (!isEmpty && !((BaseActionBarActivity) getActivity()).getFabTooltipSortShown()) {
                    showFabTooltip(FabTooltip.FILTER);
                }

                if (errorBar != null) {
                    errorBar.setVisibility(View.GONE);
                }

                if (isEmpty) {
                    //No data returned.
                    errorViewTextTop.setText(getString(R.string.product_list_error_empty_list_top));
                    errorViewTextBottom.setText(getString(R.string.product_list_error_empty_list_bottom));
                    errorView.setVisibility(View.VISIBLE);
                    // With filters applied the FAB stays so the user can clear them; an empty,
                    // unfiltered list hides it.
                    if (areFiltersApplied()) {
                        showFab();
                    } else {
                        hideFab();
                    }
                }
                else {
                    errorView.setVisibility(View.GONE);
                    showFab();
                }
            }
        }
    }

    /**
     * Sets whatsNew and updates the arguments with the new title and redirect flag.
     * prepareProductList then checks whatsNew before visibility, so the what's-new branch is
     * chosen even though visibility is still set.
     */
    private void redirectToWhatsNew() {
        this.isFromEIPRedirect = true;
        this.whatsNew = WhatsNew.NOW;
        Bundle args = getArguments();
        this.fragmentTitle = getString(R.string.fragment_name_whats_new);
        if (args != null) {
            args.putString("FRAGMENT_TITLE", fragmentTitle);
            args.putBoolean("FROM_EIP_EXCLUSIVE_REDIRECT", this.isFromEIPRedirect);
        }
        BaseActionBarActivity activity = (BaseActionBarActivity)getActivity();
        activity.setToolbarTitle(getTitle());
        prepareProductList();
    }

    public boolean isFromEIPRedirect() {
        return this.isFromEIPRedirect;
    }

    /**
     * False while the presenter is missing.
     */
    private boolean areFiltersApplied() {
        return presenter != null && presenter.areFiltersSelected();
    }
    @Override
    public void scrollToTop() {
        // Scrolls only when the first visible position is above 0; a list already at the top, or
        // with no visible item, is left alone.
        RecyclerViewPositionHelper positionHelper = new RecyclerViewPositionHelper(productList);
        int first = positionHelper.findFirstVisibleItemPosition();
        if (first > 0) {
            productList.smoothScrollToPosition(0);
        }
    }

    /**
     * Switches this fragment to the EIP preview: clearing whatsNew and the redirect flag lets
     * prepareProductList reach the visibility branch when no earlier source is set.
     */
    public void loadEIPList() {
        this.whatsNew = null;
        this.isFromEIPRedirect = false;
        this.visibility = ItemVisibility.EIP_VISIBLE;
        // The colour int is formatted as uppercase hex and its first two characters, the alpha
        // byte, are dropped; an opaque 0xFF112233 gives "112233" for the title format.
        String eipColour = String.format("%X", ContextCompat.getColor(getContext(), R.color.eip_accent)).substring(2);
        this.fragmentTitle = getString(R.string.shopping_eip_preview, eipColour);
        BaseActionBarActivity activity = (BaseActionBarActivity)getActivity();
        activity.setToolbarTitle(getTitle());
        prepareProductList();
    }

    /**
     * Builds the analytics page name from the list type; types not listed, and an unset type,
     * return null.
     */
    public String getCeddlPageName() {
        String pageName = null;
        if (listType != null) {
            switch (listType) {
                case WHATS_NEW:
                    pageName = "whats new - this week - all";
                    break;
                case CATEGORY:
                    // Example: on sale, parent "Clothing", analytics title "Dresses", with at
                    // least one selected filter gives "sale - clothing - dresses - filtered".
                    pageName = this.onSale ? "sale - " : "";
                    if (this.parentCategory != null) {
                        pageName += this.parentCategory.toLowerCase() + " - ";
                    }
                    pageName += analyticsTitle.toLowerCase();
                    if (presenter.getFilterState() != null && presenter.getFilterState().getFilterMetadata() != null && presenter.getFilterState().getFilterMetadata().getSelectedFilters() != null && presenter.getFilterState().getFilterMetadata().getSelectedFilters().size() > 0) {
                        pageName += " - filtered";
                    }
                    break;
                case DESIGNER:
                    // DESIGNER is only set when designerId is non-null, so lists prepared here
                    // take the "empty - designer" name.
                    pageName = isDlp() ?  "empty - designer" : "custom list";
                    break;
                case CUSTOM_LIST:
                    // Example: analytics title "Gifts" gives "custom list - Gifts"; a null or
                    // empty title gives "custom list".
                    pageName = analyticsTitle != null && !analyticsTitle.isEmpty() ?
                            "custom list - " + analyticsTitle : "custom list";
                    break;
                case EIP_PREVIEW:
                    pageName = "eip upload preview";
                    break;
            }
        }

        return pageName;
    }

    /**
     * Every product list type except PID_LIST maps to the shop product list page; PID_LIST and an
     * unset type return null.
     */
    @Override
    public PageTypes getPageType() {
        PageTypes pageType = null;
        if (listType != null) {
            switch (listType) {
                case WHATS_NEW:
                case CATEGORY:
                case DESIGNER:
                case CUSTOM_LIST:
                case EIP_PREVIEW:
                    pageType = PageTypes.ShopProductListPage.INSTANCE;
                    break;
            }
        }
        return pageType;
    }

    /**
     * Same coverage as getPageType: each listed type is "ecommerce", anything else is null.
     */
    @Override
    public String getPrimaryCategory() {
        String primaryCategory = null;
        if (listType != null) {
            switch (listType) {
                case WHATS_NEW:
                case CATEGORY:
                case DESIGNER:
                case CUSTOM_LIST:
                case EIP_PREVIEW:
                    primaryCategory = "ecommerce";
                    break;
            }
        }
        return primaryCategory;
    }

    @Override
    public String getSubCategory1() {
        String subCategory1 = null;
        if (listType != null) {
            switch (listType) {
                case WHATS_NEW:
                    subCategory1 = "whats new";
                    break;
                case CATEGORY:
                    subCategory1 = "category list";
                    break;
                case DESIGNER:
                case CUSTOM_LIST:
                    subCategory1 = "custom list";
                    break;
                case EIP_PREVIEW:
                    subCategory1 = "eip upload preview";
                    break;
            }
        }
        return subCategory1;
    }

    @Override
    public String getSubCategory2() {
        String subCategory2 = null;
        if (listType != null) {
            switch (listType) {
                case WHATS_NEW:
                    subCategory2 = "this week";
                    break;
                case CATEGORY:
                case CUSTOM_LIST:
                case EIP_PREVIEW:
                    subCategory2 = "all";
                    break;
                case DESIGNER:
                    // Designer lists report their analytics title as the second sub-category, or
                    // null when it is empty.
                    subCategory2 = this.getFabFragmentTitle() != null && !this.getFabFragmentTitle().isEmpty() ?
                            this.getFabFragmentTitle() : null;
                    break;
            }
        }
        return subCategory2;
    }

    /**
     * Only category lists have a third sub-category: the parent category, or else the analytics
     * title unless it contains "All". For example, with no parent, "All Bags" gives null and
     * "Totes" gives "totes".
     */
    @Override
    public String getSubCategory3() {
        String subCategory3 = null;
        if (listType != null) {
            switch (listType) {
                case CATEGORY:
                    if (parentCategory != null) {
                        subCategory3 = parentCategory.toLowerCase();
                    } else {
                        subCategory3 = analyticsTitle.contains("All") ? null : analyticsTitle.toLowerCase();
                    }
                    break;
            }
        }
        return subCategory3;
    }

    /**
     * Only category lists have a fourth sub-category. With a parent and a title without "All", it
     * is the lower-cased title, such as "totes" under "Bags"; otherwise it is "all".
     */
    @Override
    public String getSubCategory4() {
        String subCategory4 = null;
        if (listType != null) {
            switch (listType) {
                case CATEGORY:
                    if (parentCategory != null && !analyticsTitle.contains("All")) {
                        subCategory4 = analyticsTitle.toLowerCase();
                    } else {
                        subCategory4 = "all";
                    }
                    break;
            }
        }
        return subCategory4;
    }

    /**
     * Only designer lists get extra attributes: the title as manufacturer, the designer id as text
     * and the EIP visibility label.
     */
    @Override
    public Attributes getExtraPageAttributes() {
        Attributes extraAttributes = null;
        if (listType != null && listType.equals(ListType.DESIGNER) && isDlp()) {
            extraAttributes = new Attributes();
            extraAttributes.manufacturer = getTitle() != null && !getTitle().isEmpty() ? getTitle() : null;
            extraAttributes.designerId = designerId != null ? String.valueOf(designerId) : null;
            extraAttributes.productVisibility = isEIPExclusive() ? "visible - eip visible" : "visible - eip invisible";
        }
        return extraAttributes;
    }

    /**
     * Returns the field itself, so changes made by the caller affect what onSaveState writes.
     */
    public LinkedHashSet getFilters() {
        return this.filters;
    }
}
