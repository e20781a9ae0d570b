/*
 * Shows a product list built from exactly one source: a category key, a search term or the
 * what's-new flag. The fragment reads that source from saved state and hands it to the presenter.
 * The presenter loads the data and reports back through onLoading, onDataLoaded and
 * onDataLoadError, which switch the progress bar, error view, error bar and floating action
 * button. The FAB opens a filter and sort dialog, and a long press resets filtering. A one-off
 * tooltip next to the FAB is stored in delayedFabTooltip when it cannot show yet. It is retried
 * when the fragment becomes visible, the FAB is shown or the parent bottom sheet expands. The
 * scroll position is saved on pause and re-applied on resume and after the next data load.
 */
package com.dranelix.android.apps.ui.fragment.product_list;

import com.dranelix.analytics.constants.PageTypes;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.OnBackPressInterceptListener;
import com.dranelix.android.apps.ui.fragment.base.BaseAppBarFragment;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.base.ui.fragment.dialog.FabFilterDialogFragment;
import com.dranelix.android.apps.ui.presenter.base.ScrollableRecyclerView;
import com.dranelix.android.apps.ui.presenter.product_list.ProductListNewPresenter;
import com.dranelix.android.base.ui.view.BrandButton;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.apps.utils.FacebookUtils;
import com.dranelix.android.base.utils.RecyclerViewPositionHelper;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Attributes;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as the presenter's view and as the listener for scroll-to-top, back-press interception, the
 * FAB dialog's buttons and dialog results; most of these callbacks forward straight to the
 * presenter.
 */
public class ProductListNewFragment
        extends BaseFragment<ProductListNewFragment, ProductListNewPresenter, ProductListNewPresenter.Factory>
        implements ScrollableRecyclerView,
        OnBackPressInterceptListener,
        FabFilterDialogFragment.OnFabButtonClickedListener,
        BaseDialogFragment.OnResultNewListener {

   /**
    * Tooltip kinds chosen in onDataLoaded and handled by the switch in showFabTooltipIfNeeded: the
    * filter-and-sort hint when nothing is filtered, the reset hint otherwise.
    */
   public static final int TOOLTIP_FILTER = 0;
   public static final int TOOLTIP_RESET = 1;

   @Retention(RetentionPolicy.SOURCE)
   @IntDef({TOOLTIP_FILTER, TOOLTIP_RESET})
   @interface FabTooltip {}

   /**
    * Start offset in milliseconds for the fade-out animation in hideFabTooltip; the fade-in uses
    * 0.
    */
   private static final int DEFAULT_START_OFFSET = 1;
   /**
    * Bundle key for the saved list position, written in onSaveState and read in onRestoreState.
    */
   private static final String RECYCLER_VIEW_POSITION = "RECYCLER_VIEW_POSITION";
   /**
    * Extra lift in dp above half the FAB's bottom margin, converted to pixels in showFabTooltip.
    */
   private static final int FAB_TOOLTIP_VERTICAL_OFFSET = 12;
   /**
    * Milliseconds after which timerRunnable hides a shown tooltip, unless a click or
    * hideFabTooltip removed it first.
    */
   private static final int FAB_TOOLTIP_DISMISS_DELAY = 3000;

   @BindView(R.id.product_list) RecyclerView productList;
   @BindView(R.id.fab)          FloatingActionButton fab;

   @BindView(R.id.view_error) View errorView;
   @BindView(R.id.product_list_error_bar_wrapper) LinearLayout errorBar;
   @BindView(com.dranelix.R.id.view_error_text_top) TextView errorViewTextTop;
   @BindView(com.dranelix.R.id.view_error_text_bottom) TextView errorViewTextBottom;
   @BindView(R.id.initial_progress_bar) View initialProgressBar;
   @BindView(R.id.product_list_loading_bar_wrapper) LinearLayout loadingBar;
   @BindView(R.id.product_list_top_shadow) View productListShadow;
   @BindView(com.dranelix.R.id.view_error_button_bottom) BrandButton refreshButton;
   @BindView(R.id.root_container) FrameLayout container;

   /**
    * Set by the component injection in onCreate and handed to the base class through
    * getPresenterFactory.
    */
   @Inject ProductListNewPresenter.Factory presenterFactory;
   @Inject @Named("isTablet") protected boolean isTablet;

   /**
    * Adapter position to return to, taken from the first visible item in onPause; 0 means none,
    * because callers only scroll when it is above 0.
    */
   private int position = 0;

   /**
    * Only the presence of the WHATS_NEW key matters, so this flag is the one source that has no
    * value of its own.
    */
   private boolean whatsNew;
   /**
    * Category, search term and what's-new are checked in that order everywhere, so when several
    * are set the category key wins.
    */
   private String categoryKey;
   /**
    * The presenter's current and original category facets, restored from state and pushed back
    * into the presenter by restoreCategoryFacets.
    */
   private String categoryKeyFacet;
   private String originalCategoryKeyFacet;
   private String searchTerm;
   private String fragmentTitle;
   /**
    * Boxed so it can stay null when the state holds no value; needsAuthentication() reads null as
    * false.
    */
   private Boolean needsAuthentication;

   /**
    * Sort option passed to the category and what's-new loads; null unless restored from state.
    */
   private Integer orderBy;
   /**
    * Set only on first creation in onActivityCreated and otherwise stays empty; it feeds page
    * tracking and getPageName.
    */
   private String analyticsTitle = "";

   /**
    * Facet name to selected values, restored from state and passed to each prepare call so a
    * recreated list keeps its filters.
    */
   private HashMap<String, List<String>> facets = new HashMap<>();
   /**
    * Passed to fab.show and fab.hide so a FAB that becomes shown retries a pending tooltip; it is
    * null between onPause and onResume, so showing the FAB then retries nothing.
    */
   private FloatingActionButton.OnVisibilityChangedListener fabListener;

   // Tooltip display data
   private boolean isShowingTooltip;
   /**
    * Inflated tooltip view while one is attached to container; hideFabTooltip removes it but keeps
    * the reference.
    */
   private View tooltip;
   /**
    * Pending tooltip kind, set when showFabTooltipIfNeeded cannot show one now; null means nothing
    * is waiting.
    */
   @FabTooltip
   private Integer delayedFabTooltip;


   /**
    * Makes trackCeddlPage run only on the first successful load of this instance, not on reloads
    * after filtering.
    */
   private boolean isFirstLoad = true;

   private String callingPageName;

   /**
    * Hides the tooltip after a delay
    */
   Handler timerHandler = new Handler(Looper.getMainLooper());
   /**
    * Auto-hide task posted by showFabTooltip; hideFabTooltip removes it, so a tooltip closed early
    * does not get a second hide later.
    */
   Runnable timerRunnable = this::hideFabTooltip;

   @Override
   protected ProductListNewPresenter.Factory getPresenterFactory() {
      return this.presenterFactory;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_product_list_new;
   }

   /**
    * A search term takes precedence over the what's-new flag, and a category list returns null.
    */
   @Override
   public ViewType getViewType() {

      ViewType viewType = null;
      if (this.searchTerm != null) {
         viewType = ViewType.SEARCH_RESULTS;
      } else if (this.whatsNew) {
         viewType = ViewType.WHATS_NEW;
      }

      return viewType;
   }


   @Override
   public String getTitle() {
      return fragmentTitle;
   }

   /**
    * Returns false only when this fragment is top-level; when nested in a parent fragment it
    * returns null instead of a flag.
    */
   @Override
   public Boolean hideToolbarShadowByDefault() {
      if (getParentFragment() == null) {
         return false;
      }

      return null;
   }

   /**
    * Becoming visible retries any delayed tooltip, because showFabTooltipIfNeeded refuses to show
    * one while getUserVisibleHint is false.
    */
   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);

      if (isVisibleToUser) {
         triggerDelayedFabTooltip();
         AnalyticsUtils.getInstance().trackPage(this, "Product list - loaded", "page", analyticsTitle);
      }
   }

   /**
    * Optional keys are only read when present, so missing ones keep field defaults. The source
    * keys are checked in the same priority as onSaveState writes them, and a bundle lacking all
    * three throws.
    */
   @Override
   protected void onRestoreState(Bundle savedInstanceState) {
      super.onRestoreState(savedInstanceState);

      fragmentTitle = savedInstanceState.getString("FRAGMENT_TITLE");
      needsAuthentication = (Boolean) savedInstanceState.getSerializable("NEEDS_AUTHENTICATION");

      if (savedInstanceState.containsKey("ORDER_BY")) {
         orderBy = (Integer) savedInstanceState.getSerializable("ORDER_BY");
      }

      if (savedInstanceState.containsKey("FACETS")) {
         facets = (HashMap<String, List<String>>) savedInstanceState.getSerializable("FACETS");
      }

      if (savedInstanceState.containsKey(RECYCLER_VIEW_POSITION)) {
         position = savedInstanceState.getInt(RECYCLER_VIEW_POSITION);
      }

      if (savedInstanceState.containsKey("CATEGORY_KEY_FACET")) {
         categoryKeyFacet = savedInstanceState.getString("CATEGORY_KEY_FACET");
      }
      if (savedInstanceState.containsKey("ORIGINAL_CATEGORY_KEY_FACET")) {
         originalCategoryKeyFacet = savedInstanceState.getString("ORIGINAL_CATEGORY_KEY_FACET");
      }

      if (savedInstanceState.containsKey("CALLING_PAGE_NAME")) {
         callingPageName = savedInstanceState.getString("CALLING_PAGE_NAME");
      }

      if (savedInstanceState.containsKey("CATEGORY_KEY")) {
         categoryKey = savedInstanceState.getString("CATEGORY_KEY");
      } else if (savedInstanceState.containsKey("SEARCH_TERM")) {
         searchTerm = savedInstanceState.getString("SEARCH_TERM");
      } else if (savedInstanceState.containsKey("WHATS_NEW")) {
         whatsNew = true;
      } else {
         throw new IllegalStateException("Category is missing");
      }
   }

   /**
    * Facets and category facets are taken from the presenter rather than from the fields, so
    * choices made through the FAB dialog survive recreation. Saving with no source set throws,
    * matching onRestoreState.
    */
   @Override
   protected void onSaveState(Bundle outState) {
      super.onSaveState(outState);

      outState.putInt(RECYCLER_VIEW_POSITION, position);
      outState.putString("FRAGMENT_TITLE", fragmentTitle);
      outState.putSerializable("NEEDS_AUTHENTICATION", needsAuthentication);
      outState.putString("CATEGORY_KEY_FACET", presenter.getCategoryKeyFacet());
      outState.putString("ORIGINAL_CATEGORY_KEY_FACET", presenter.getOriginalCategoryKeyFacet());
      outState.putSerializable("FACETS", (Serializable) presenter.getSelectedFacets());
      outState.putString("CALLING_PAGE_NAME", callingPageName);

      if (categoryKey != null) {
         outState.putString("CATEGORY_KEY", categoryKey);
      } else if (searchTerm != null) {
         outState.putString("SEARCH_TERM", searchTerm);
      } else if (whatsNew) {
         // Stored with a null value because onRestoreState only tests containsKey for this entry.
         outState.putString("WHATS_NEW", null);
      } else {
         throw new IllegalStateException("Category is missing");
      }
   }

   /**
    * Injection runs before init() so presenterFactory and isTablet are set for anything init uses.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      NapApplication.getComponent().inject(this);

      init();
   }

   /**
    * The toolbar title is set only when the activity reports this fragment as current. On first
    * creation, a non-null title becomes the analytics title. A nested untitled list uses a fixed
    * what's-new title, and a top-level untitled list keeps the empty string.
    */
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
      String title = getTitle();

      if (activity.getCurrentFragment() == this) {
         activity.setToolbarTitle(title);
      }

      if (savedInstanceState == null) {
         if (title != null) {
            analyticsTitle = title;
            FacebookUtils.getInstance().trackFacebookViewedListContentEvent(analyticsTitle);
         } else if (getParentFragment() != null) {
            if ("nap".equals("ton")) {
               analyticsTitle = "just in";
            } else {
               analyticsTitle = "What's new";
            }
            AnalyticsUtils.getInstance().trackPage(this, "Product list - loaded - " + analyticsTitle, "page", analyticsTitle);
         }
      }
   }

   /**
    * setupViews must come before the prepare call, and restoreCategoryFacets runs first so the
    * presenter loads with the restored category facets. The source dispatch keeps the same
    * category, search, what's-new priority and throws when none is set.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      presenter.setupViews(productList, initialProgressBar, loadingBar, fab);
      restoreCategoryFacets();

      if (categoryKey != null) {
         presenter.prepareProductListByCategoryKey(categoryKey, facets, orderBy);
      } else if (searchTerm != null) {
         presenter.prepareProductListBySearchTerm(searchTerm, facets);
      } else if (whatsNew) {
         presenter.prepareProductListByWhatsNew(orderBy, facets);
      } else {
         throw new IllegalStateException(NapApplication.getInstance().getResources().getString(R.string.product_list_error_exception));
      }

      if (getParentFragment() instanceof BaseAppBarFragment) {
         BaseAppBarFragment baseLandingFragment = (BaseAppBarFragment) getParentFragment();
         // A collapsed parent bottom sheet blocks tooltips in showFabTooltipIfNeeded, so expanding
         // it retries the pending one.
         baseLandingFragment.setBottomSheetStateListenerListener(state -> {
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
               triggerDelayedFabTooltip();
            }
         });
      }

      // Shows any delayed tooltip whenever the FAB is shown again
      fabListener = new FloatingActionButton.OnVisibilityChangedListener() {
         @Override
         public void onShown(FloatingActionButton fab) {
            super.onShown(fab);
            triggerDelayedFabTooltip();
         }
      };
   }

   /**
    * Empty or null saved values are skipped, leaving the presenter's own category keys as they
    * are.
    */
   private void restoreCategoryFacets() {
      if (presenter != null) {
         if (StringUtils.isNotNullOrEmpty(categoryKeyFacet)) {
            presenter.restoreCategoryKey(categoryKeyFacet);
         }
         if (StringUtils.isNotNullOrEmpty(originalCategoryKeyFacet)) {
            presenter.restoreOriginalCategoryKey(originalCategoryKeyFacet);
         }
      }
   }

   /**
    * Re-registers the back-press interceptor that onPause clears. The saved position is applied
    * here and again in onDataLoaded, because the adapter may not hold that many items until data
    * arrives.
    */
   @Override
   public void onResume() {
      super.onResume();

      BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
      if (activity != null && !activity.isFinishing()) {
         activity.setOnBackPressIntercept(this);
      }

      // Recreates the listener cleared in onPause so showing the FAB again shows a delayed tooltip.
      if (fabListener == null) {
         fabListener = new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
               super.onShown(fab);
               triggerDelayedFabTooltip();
            }
         };
      }

      if (position > 0 && productList != null) {
         productList.scrollToPosition(position);
      }

      presenter.updateFabIcon();
   }

   /**
    * The tooltip is hidden first, while the activity and container are still there. The position
    * is read before the list's views and recycled pool are cleared, since clearing them first
    * would lose the visible item.
    */
   @Override
   public void onPause() {
      // Make sure that, if a tooltip is being shown, we hide it
      if (isShowingTooltip && tooltip != null) {
         hideFabTooltip();
      }

      ((BaseActionBarActivity) getActivity()).clearOnBackPressIntercept(this);
      presenter.dismissFabDialog();
      fabListener = null;

      if (productList != null) {
         position = firstVisiblePosition();
         productList.getRecycledViewPool().clear();
         productList.removeAllViews();
      }

      super.onPause();
   }

   /**
    * Prefers the first fully visible item and falls back to the first partly visible one when none
    * is fully shown. For example, a single tall row that overflows the screen gives -1 from the
    * first lookup and its own index from the second. The layout manager must be a
    * LinearLayoutManager for the cast to hold.
    */
   private int firstVisiblePosition() {
      LinearLayoutManager layoutManager = (LinearLayoutManager) productList.getLayoutManager();

      int position = layoutManager.findFirstCompletelyVisibleItemPosition();
      if (position < 0) {
         position = layoutManager.findFirstVisibleItemPosition();
      }

      return position;
   }

   /**
    * Lets the presenter release its work before the base class tears down; the FAB listener is
    * dropped with it.
    */
   @Override
   public void onDestroy() {
      if (presenter != null) {
         presenter.onDestroy();
      }

      fabListener = null;

      super.onDestroy();
   }

   /**
    * Returns false so the back press still goes on as normal; it only clears presenter state and
    * empties the list first.
    */
   @Override
   public boolean onBackPressIntercept() {
      if (presenter != null) {
         presenter.clearState();
      }

      if (productList != null) {
         productList.getRecycledViewPool().clear();
         productList.removeAllViews();
      }

      return false;
   }

   /**
    * A null value, when none was restored, counts as not needing authentication.
    */
   public boolean needsAuthentication() {
      return needsAuthentication != null && needsAuthentication;
   }

   /**
    * Does nothing when the FAB is not bound, so callers may call it before or after the view
    * exists.
    */
   public void showFab(boolean show) {
      if (fab != null) {
         if (show) {
            fab.show(fabListener);
         } else {
            fab.hide(fabListener);
         }
      }
   }

   /**
    * On the first load, the full error view replaces the list and the FAB is hidden. On a later
    * load, only the thin error bar appears, so items already shown stay usable. A search failure
    * also sends an analytics event carrying the entered term.
    */
   public void onDataLoadError(boolean initialLoad) {

      onLoadingError();

      if (initialLoad) {
         errorViewTextTop.setText(getActivity().getString(R.string.error_loading_data_top));
         errorViewTextBottom.setText(getActivity().getString(R.string.error_loading_data_bottom));
         errorView.setVisibility(View.VISIBLE);

         ((BaseActionBarActivity) getActivity()).setFailedLoadingData(true);

         showFab(false);
         onLoadingError();
      } else {
         errorBar.setVisibility(View.VISIBLE);
      }

      if (whatsNew) {
         showRetryButton(refreshButton, errorViewTextBottom);
      }

      if (StringUtils.isNotNullOrEmpty(searchTerm)) {
         Attributes attributes = new Attributes();
         attributes.search.entered = searchTerm;
         AnalyticsUtils.getInstance().trackCeddlEvent(
                 this,
                 "search - failed",
                 "internal search",
                 "search page",
                 "page load",
                 attributes);
      }
   }

   /**
    * Does nothing once the activity is gone or finishing. The activity's failed-loading flag is
    * cleared only when this list sits inside a BaseAppBarFragment. The error bar is always hidden
    * because any earlier failure is now resolved.
    */
   public void onDataLoaded(final boolean isEmpty, boolean anyFacetSelected) {
      if (getActivity() != null && !getActivity().isFinishing()) {

         onLoaded(!isEmpty);

         if (getActivity() instanceof BaseActionBarActivity &&
                 getParentFragment() instanceof BaseAppBarFragment &&
                 ((BaseActionBarActivity) getActivity()).isFailedLoadingData()) {

            ((BaseActionBarActivity) getActivity()).setFailedLoadingData(false);
         }


         errorBar.setVisibility(View.GONE);
         if (isEmpty) {
            errorViewTextTop.setText(getString(R.string.product_list_error_empty_list_top));
            errorViewTextBottom.setText(getString(R.string.product_list_error_empty_list_bottom));
            errorView.setVisibility(View.VISIBLE);

            // An empty result with facets selected keeps the FAB so the user can loosen the
            // filters; without facets the category itself is empty.
            if (!anyFacetSelected) {
               // No facet selected, meaning that the category is empty and the FAB shouldn't be visible
               showFab(false);
            } else {
               showFab(true);
            }
         } else {
            errorView.setVisibility(View.GONE);

            showFab(true);

            // In the default state, with no filter and default sorting, the filter hint is
            // offered; once either is changed, the reset hint is offered instead.
            if (!presenter.anyFilterSelected() && !presenter.isNonDefaultSorting()) {
               showFabTooltipIfNeeded(TOOLTIP_FILTER);
            } else {
               showFabTooltipIfNeeded(TOOLTIP_RESET);
            }
         }

         // The saved position is used once and then reset to 0, so later loads such as a filter
         // change do not jump back to it.
         if (position > 0) {
            productList.scrollToPosition(position);
            position = 0;
         }

         if (isFirstLoad) {
            trackCeddlPage();
            isFirstLoad = false;
         }

         if (StringUtils.isNotNullOrEmpty(searchTerm)) {
            AnalyticsUtilsNew.trackEvent(getContext(),
                    "text_search",
                    callingPageName,
                    "TextSearch",
                    "full text search - " + searchTerm);
         }


         AnalyticsUtilsNew.trackScreen(getActivity(), this);
      }
   }

   /**
    * A tooltip needs an uncollapsed parent sheet, a visible fragment, a visible FAB and a live
    * activity; otherwise its kind is stored in delayedFabTooltip. Each kind appears only while the
    * activity's matching flag is unset, and showing it sets the flag. If a tooltip is already
    * showing, the request is dropped but any pending kind is kept.
    */
   public void showFabTooltipIfNeeded(@FabTooltip int fabTooltip) {

      boolean showToolTip = true;
      if (getParentFragment() instanceof BaseAppBarFragment) {
         BaseAppBarFragment baseLandingFragment = (BaseAppBarFragment) getParentFragment();
         if (baseLandingFragment.getBottomSheetState() == BottomSheetBehavior.STATE_COLLAPSED) {
            showToolTip = false;
         }
      }

      if (showToolTip && getUserVisibleHint() && fab != null && fab.getVisibility() == View.VISIBLE && getActivity() != null && !getActivity().isFinishing()) {
         BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();

         if (!isShowingTooltip) {
            switch (fabTooltip) {
               case TOOLTIP_FILTER:
                  if (activity != null && !activity.getFabTooltipSortShown()) {
                     activity.setFabTooltipSortShown();
                     showFabTooltip(R.string.fab_tooltip_filter_and_sort);
                  }

                  break;
               case TOOLTIP_RESET:
                  if (activity != null && !activity.getFabTooltipResetShown()) {
                     activity.setFabTooltipResetShown();
                     showFabTooltip(R.string.fab_tooltip_reset);
                  }

                  break;
            }

            delayedFabTooltip = null;
         }
      } else {
         delayedFabTooltip = fabTooltip;
      }
   }

   /**
    * Places the tooltip at the bottom end of the container, beside the FAB. For example, with a
    * FAB layout width of 168 px and an end margin of 48 px, the end margin becomes 216. A FAB
    * bottom margin of 48 px gives 24 px plus 12 dp in pixels. Both container and FAB must use
    * FrameLayout params. The tooltip hides after the timer or on a tap.
    */
   private void showFabTooltip(@StringRes int message) {

      if (!isShowingTooltip) {
         tooltip = getActivity().getLayoutInflater().inflate(R.layout.tooltip_view, null);
         ((TextView) tooltip.findViewById(R.id.tooltip_text)).setText(message);

         FrameLayout.LayoutParams fabParams = (FrameLayout.LayoutParams) fab.getLayoutParams();
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                 ViewGroup.LayoutParams.WRAP_CONTENT);

         params.setMarginEnd(fabParams.width + fabParams.getMarginEnd());
         params.bottomMargin = fabParams.bottomMargin / 2 + ViewUtils.getDpToPx(FAB_TOOLTIP_VERTICAL_OFFSET);
         params.gravity = Gravity.END | Gravity.BOTTOM;

         container.addView(tooltip, params);

         Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
         animation.setStartOffset(0);
         tooltip.startAnimation(animation);
         isShowingTooltip = true;

         timerHandler.postDelayed(timerRunnable, FAB_TOOLTIP_DISMISS_DELAY);

         tooltip.setOnClickListener(v -> hideFabTooltip());
      }
   }

   /**
    * Hides only while a tooltip is flagged as showing and the activity, view and container all
    * exist. The work runs on the UI thread because the timer or a click may call it. Removing the
    * pending timer stops it from firing after a manual hide.
    */
   private void hideFabTooltip() {
      if (isShowingTooltip && getActivity() != null && !getActivity().isFinishing() && tooltip != null && container != null) {
         getActivity().runOnUiThread(() -> {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
            animation.setStartOffset(DEFAULT_START_OFFSET);
            tooltip.startAnimation(animation);
            container.removeView(tooltip);
            isShowingTooltip = false;

            timerHandler.removeCallbacks(timerRunnable);
         });
      }
   }

   /**
    * Retries the stored tooltip kind; showFabTooltipIfNeeded either shows it and clears the store,
    * or stores it again.
    */
   private void triggerDelayedFabTooltip() {
      if (delayedFabTooltip != null) {
         showFabTooltipIfNeeded(delayedFabTooltip);
      }
   }

   /**
    * Hides the FAB and both error displays while the initial progress bar shows.
    */
   @Override
   public void onLoading() {
      super.onLoading();

      showFab(false);
      errorView.setVisibility(View.GONE);
      errorBar.setVisibility(View.GONE);
      initialProgressBar.setVisibility(View.VISIBLE);
   }

   /**
    * Smooth-scrolls only when the first visible item is past 0, so a list already at the top is
    * left alone.
    */
   @Override
   public void scrollToTop() {
      RecyclerViewPositionHelper helper = new RecyclerViewPositionHelper(productList);
      if (helper.findFirstVisibleItemPosition() > 0) {
         productList.smoothScrollToPosition(0);
      }
   }

   /**
    * The tooltip is hidden once the dialog opens, and the title falls back to an empty content id
    * when absent.
    */
   @OnClick(R.id.fab)
   void onFabClick() {
      presenter.showFabFilterDialog();
      hideFabTooltip();

      Answers.getInstance().logContentView(new ContentViewEvent()
              .putContentType("FAB")
              .putContentName("Press")
              .putContentId(getTitle() != null ? getTitle() : ""));
   }

   /**
    * Resets only when a filter or non-default sort is active. It always returns true, consuming
    * the long press so it is not also handled as a click.
    */
   @OnLongClick(R.id.fab)
   boolean onFabLongClick() {
      if (presenter.anyFilterSelected() || presenter.isNonDefaultSorting()) {
         presenter.resetFiltering();
         hideFabTooltip();

         Answers.getInstance().logContentView(new ContentViewEvent()
                 .putContentType("FAB")
                 .putContentName("Long press")
                 .putContentId(getTitle() != null ? getTitle() : ""));
      }

      return true;
   }

   /**
    * The dialog's three buttons forward unchanged to the presenter, which applies, resets or
    * cancels the selection.
    */
   @Override
   public void onFabPositiveButtonClick(Map<String, List<String>> selectedFacets, String selectedCategoryKey, int selectedSortOption) {
      presenter.onFabPositiveButtonClick(selectedFacets, selectedCategoryKey, selectedSortOption);
   }

   @Override
   public void onFabNeutralButtonClick() {
      presenter.onFabNeutralButtonClick();
   }

   @Override
   public void onFabNegativeButtonClick() {
      presenter.onFabNegativeButtonClick();
   }

   /**
    * Guards against a presenter that is already gone; errors only show a toast that authentication
    * is needed.
    */
   @Override
   public void onSuccess() {
      if (presenter != null) {
         presenter.onSuccess();
      }
   }

   @Override
   public void onError(ApiNewException e) {
      // Uses the application context, so the toast does not depend on this fragment's activity
      // still being attached.
      ViewUtils.showToast(NapApplication.getInstance().getBaseContext(), R.string.error_login_product_details_needs_authentication, Toast.LENGTH_SHORT);
   }

   /**
    * The what's-new flag wins, then the category, then the search term; with none set the name is
    * empty. For example, a category with analytics title "Shoes" gives "shoes". A search with an
    * empty title gives "custom list".
    */
   @Override
   public String getPageName() {
      String pageName = "";
      if (whatsNew) {
         if ("nap".equals("ton")) {
            pageName = "just-in";
         } else {
            pageName = "whats new - this week - all";
         }
      } else if (categoryKey != null && analyticsTitle != null) {
         pageName = analyticsTitle.toLowerCase();
      } else if (searchTerm != null) {
         if (analyticsTitle != null && !analyticsTitle.isEmpty()) {
            pageName = "custom list - " + analyticsTitle;
         } else {
            pageName = "custom list";
         }
      }
      return pageName;
   }

   @Override
   public PageTypes getPageType() {
      // Every list reports the same shop product list page type and primary category, whatever its
      // source.
      return PageTypes.ShopProductListPage.INSTANCE;
   }

   @Override
   public String getPrimaryCategory() {
      return "ecommerce";
   }

   /**
    * Search lists get no first sub-category; only what's-new and category lists name one.
    */
   @Override
   public String getSubCategory1() {
      String subCategory1 = null;
      if (whatsNew) {
         if ("nap".equals("ton")) {
            subCategory1 = "just-in";
         } else {
            subCategory1 = "whats new";
         }
      } else if (categoryKey != null) {
         subCategory1 = "category list";
      }
      return subCategory1;
   }

   /**
    * Mirrors getSubCategory1: what's-new gives "this week", a category gives "all" and search
    * gives null.
    */
   @Override
   public String getSubCategory2() {
      String subCategory2 = null;
      if (whatsNew) {
         subCategory2 = "this week";
      } else if (categoryKey != null) {
         subCategory2 = "all";
      }
      return subCategory2;
   }

   @Override
   public String getSubCategory3() {
      return null;
   }

   @Override
   public String getSubCategory4() {
      return null;
   }

   @Override
   public Attributes getExtraPageAttributes() {
      return null;
   }

   @Nullable
   public String getCategoryKey() {
      return categoryKey;
   }

   /**
    * Unlike getPageName, what's-new uses the fixed name "just-in"; a list with no source sends
    * nothing.
    */
   private void trackCeddlPage() {
      if (whatsNew) {
         AnalyticsUtils.getInstance().trackCeddlPage(this, "just-in");
      } else if (categoryKey != null) {
         AnalyticsUtils.getInstance().trackCeddlPage(this, getPageName());
      } else if (searchTerm != null) {
         AnalyticsUtils.getInstance().trackCeddlPage(this, "custom list");
      }
   }

   /**
    * Reads the presenter directly, so it must only be called while the presenter exists.
    */
   public boolean isDesignerProductList() {
      return presenter.isDesignerProductList();
   }

   /**
    * The base's retry button for this screen's BrandButton: shown with the connection and the
    * feature flag, else the content text instead.
    */
   private void showRetryButton(BrandButton retryButton, TextView contentView) {
      // Tapping the button asks the presenter to reload; with no presenter, no connection or the
      // flag off, the bottom error text stays visible instead.
      if (presenter != null && presenter.isConnected() && ApplicationUtils.showLandingTabsRefreshButton()) {
         retryButton.setText(getString(R.string.try_again));
         retryButton.setOnClickListener(v -> presenter.reloadOnReconnect());
         retryButton.setVisibility(View.VISIBLE);
         contentView.setVisibility(View.GONE);
      } else {
         retryButton.setVisibility(View.GONE);
         contentView.setVisibility(View.VISIBLE);
      }
   }
}
