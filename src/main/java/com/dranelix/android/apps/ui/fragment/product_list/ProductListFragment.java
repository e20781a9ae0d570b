/*
 * Shows a filterable product list in a bottom sheet, with an optional gallery above it for
 * designer lists, and hands loading, filtering and sheet positioning to a ProductListPresenter.
 * One list source (category, designer, What's New, custom list key, pid list, recommendation pid,
 * EIP custom list key or item visibility) is taken from restored state. prepareProductList maps
 * the first non-null source to a ListType and passes it to the presenter, and onSaveState writes
 * the same choice back so a recreated fragment rebuilds the same list. FAB tooltips are shown at
 * once when the fragment, FAB and parent bottom sheet allow it; otherwise they are parked in
 * delayedFabTooltip and retried when one of those changes. The analytics getters derive page names
 * and categories from listType, which stays null until prepareProductList has run.
 */
package com.dranelix.android.apps.ui.fragment.product_list;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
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

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import butterknife.BindView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier;
import com.dranelix.android.apps.ui.fragment.base.BaseAppBarFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFabContainingFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFabFragment;
import com.dranelix.android.apps.ui.fragment.subcategories.SubCategoriesFragment;
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView;
import com.dranelix.android.apps.ui.presenter.coordinator_layout.CustomAppBarLayout;
import com.dranelix.android.apps.ui.presenter.product_list.ProductListPresenter;
import com.dranelix.android.base.ui.view.fab.FabVisibilityHandler;
import com.dranelix.android.base.ui.view.fab.FloatingActionButton;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.objects.Attributes;
import com.dranelix.api.client.lad.client.ItemVisibility;
import com.dranelix.api.client.lad.client.builder.WhatsNew;
import com.dranelix.api.client.lad.client.builder.filterable.ListType;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterMetadata;
import com.dranelix.api.client.lad.client.builder.filterable.filter.FilterState;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import javax.inject.Inject;
import javax.inject.Named;
import com.dranelix.android.base.ui.fragment.product_list.ProductListFabFragment;

public class ProductListFragment extends BaseFabContainingFragment<ProductListFragment, ProductListPresenter, ProductListPresenter.Factory> implements ScrollableRecyclerView {

    /**
     * Default gallery position when a restored bundle has no saved position.
     */
    public static final int INVALID_POSITION = -1;
    public static String PRODUCT_LIST_FRAGMENT_TAG = "PRODUCT_LIST_FRAGMENT_TAG";
    /**
     * Bundle keys shared by onSaveState and onRestoreState; the other keys used there are inline
     * string literals and must match exactly in both methods.
     */
    public final static String GALLERY_FRAGMENT_INITIALIZED = "GALLERY_FRAGMENT_INITIALIZED";
    public static final String GALLERY_FRAGMENT_CURRENT_POSITION = "GALLERY_FRAGMENT_CURRENT_POSITION";
    public static final String HAS_DLP_RESOLVED = "HAS_DLP_RESOLVED";
    public static final String BOTTOM_SHEET_STATE = "BOTTOM_SHEET_STATE";
    public static final String GALLERY_PLACEHOLDER_HEIGHT_PORTRAIT = "GALLERY_PLACEHOLDER_HEIGHT_PORTRAIT";
    public static final String GALLERY_PLACEHOLDER_HEIGHT_LANDSCAPE = "GALLERY_PLACEHOLDER_HEIGHT_LANDSCAPE";
    public static final String ANALYTICS_TITLE = "ANALYTICS_TITLE";
    public static final String FAB_ANIMATION_NOT_FINISHED = "FAB_ANIMATION_NOT_FINISHED";
    private static final String FAB_TOOL_TIP_DISPLAYED = "FAB_TOOL_TIP_DISPLAYED";
    /**
     * Milliseconds setUserVisibleHint waits before checking whether the list still needs its first
     * load.
     */
    private static final int LOAD_DELAY = 200;
    /**
     * Start offset, in milliseconds, of the tooltip fade-out animation.
     */
    private static final int DEFAULT_START_OFFSET = 1;
    /**
     * The tooltip removes itself after this many milliseconds unless it is tapped or removed
     * earlier.
     */
    private static final int FAB_TOOLTIP_DISMISS_DELAY = 3000;
    /**
     * Restored sheet state, used only when onDlpResolved positions the bottom sheet; onSaveState
     * writes the presenter's current state rather than this field.
     */
    private int bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED;
    /**
     * Placeholder heights are captured per orientation in onPause, saved and restored with the
     * bundle, and the one matching the current orientation is handed to the presenter in onResume.
     */
    protected int galleryPlaceholderHeightLandscape;
    private int galleryPlaceholderHeightPortrait;

    /**
     * Filled by the component injection in onCreate and returned from getPresenterFactory.
     */
    @Inject
    ProductListPresenter.Factory presenterFactory;

    @BindView(R.id.root_container)
    CoordinatorLayout rootContainer;

    @BindView(R.id.main_appbar)
    CustomAppBarLayout appBarLayout;
    @BindView(R.id.gallery_main_wrapper)
    ViewGroup galleryMainWrapper;
    @BindView(R.id.gallery_swap_placeholder)
    ViewGroup gallerySwapPlaceholder;
    @BindView(R.id.gallery_view_placeholder)
    ViewGroup galleryPlaceholder;

    @BindView(R.id.product_list) RecyclerView productList;
    @BindView(R.id.product_list_top_shadow) View productListShadow;
    @BindView(R.id.initial_progress_bar) View initialProgressBar;
    @BindView(R.id.product_list_error_bar_wrapper) LinearLayout errorBar;
    @BindView(R.id.product_list_loading_bar_wrapper) LinearLayout loadingBar;
    @BindView(R.id.view_error) View errorView;
    @BindView(R.id.view_error_text_top) TextView errorViewTextTop;
    @BindView(R.id.view_error_text_bottom) TextView errorViewTextBottom;
    @BindView(R.id.fab) FloatingActionButton fab;
    @BindView(R.id.fab_wrapper) View fabWrapper;

    /**
     * The bottom sheet that holds the list; the FAB tooltip is added to it, and it carries the
     * ViewPagerBottomSheetBehavior whose callback onPause clears.
     */
    @BindView(R.id.bottom_sheet) FrameLayout productListContainer;

    /**
     * Injected in onCreate and passed to the presenter when the gallery is prepared.
     */
    @Inject
    @Named("isTablet") protected boolean isTablet;

    /**
     * Set only by prepareProductList; while it is null the analytics getters return null and the
     * delayed load in setUserVisibleHint still runs.
     */
    private ListType listType;
    private String fragmentTitle;
    /**
     * Raw set restored from the bundle and passed unchanged to the presenter as the initial
     * filters.
     */
    private LinkedHashSet filters;
    private boolean isLandscape;

    /**
     * Boxed so that an absent value stays null; needsAuthentication() reads null as false.
     */
    private Boolean onSale;
    private Boolean needsAuthentication;
    /**
     * List source fields; prepareProductList checks them in a fixed order and the first non-null
     * one decides the list type.
     */
    private Integer categoryId;
    private Integer designerId;
    private Integer recommendedByPid;
    private Integer howToWearItByPid;
    private ItemIdentifier itemIdentifier;
    private WhatsNew whatsNew;
    private ItemVisibility visibility;
    private String customListUrlKey;
    private boolean isFromEIPRedirect;
    private ArrayList<Integer> pidList;
    private String customListEipUrlKey;
    /**
     * Set when a visibility-only bundle is restored before the presenter exists; onCreate then
     * finishes the choice through setEIPViews.
     */
    private boolean needToSetEIPView;
    private ItemVisibility needToSetEIPItemVisibility;
    private String parentCategory;
    /**
     * Mirrors the last setUserVisibleHint value and is read again when the delayed load fires.
     */
    private boolean isVisibleToUser;
    private boolean isEIPMessageVisible;
    /**
     * Created with the fragment, passed to the presenter and returned by getFabFragment; its
     * selected filters are read when the positive button is pressed.
     */
    private final ProductListFabFragment fabFragment = ProductListFabFragment.newInstance();

    /**
     * Set from the toolbar title on first creation in onActivityCreated, and restored later with
     * "Unknown" as the fallback.
     */
    private String analyticsTitle;
    /**
     * When this was saved as true, onRestoreState keeps the current fabVisible instead of the
     * saved FAB_VISIBLE value.
     */
    private boolean fabAnimationNotFinished;
    /**
     * False until prepareGallery first attaches the gallery; a restored true makes prepareGallery
     * reuse the saved position.
     */
    private boolean galleryFragmentInitialized;
    private int galleryFragmentPosition;
    /**
     * Set by onDlpResolved and passed to prepareBottomSheets in onResume.
     */
    private boolean hasDlpResolved;
    private boolean isFabTooltipDisplayed;
    /**
     * Tooltip kind waiting for the fragment, FAB or parent sheet to become visible;
     * triggerDelayedFabTooltip retries it.
     */
    private FabTooltip delayedFabTooltip;
    private LinearLayout tooltip;
    /**
     * Runs on the main looper, so the auto-dismiss runs on the UI thread; the same Runnable
     * instance is posted and later removed, which lets removeFabTooltip cancel a pending dismiss.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper());
    Runnable timerRunnable = ProductListFragment.this::removeFabTooltip;

    @Override
    protected ProductListPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    @Override
    public ViewType getViewType() {
        // EIP_VISIBLE takes precedence over What's New; every other list gets a null view type.
        return visibility == ItemVisibility.EIP_VISIBLE ? ViewType.EIP_PREVIEW : whatsNew != null ? ViewType.WHATS_NEW : null;
    }

    @Override
    public String getTitle() {
        return fragmentTitle;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        //Without a parent fragment the toolbar shadow is not hidden - otherwise null is returned
        return getParentFragment() == null ? Boolean.valueOf(false) : null;
    }

    @Override
    public String getFabFragmentTitle() {
        return analyticsTitle;
    }

    @Override
    protected void onFabClick() {
        // An open tooltip is dismissed first; the event is logged with an empty content id when
        // there is no title.
        if (isFabTooltipDisplayed && tooltip != null) {
            removeFabTooltip();
        }
        Answers.getInstance().logContentView(new ContentViewEvent().putContentType("FAB").putContentName("Press").putContentId(getTitle() != null ? getTitle() : ""));
    }

    @Override
    protected void onFabLongClick() {
        // Resets filters and then calls the base neutral-button handler directly, not this class's
        // override, so presenter.resetFilters runs once and only the long-press analytics event is
        // tracked.
        Toast.makeText(getActivity(), R.string.fab_filters_reset, Toast.LENGTH_SHORT).show();
        presenter.resetFilters();
        removeFabTooltip();
        super.onFabNeutralButtonClick();
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        // Assumes the host activity is a BaseShoppingActivity; another host would throw
        // ClassCastException.
        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Fab product list - reset fab long press");
        Answers.getInstance().logContentView(new ContentViewEvent().putContentType("FAB").putContentName("Long press").putContentId(getTitle() != null ? getTitle() : ""));
    }

    /**
     * Each tooltip kind is shown at most once per activity, tracked by flags on
     * BaseActionBarActivity, and only while no other tooltip is showing.
     */
    public void showFabTooltip(FabTooltip fabTooltip) {
        boolean showToolTip = true;
        // Inside a BaseAppBarFragment the tooltip waits while the parent sheet is collapsed; the
        // sheet listener set in onViewCreated retries once it expands.
        if (getParentFragment() instanceof BaseAppBarFragment) {
            BaseAppBarFragment baseLandingFragment = (BaseAppBarFragment) getParentFragment();
            showToolTip = baseLandingFragment.getBottomSheetState() != BottomSheetBehavior.STATE_COLLAPSED;
        }

        // When any condition fails, the kind is stored and retried from setUserVisibleHint(true),
        // onFabStateChanged or the parent sheet expanding.
        if (getUserVisibleHint() && fabVisible && getActivity() != null && !getActivity().isFinishing() && showToolTip) {
            BaseActionBarActivity baseActionBarActivity = (BaseActionBarActivity) getActivity();
            // While a tooltip is already displayed nothing is shown and delayedFabTooltip is kept,
            // so a later trigger can try again.
            if (!isFabTooltipDisplayed) {
                switch (fabTooltip) {
                    case FILTER:
                        // The activity flag is set before the view is added, so a repeated call
                        // for the same kind does nothing.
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
                        break;
                }
                // Cleared even when the kind was already shown before, so a kind that is never
                // going to show is not retried on each trigger.
                delayedFabTooltip = null;
            }
        } else {
            delayedFabTooltip = fabTooltip;
        }
    }

    private void addFabTooltipToRootView(String message) {
        // Inflated without a parent, so its size and position come only from lp below.
        tooltip = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.tooltip_view, null);
        ((TextView) tooltip.findViewById(R.id.tooltip_text)).setText(message);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int fabW = fabWrapper.getWidth();
        int fabButtonW = getFab().getWidth();
        // offset is the wrapper's extra width around the button; e.g. wrapper 200 and button 56
        // give offset 144, 144 / 3 * 2 = 96, so rightMargin 152 puts the tooltip just left of the
        // button and bottomMargin is 96.
        int offset = fabW - fabButtonW;

        lp.rightMargin = (offset / 3) * 2 + fabButtonW;
        lp.bottomMargin = (offset / 3) * 2;
        lp.gravity = (Gravity.BOTTOM | GravityCompat.END);

        // MATCH_PARENT is -1 and is used here as the child index, which addView treats as
        // "append", so the tooltip is drawn above the list.
        productListContainer.addView(tooltip, ViewGroup.LayoutParams.MATCH_PARENT, lp);

        Animation animFadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        animFadeIn.setStartOffset(0);
        tooltip.startAnimation(animFadeIn);

        isFabTooltipDisplayed = true;
        // The displayed flag is set before the auto-dismiss is posted; removeFabTooltip clears
        // both.
        timerHandler.postDelayed(timerRunnable, FAB_TOOLTIP_DISMISS_DELAY);

        tooltip.setOnClickListener(view -> {
            removeFabTooltip();
        });
    }

    /**
     * Does nothing once the activity is finishing or before a tooltip or root view exists;
     * otherwise it fades out and removes the tooltip, clears the flag and cancels the pending
     * auto-dismiss so it cannot fire again.
     */
    final void removeFabTooltip() {
        if (getActivity() != null && !getActivity().isFinishing() && tooltip != null && rootContainer != null) {
            getActivity().runOnUiThread(() -> {
                Animation animFadeOut = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
                animFadeOut.setStartOffset(DEFAULT_START_OFFSET);
                tooltip.startAnimation(animFadeOut);
                productListContainer.removeView(tooltip);
                isFabTooltipDisplayed = false;
                timerHandler.removeCallbacks(timerRunnable);
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            triggerDelayedFabTooltip();
            centerLoadingInsideVisibleArea();
            if (listType == ListType.CATEGORY || listType == null) {
                // Re-checks visibility and item count after LOAD_DELAY, so a page that was swiped
                // past or already filled in the meantime does not load again.
                new Handler().postDelayed(() -> {
                    if (this.isVisibleToUser && presenter != null) {
                        if (presenter.getItemCount() == 0 && isVisible()) {
                            presenter.loadData();
                        }
                    }
                }, LOAD_DELAY);
            }
        }
        // What's New is tracked each time it becomes visible; onActivityCreated skips that type
        // for this reason.
        if (isVisibleToUser && listType != null && ListType.WHATS_NEW.equals(listType)) {
            trackCeddlPage();
        }
    }

    @Override
    public void onFabStateChanged(boolean fabIsVisible) {
        fabVisible = fabIsVisible;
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
     * Retries the parked tooltip through showFabTooltip, which clears it once the tooltip has been
     * handled.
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

    public boolean isEipMessageVisible() {
        return isEIPMessageVisible;
    }

    public void setEIPMessageVisible(boolean EIPMessageVisible) {
        isEIPMessageVisible = EIPMessageVisible;
    }

    /**
     * Finishes a deferred restore: EIP users get the saved visibility, other users are turned into
     * a What's New list marked as an EIP redirect.
     */
    private void setEIPViews() {
        if (presenter.isEipUser()) {
            visibility = needToSetEIPItemVisibility;
        } else {
            fragmentTitle = getString(R.string.fragment_name_whats_new);
            whatsNew = WhatsNew.NOW;
            isFromEIPRedirect = true;
        }
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        fragmentTitle = savedInstanceState.getString("FRAGMENT_TITLE");
        filters = (LinkedHashSet) savedInstanceState.getSerializable("FILTERS");
        onSale = (Boolean) savedInstanceState.getSerializable("ON_SALE");
        needsAuthentication = (Boolean) savedInstanceState.getSerializable("NEEDS_AUTHENTICATION");
        analyticsTitle = savedInstanceState.getString(ANALYTICS_TITLE, "Unknown");
        fabAnimationNotFinished = savedInstanceState.getBoolean(FAB_ANIMATION_NOT_FINISHED, false);
        // Example: saved FAB_ANIMATION_NOT_FINISHED true and FAB_VISIBLE false leave fabVisible at
        // its current value.
        if (!fabAnimationNotFinished) {
            fabVisible = savedInstanceState.getBoolean("FAB_VISIBLE", false);
        }
        isFabTooltipDisplayed = savedInstanceState.getBoolean(FAB_TOOL_TIP_DISPLAYED, false);
        galleryFragmentInitialized = savedInstanceState.getBoolean(GALLERY_FRAGMENT_INITIALIZED, false);
        galleryFragmentPosition = savedInstanceState.getInt(GALLERY_FRAGMENT_CURRENT_POSITION, INVALID_POSITION);
        isFromEIPRedirect = savedInstanceState.getBoolean("FROM_EIP_EXCLUSIVE_REDIRECT");
        isEIPMessageVisible = savedInstanceState.getBoolean("IS_EIP_MESSAGE_VISIBLE");
        parentCategory = savedInstanceState.getString("PARENT_CATEGORY");
        hasDlpResolved = savedInstanceState.getBoolean(HAS_DLP_RESOLVED);
        bottomSheetState = savedInstanceState.getInt(BOTTOM_SHEET_STATE, BottomSheetBehavior.STATE_COLLAPSED);

        // getInt returns 0 when a height was never saved.
        galleryPlaceholderHeightPortrait = savedInstanceState.getInt(GALLERY_PLACEHOLDER_HEIGHT_PORTRAIT);
        galleryPlaceholderHeightLandscape = savedInstanceState.getInt(GALLERY_PLACEHOLDER_HEIGHT_LANDSCAPE);

        if (savedInstanceState.containsKey("CATEGORY_ID")) {
            categoryId = savedInstanceState.getInt("CATEGORY_ID");
        } else if (savedInstanceState.containsKey("DESIGNER_KEY")) {
            designerId = savedInstanceState.getInt("DESIGNER_KEY");
            if (savedInstanceState.containsKey("ITEM_IDENTIFIER")) {
                itemIdentifier = (ItemIdentifier) savedInstanceState.getSerializable("ITEM_IDENTIFIER");
            }
        } else if (savedInstanceState.containsKey("WHATS_NEW")) {
            whatsNew = (WhatsNew) savedInstanceState.getSerializable("WHATS_NEW");
            visibility = (ItemVisibility) savedInstanceState.getSerializable("VISIBILITY");
        } else if (savedInstanceState.containsKey("CUSTOM_LIST_URL_KEY")) {
            customListUrlKey = savedInstanceState.getString("CUSTOM_LIST_URL_KEY");
        } else if (savedInstanceState.containsKey("PID_LIST")) {
            pidList = savedInstanceState.getIntegerArrayList("PID_LIST");
        } else if (savedInstanceState.containsKey("CUSTOM_LIST_EIP_URL_KEY")) {
            customListEipUrlKey = savedInstanceState.getString("CUSTOM_LIST_EIP_URL_KEY");
        } else if (savedInstanceState.containsKey("VISIBILITY")) {
            // Without a presenter the EIP check cannot run yet, so the visibility is parked and
            // onCreate completes it after init().
            if (presenter == null) {
                needToSetEIPView = true;
                needToSetEIPItemVisibility = (ItemVisibility) savedInstanceState.getSerializable("VISIBILITY");
            } else if (presenter.isEipUser()) {
                visibility = (ItemVisibility) savedInstanceState.getSerializable("VISIBILITY");
            } else {
                fragmentTitle = getString(R.string.fragment_name_whats_new);
                whatsNew = WhatsNew.NOW;
                isFromEIPRedirect = true;
            }
        } else if (savedInstanceState.containsKey("RECOMMENDATION_VISUAL_KEY")) {
            recommendedByPid = savedInstanceState.getInt("RECOMMENDATION_VISUAL_KEY");
        } else if (savedInstanceState.containsKey("RECOMMENDATION_OUTIFT_KEY")) {
            howToWearItByPid = savedInstanceState.getInt("RECOMMENDATION_OUTIFT_KEY");
            if (savedInstanceState.containsKey("ITEM_IDENTIFIER")) {
                itemIdentifier = (ItemIdentifier) savedInstanceState.getSerializable("ITEM_IDENTIFIER");
            }
        } else {
            // A bundle without any list source key is rejected.
            throw new IllegalStateException("Category, Designer, Whats New, Custom List or Pid is missing");
        }
    }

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

        if (categoryId != null) {
            outState.putInt("CATEGORY_ID", categoryId);
        } else if (designerId != null) {
            outState.putInt("DESIGNER_KEY", designerId);
            outState.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        } else if (whatsNew != null) {
            outState.putSerializable("WHATS_NEW", whatsNew);
            outState.putSerializable("VISIBILITY", visibility);
        } else if (customListUrlKey != null) {
            outState.putString("CUSTOM_LIST_URL_KEY", customListUrlKey);
        } else if (customListEipUrlKey != null) {
            outState.putString("CUSTOM_LIST_EIP_URL_KEY", customListEipUrlKey);
        } else if (pidList != null) {
            outState.putIntegerArrayList("PID_LIST", pidList);
        } else if (visibility != null) {
            outState.putSerializable("VISIBILITY", visibility);
        } else if (recommendedByPid != null) {
            outState.putInt("RECOMMENDATION_VISUAL_KEY", recommendedByPid);
        } else if (howToWearItByPid != null){
            outState.putInt("RECOMMENDATION_OUTIFT_KEY", howToWearItByPid);
            outState.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        } else if (itemIdentifier != null) {
            outState.putSerializable("ITEM_IDENTIFIER", itemIdentifier);
        } else {
            throw new IllegalStateException("Category, Designer, Whats New, Custom List or Pid is missing");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NapApplication.getComponent().inject(this);

        init();

        if (needToSetEIPView) {
            setEIPViews();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        handleDlpGallery();

        if (getParentFragment() instanceof BaseAppBarFragment) {
            BaseAppBarFragment baseLandingFragment = (BaseAppBarFragment) getParentFragment();
            // Expanding the parent sheet is one of the triggers that can show a parked tooltip.
            baseLandingFragment.setBottomSheetStateListenerListener((bottomSheetState) -> {
                if (bottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
                    triggerDelayedFabTooltip();
                }
            });
        }

        presenter.setupViews(productList, productListShadow, initialProgressBar, loadingBar, fab);
        prepareProductList();
    }

    /**
     * Designer lists ask the presenter for the designer data; every other list hides the app bar
     * that would hold the gallery.
     */
    private void handleDlpGallery() {
        if (designerId != null) {
            presenter.getDLP(designerId);
        } else {
            appBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * On first use the gallery content is attached and shown at its default position; afterwards
     * the swap placeholder takes the current placeholder height and the saved position is
     * restored.
     */
    public void prepareGallery() {

        presenter.prepareGallery(isTablet, isLandscape());
        presenter.setAppBarLayout(appBarLayout);

        if (!galleryFragmentInitialized) {
            galleryFragmentInitialized = true;
            presenter.setContentViews(galleryMainWrapper);
            presenter.setGalleryView();
        } else {
            prepareGalleryPlaceholder(galleryPlaceholder.getHeight());
            presenter.setGalleryView(galleryFragmentPosition); //we don't need to specify position unless we're restoring the fragment
        }
    }

    /**
     * A height of zero or less, as returned before layout, leaves the placeholder size unchanged.
     */
    private void prepareGalleryPlaceholder(int adjustedHeightPortrait) {
        if (adjustedHeightPortrait > 0) {
            ViewGroup.LayoutParams lps = gallerySwapPlaceholder.getLayoutParams();
            lps.height = adjustedHeightPortrait;
            gallerySwapPlaceholder.setLayoutParams(lps);
        }
    }

    /**
     * Order matters: category, designer, What's New, custom list key, pid list, recommendation
     * pids, EIP custom key and then visibility, so a What's New value wins over a visibility
     * value.
     */
    private void prepareProductList() {
        if (categoryId != null) {
            // Only category lists pass true as the last argument, and only when the fragment is
            // not visible and its parent is a SubCategoriesFragment.
            listType = ListType.CATEGORY;
            ((ProductListPresenter) presenter).prepareProductList(getFabFragment(), listType, categoryId, fabFragment, filters, onSale, analyticsTitle, null, (!isVisibleToUser || !isVisible()) && getParentFragment() != null && getParentFragment() instanceof SubCategoriesFragment);
        } else if (designerId != null) {
            listType = ListType.DESIGNER;
            ((ProductListPresenter) presenter).prepareProductList(getFabFragment(), listType, designerId, fabFragment, filters, onSale, analyticsTitle, itemIdentifier, false);
        } else if (whatsNew != null) {
            listType = ListType.WHATS_NEW;
            ((ProductListPresenter) presenter).prepareProductList(getFabFragment(), listType, whatsNew, fabFragment, filters, onSale, analyticsTitle, null, false);
        } else if (customListUrlKey != null) {
            String nextCleanupClearance =  NapApplication.getInstance().getString(R.string.custom_list_key_clearance);
            String nextCleanupPrivateView =  NapApplication.getInstance().getString(R.string.custom_list_key_private_view);
            // The condition reduces to "key contains the private-view string", compared
            // case-insensitively; e.g. a key containing only the clearance string keeps onSale,
            // while one containing the private-view string sets it to null.
            onSale = (customListUrlKey != null && (customListUrlKey.toLowerCase().contains(nextCleanupClearance.toLowerCase()) || customListUrlKey.toLowerCase().contains(nextCleanupPrivateView.toLowerCase())) && customListUrlKey.toLowerCase().contains(nextCleanupPrivateView.toLowerCase())) ? null : onSale;
            listType = ListType.CUSTOM_LIST;
            ((ProductListPresenter) presenter).prepareProductList(getFabFragment(), listType, customListUrlKey, fabFragment, filters, onSale, analyticsTitle, null, false);
        } else if (pidList != null) {
            listType = ListType.PID_LIST;
            ((ProductListPresenter) presenter).prepareProductList(getFabFragment(), listType, pidList, fabFragment, filters, onSale, analyticsTitle, null, false);
        } else if (recommendedByPid != null) {
            // Recommendation lists pass the pid as both the list argument and the recommendation
            // pid, with 0 for the outfit pid; outfit lists swap those positions and also pass the
            // item identifier.
            listType = ListType.PID_LIST;
            ((ProductListPresenter) presenter).prepareProductList(getFabFragment(), listType, recommendedByPid, fabFragment, filters, onSale, analyticsTitle, recommendedByPid, 0, null, false);
        } else if (howToWearItByPid != null) {
            listType = ListType.PID_LIST;
            ((ProductListPresenter) presenter).prepareProductList(getFabFragment(), listType, howToWearItByPid, fabFragment, filters, onSale, analyticsTitle, 0, howToWearItByPid, itemIdentifier, false);
        } else if (customListEipUrlKey != null) {
            // The EIP custom list is passed as a two-item argument list: ANY_VISIBLE visibility
            // followed by the key.
            ArrayList<Object> arguments = new ArrayList<>();
            arguments.add(ItemVisibility.ANY_VISIBLE);
            arguments.add(customListEipUrlKey);
            listType = ListType.CUSTOM_LIST;
            ((ProductListPresenter) presenter).prepareProductList(getFabFragment(), listType, arguments, fabFragment, filters, onSale, analyticsTitle, null, false);
        } else if (visibility != null) {
            listType = ListType.EIP_PREVIEW;
            ((ProductListPresenter) presenter).prepareProductList(getFabFragment(), listType, visibility, fabFragment, filters, onSale, analyticsTitle, null, false);
        } else {
            // Reached when no list source was set.
            throw new IllegalStateException(NapApplication.getInstance().getResources().getString(R.string.product_list_error_exception));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseActionBarActivity baseActionBarActivity = (BaseActionBarActivity) getActivity();
        String title = getTitle();
        baseActionBarActivity.setToolbarTitle(title);

        if (savedInstanceState == null) {
            if(title != null){
                analyticsTitle = title;
            }
            else if(getParentFragment() != null){
                analyticsTitle = "What's new";
            }
            if (!ListType.WHATS_NEW.equals(listType)) {
                trackCeddlPage();
            }
            AnalyticsUtils.getInstance().trackEvent(baseActionBarActivity.getCurrentFragment(), "Product list - loaded", "Title", analyticsTitle);
        }
    }

    /**
     * Designer and custom lists share the "custom list" page name here, and PID_LIST lists are not
     * tracked at all.
     */
    private void trackCeddlPage() {
        if (listType != null) {
            switch(listType){
                case WHATS_NEW:
                    AnalyticsUtils.getInstance().trackCeddlPage(this, "whats new - this week - all");
                    break;
                case CATEGORY:
                    AnalyticsUtils.getInstance().trackCeddlPage(this, getPageName());
                    break;
                case DESIGNER:
                case CUSTOM_LIST:
                    AnalyticsUtils.getInstance().trackCeddlPage(this, "custom list");
                    break;
                case EIP_PREVIEW:
                    AnalyticsUtils.getInstance().trackCeddlPage(this, "eip upload preview");
                    break;
                default: break;
            }
        }
    }

    /**
     * Posted so that it runs after layout; the top padding is half the visible root height, e.g. a
     * visible rect from 200 to 1400 gives 1200, so the padding is 600.
     */
    private void centerLoadingInsideVisibleArea() {
        if (initialProgressBar != null) {
            initialProgressBar.post(() -> {
                Rect rectangle = new Rect();
                rootContainer.getGlobalVisibleRect(rectangle);
                int rootHeight = rectangle.bottom - rectangle.top;
                int padding = rootHeight / 2;
                initialProgressBar.setPadding(0, padding, 0, 0);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        fabVisibilityHandler.addOnFabStateChangedListener(this);

        centerLoadingInsideVisibleArea();
        presenter.setGalleryViewPlaceHolderHeight(galleryPlaceholder, rootContainer, productListContainer, isLandscape() ? galleryPlaceholderHeightLandscape : galleryPlaceholderHeightPortrait);
        presenter.prepareBottomSheets(appBarLayout, productListContainer, rootContainer, hasDlpResolved);
        // onPause removed any tooltip, so the displayed flag starts false again.
        isFabTooltipDisplayed = false;
        // A FAB that has not been laid out yet (width 0) or is missing is treated as hidden.
        fabVisible = fabVisible && getFab() != null && getFab().getWidth() > 0 ? fabVisible : false;
        // Cached so that onPause stores the height under the orientation that was active while
        // resumed.
        isLandscape = isLandscape();
    }

    /**
     * Called once the designer data has arrived; it records that fact for later resumes and
     * positions the sheet using the restored state.
     */
    public void onDlpResolved() {
        hasDlpResolved = true;
        presenter.handleBottomSheetPositioning(galleryPlaceholder, rootContainer, productListContainer, bottomSheetState);
    }

    @Override
    public void onPause() {
        if (isFabTooltipDisplayed && tooltip != null) {
            removeFabTooltip();
        }

        if (isLandscape) {
             galleryPlaceholderHeightLandscape = presenter.getGalleryPlaceholderHeight();
        } else {
            galleryPlaceholderHeightPortrait = presenter.getGalleryPlaceholderHeight();
        }

        // Only a fragment outside a BaseAppBarFragment clears the bottom sheet callback.
        if (!(getParentFragment() instanceof BaseAppBarFragment)){
            ViewPagerBottomSheetBehavior behavior = ViewPagerBottomSheetBehavior.from(productListContainer);
            behavior.setBottomSheetCallback(null);
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * A designer id marks a designer list.
     */
    private boolean isDlp() {
        return designerId != null;
    }

    public boolean isEIPExclusive() {
        // True for an EIP_VISIBLE list and also after a redirect away from the EIP preview.
        return (visibility != null && visibility == ItemVisibility.EIP_VISIBLE) || isFromEIPRedirect();
    }

    public boolean needsAuthentication() {
        return needsAuthentication != null && needsAuthentication;
    }

    @Override
    protected FabVisibilityHandler initialiseFabVisibilityHandler() {
        return new FabVisibilityHandler(getFab(), fabVisible);
    }

    @Override
    public void onFabNeutralButtonClick() {
        presenter.resetFilters();
        super.onFabNeutralButtonClick();
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Fab product list - reset selected");
    }

    @Override
    public void onFabPositiveButtonClick() {
        ((ProductListPresenter) presenter).onFilterSelected(fabFragment.getSelectedFilters());
        super.onFabPositiveButtonClick();
        BaseShoppingActivity baseShoppingActivity = (BaseShoppingActivity) getActivity();
        AnalyticsUtils.getInstance().trackEvent(baseShoppingActivity.getCurrentFragment(), "Fab product list - filter button selected");
    }

    /**
     * A failed first load shows the full error view, hides the FAB and marks the activity as
     * failed; a failed later page shows only the error bar and keeps the FAB.
     */
    public void onDataLoadError(boolean initialLoad) {
        if (initialLoad) {
            errorViewTextTop.setText(getActivity().getString(R.string.error_loading_data_top));
            errorViewTextBottom.setText(getActivity().getString(R.string.error_loading_data_bottom));
            errorView.setVisibility(View.VISIBLE);
            hideFab();
            ((BaseActionBarActivity) getActivity()).setFailedLoadingData(true);
        } else {
            errorBar.setVisibility(View.VISIBLE);
            showFab();
        }
    }

    /**
     * Ignored once the activity is gone; an empty EIP preview for an EIP user switches to What's
     * New, and any other result updates the error view and FAB.
     */
    public void onDataLoaded(boolean listIsEmpty) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (listType == ListType.EIP_PREVIEW && listIsEmpty){
                AnalyticsUtils.getInstance().trackCeddlEvent(this, "no preview products available", "product list page", "eip upload preview", "navigate");
            }
            if (listType == ListType.EIP_PREVIEW && presenter.isEipUser() && listIsEmpty) {
                redirectToWhatsNew();
            } else {
                // Tracked for every list type whenever the user is not an EIP user, not only for
                // EIP previews.
                if (!presenter.isEipUser()) {
                    AnalyticsUtils.getInstance().trackCeddlEvent(this, "user not eip", "product list page", "eip upload preview", "navigate");
                }
                // A successful load inside a BaseAppBarFragment clears the activity's
                // failed-loading flag.
                if (getActivity() instanceof BaseActionBarActivity && ((BaseActionBarActivity) getActivity()).getFailedLoadingData() && getParentFragment() instanceof BaseAppBarFragment) {
                    BaseAppBarFragment baseLandingFragment = (BaseAppBarFragment) getParentFragment();
                    ((BaseActionBarActivity) getActivity()).setFailedLoadingData(false);
                }
                // The filter tooltip is only offered for a non-empty list that has not shown it
                // before.
                if (!listIsEmpty && !((BaseActionBarActivity) getActivity()).getFabTooltipSortShown()) {
                    showFabTooltip(FabTooltip.FILTER);
                }
                errorBar.setVisibility(View.GONE);
                if (listIsEmpty) {
                    errorViewTextTop.setText(getString(R.string.product_list_error_empty_list_top));
                    errorViewTextBottom.setText(getString(R.string.product_list_error_empty_list_bottom));
                    errorView.setVisibility(View.VISIBLE);
                    // An empty result that comes from filters keeps the FAB visible so the filters
                    // can be changed or reset.
                    if (areFiltersApplied()) {
                        showFab();
                    } else {
                        hideFab();
                    }
                } else {
                    errorView.setVisibility(View.GONE);
                    showFab();
                }
            }
        }
    }

    /**
     * Setting whatsNew makes prepareProductList take the What's New branch, which is checked
     * before visibility; the title and redirect flag are also written into the arguments bundle.
     */
    private void redirectToWhatsNew() {
        isFromEIPRedirect = true;
        whatsNew = WhatsNew.NOW;
        Bundle bundle = getArguments();
        fragmentTitle = getString(R.string.fragment_name_whats_new);
        if (bundle != null) {
            bundle.putString("FRAGMENT_TITLE", fragmentTitle);
            bundle.putBoolean("FROM_EIP_EXCLUSIVE_REDIRECT", isFromEIPRedirect);
        }
        BaseActionBarActivity baseActionBarActivity = (BaseActionBarActivity) getActivity();
        baseActionBarActivity.setToolbarTitle(getTitle());
        prepareProductList();
    }

    public boolean isFromEIPRedirect() {
        return isFromEIPRedirect;
    }

    private boolean areFiltersApplied() {
        return presenter != null && presenter.areFiltersSelected();
    }

    @Override
    public void scrollToTop() {
        RecyclerViewPositionHelper recyclerViewPositionHelper = new RecyclerViewPositionHelper(productList);
        int currentPosition = recyclerViewPositionHelper.findFirstVisibleItemPosition();
        // Scrolls only when the first visible item is past position 0.
        if (currentPosition > 0) {
            productList.smoothScrollToPosition(0);
        }
    }

    /**
     * whatsNew is cleared so that prepareProductList falls through to the visibility branch and
     * loads the EIP preview.
     */
    public void loadEIPList() {
        whatsNew = null;
        isFromEIPRedirect = false;
        visibility = ItemVisibility.EIP_VISIBLE;
        // getColor returns an ARGB int; "%X" writes it in hex and substring(2) drops the alpha
        // pair, e.g. 0xFFAA3355 gives "FFAA3355" and then "AA3355".
        String colour = String.format("%X", ContextCompat.getColor(getContext(), R.color.eip_accent)).substring(2);
        fragmentTitle = getString(R.string.shopping_eip_preview, colour);
        BaseActionBarActivity baseActionBarActivity = (BaseActionBarActivity) getActivity();
        baseActionBarActivity.setToolbarTitle(getTitle());
        prepareProductList();
    }

    /**
     * For categories the name is built from parts, e.g. onSale true, parentCategory "Clothing",
     * title "Dresses" and selected filters give "sale - clothing - dresses - filtered"; any title
     * containing "All" becomes "all".
     */
    @Override
    public String getPageName() {
        String pageName = null;
        if (listType != null) {
            switch (listType) {
                case WHATS_NEW:
                    pageName = "whats new - this week - all";
                    break;
                case CATEGORY:
                    pageName = onSale ? "sale - " : "";
                    pageName += parentCategory != null ? parentCategory.toLowerCase() + " - " : "";
                    pageName += analyticsTitle.contains("All") ? "all" : analyticsTitle.toLowerCase();
                    FilterState filterState = presenter.getFilterState();
                    if (filterState != null){
                        FilterMetadata selectedMetadata = filterState.getFilterMetadata();
                        if (selectedMetadata != null){
                            if (selectedMetadata.getSelectedFilters() != null && selectedMetadata.getSelectedFilters().size() > 0) {
                                pageName = pageName + " - filtered";
                            }
                        }
                    }
                    break;
                case CUSTOM_LIST:
                    pageName = analyticsTitle != null && !analyticsTitle.isEmpty() ? "custom list - " + analyticsTitle : "custom list";
                    break;
                case DESIGNER:
                    // listType is DESIGNER only when designerId is set, so isDlp() is true here
                    // and the name is "empty - designer".
                    pageName = isDlp() ? "empty - designer" : "custom list";
                    break;
                case EIP_PREVIEW:
                    pageName = "eip upload preview";
                    break;
            }
        }
        return pageName;
    }

    /**
     * Tooltip kinds; FILTER is offered after a non-empty load, and each kind has its own
     * once-per-activity flag.
     */
    public enum FabTooltip {
        FILTER,
        RESET
    }

    @Override
    public String getPageType() {
        String pageType = null;
        if (listType != null){
            switch(listType){
                case WHATS_NEW:
                case CATEGORY:
                case CUSTOM_LIST:
                case DESIGNER:
                case EIP_PREVIEW:
                    pageType = "product list page";
                    break;
            }
        }
        return pageType;
    }

    @Override
    public String getPrimaryCategory() {
        String primaryCategory = null;
        if (listType != null) {
            switch (listType) {
                case WHATS_NEW:
                case CATEGORY:
                case CUSTOM_LIST:
                case DESIGNER:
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
                case CUSTOM_LIST:
                case DESIGNER:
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
                    subCategory2 = getFabFragmentTitle() != null && !getFabFragmentTitle().isEmpty() ? getFabFragmentTitle() : null;
                    break;
            }
        }
        return subCategory2;
    }

    @Override
    public String getSubCategory3() {
        String subCategory3 = null;
        if(listType != null) {
            switch (listType) {
                case CATEGORY:
                    subCategory3 = parentCategory != null ? parentCategory.toLowerCase() : !analyticsTitle.contains("All") ? analyticsTitle.toLowerCase() : null;
                    break;
            }
        }
        return subCategory3;
    }

    @Override
    public String getSubCategory4() {
        String subCategory4 = null;
        if (listType != null) {
            switch (listType) {
                case CATEGORY:
                    subCategory4 = parentCategory != null && !analyticsTitle.contains("All") ? analyticsTitle.toLowerCase() : "all";
                    break;
            }
        }
        return subCategory4;
    }

    @Override
    public Attributes getExtraPageAttributes() {
        Attributes ceddlAttributes = null;
        if (listType != null && listType.equals(ListType.DESIGNER) && isDlp()) {
            ceddlAttributes = new Attributes();
            ceddlAttributes.manufacturer = getTitle() != null && !getTitle().isEmpty() ? getTitle() : null;
            ceddlAttributes.designerId = designerId != null ? designerId+"" : null;
            ceddlAttributes.productVisibility = isEIPExclusive() ? "visible - eip visible" : "visible - eip invisible";
        }
        return ceddlAttributes;
    }
}
