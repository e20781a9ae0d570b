/*
 * Routes a view click to one of many static handlers. The constructor records a selector int and
 * two arguments. onClick switches on the selector, casts the two arguments to the types that
 * handler takes, and calls it with the clicked View appended. The object holds no other state and
 * changes nothing itself, so the three values fixed at construction decide every click for the
 * listener's whole life.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.dranelix.android.apps.databinding.FragmentOrderHistoryBinding;
import com.dranelix.android.apps.databinding.FragmentPorterFiltersBinding;
import com.dranelix.android.apps.databinding.ViewErrorPagingBinding;
import com.dranelix.android.apps.databinding.ViewEventMediaBinding;
import com.dranelix.android.apps.ui.adapter.language.LanguageAdapter;
import com.dranelix.android.apps.ui.adapter.porter.PorterCategory;
import com.dranelix.android.apps.ui.adapter.porter.PorterCategoryAdapter;
import com.dranelix.android.apps.ui.adapter.privacysettings.PrivacySettingsAction;
import com.dranelix.android.apps.ui.deliverytracking.model.DeliveryTrackingData;
import com.dranelix.android.apps.ui.fragment.porter.webview.PorterFilterFragment;
import com.dranelix.android.apps.ui.fragment.productlist.FabToolTipHelper;
import com.dranelix.android.apps.ui.orderdetails.model.OrderDetailsPayNow;
import com.dranelix.android.apps.ui.orderdetails.viewholder.OrderDetailsOrderStatusViewHolder;
import com.dranelix.android.apps.ui.orderdetails.viewholder.OrderDetailsPayNowViewHolder;
import com.dranelix.android.apps.ui.orderdetails.viewholder.OrderDetailsTrackingViewHolder;
import com.dranelix.android.apps.ui.orderhistory.fragment.OrderHistoryFragment;
import com.dranelix.android.apps.ui.orderhistory.fragment.OrderHistoryPastOrdersPagingFragment;
import com.dranelix.android.apps.ui.orderhistory.model.OrderHistoryOrderItem;
import com.dranelix.android.apps.ui.orderhistory.viewholder.OrderHistoryOrderViewHolder;
import com.dranelix.android.apps.ui.productlist.presentation.model.ListFilter;
import com.dranelix.android.apps.ui.productlist.presentation.model.ListFilterFacets;
import com.dranelix.android.apps.ui.productlist.presentation.viewholder.FilterEntriesCategoryItemViewHolder;
import com.dranelix.android.apps.ui.productlist.presentation.viewholder.FilterEntriesCategoryParentItemViewHolder;
import com.dranelix.android.apps.ui.productlist.presentation.viewholder.FilterEntriesFacetItemViewHolder;
import com.dranelix.android.apps.ui.productlist.presentation.viewholder.FilterEntriesFavouriteDesignerItem;
import com.dranelix.android.apps.ui.productlist.presentation.viewholder.FilterEntriesFavouriteDesignerViewHolder;
import com.dranelix.android.apps.ui.productlist.presentation.viewholder.FiltersListCategoriesItemViewHolder;
import com.dranelix.android.apps.ui.productlist.presentation.viewholder.FiltersListFacetItemViewHolder;
import com.dranelix.android.apps.ui.view.EventMediaView;
import com.dranelix.android.apps.ui.viewtag.checkout.PackagingOptionViewHolder;
import com.dranelix.android.apps.ui.viewtag.event.EventCategoryViewHolder;
import com.dranelix.android.apps.ui.viewtag.event.EventOverlayViewHolder;
import com.dranelix.android.apps.ui.viewtag.event.EventSubcategoryItemViewHolder;
import com.dranelix.android.apps.ui.viewtag.event.EventTakeoverViewHolder;
import com.dranelix.android.apps.ui.viewtag.httplogs.HttpLoggingViewHolder;
import com.dranelix.android.apps.ui.viewtag.messageCentre.MessageCentreCampaignsViewHolder;
import com.dranelix.android.apps.ui.viewtag.porter.PorterDynamicArticleViewHolder;
import com.dranelix.android.apps.ui.viewtag.porter.PorterGridArticleViewHolder;
import com.dranelix.android.apps.ui.viewtag.porter.PorterPidCardViewHolder;
import com.dranelix.android.apps.ui.viewtag.porter.PorterStoryViewHolder;
import com.dranelix.android.apps.ui.viewtag.porter.PorterTitleViewHolder;
import com.dranelix.android.apps.ui.viewtag.privacysettings.PrivacySettingsLinksViewHolder;
import com.dranelix.common.models.language.Language;
import com.dranelix.domain.content.model.coremedia.Link;
import com.obrario.core.networking.HttpLoggingLevel;
import com.obrario.coremedia.model.YNAPTeaser;
import com.obrario.porterdigital.pojo.EditorialItem;
import com.obrario.porterdigital.pojo.Summary;
import com.obrario.wcs.bag.model.PackagingOption;
import com.obrario.wcs.model.OrderBy;
import com.obrario.wcs.model.facets.entries.FacetEntry;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selector read by onClick: 0 to 28 pick a numbered case, and any other value, negative or
     * larger, falls to the default branch.
     */
    public final int a;
    /**
     * First argument passed on to the chosen handler. Its runtime type must match the cast used
     * for the current selector.
     */
    public final Object b;
    /**
     * Second argument passed on to the chosen handler, under the same type rule as b.
     */
    public final Object c;

    /**
     * Stores the values without checking them. A mismatch between i and the argument types
     * surfaces only when a click arrives, as a ClassCastException from onClick. For example, new
     * ClickDispatcher(13, adapter, language) later calls LanguageAdapter.onLanguageClick(adapter,
     * language, view).
     */
    public ClickDispatcher(int i, Object obj, Object obj2)
    {
        a = i;
        b = obj;
        c = obj2;
    }

    @Override
    public final void onClick(View view)
    {
        // Each branch makes exactly one static call and then breaks, so one click never reaches
        // two handlers. A cast of null succeeds for any type, so null arguments reach the handler
        // unchanged.
        switch(a)
        {
        // Catches every selector outside 0 to 28, not only one reserved number, so a new handler
        // needs its own explicit case to avoid landing here.
        default:
            PrivacySettingsLinksViewHolder.onLinkClick((PrivacySettingsAction) b, (Link) c, view);
            break;

        case 0:
            EventCategoryViewHolder.onTeaserClick((EventCategoryViewHolder) b, (YNAPTeaser) c, view);
            break;
        case 1:
            // Argument order differs between cases: here b is the binding and c is the view, the
            // reverse of the holder-first cases around it. The same holds for cases 6, 7, 8, 10,
            // 11, 24, 26 and 28, where the data object comes first.
            EventMediaView.onMediaClick((ViewEventMediaBinding) b, (EventMediaView) c, view);
            break;

        case 2:
            EventOverlayViewHolder.onTeaserClick((EventOverlayViewHolder) b, (YNAPTeaser) c, view);
            break;

        case 3:
            EventSubcategoryItemViewHolder.onTeaserClick((EventSubcategoryItemViewHolder) b, (YNAPTeaser) c, view);
            break;

        case 4:
        {
            EventTakeoverViewHolder.onTeaserClick((EventTakeoverViewHolder) b, (YNAPTeaser) c, view);
            break;
        }
        case 5:
        {
            FabToolTipHelper.onToolTipClick((FabToolTipHelper) b, (Activity) c, view);
            break;
        }
        case 6:
        {
            FilterEntriesCategoryItemViewHolder.onCategoryClick((FacetEntry.CategoryFacetEntry) b,
                    (FilterEntriesCategoryItemViewHolder) c, view);
            break;
        }
        case 7:
        {
            FilterEntriesCategoryParentItemViewHolder.onCategoryClick((FacetEntry.CategoryFacetEntry) b,
                    (FilterEntriesCategoryParentItemViewHolder) c, view);
            break;
        }
        case 8:
        {
            FilterEntriesFacetItemViewHolder.onOrderByClick((OrderBy) b, (FilterEntriesFacetItemViewHolder) c, view);
            break;
        }
        case 9:
        {
            FilterEntriesFavouriteDesignerViewHolder.onDesignerClick((FilterEntriesFavouriteDesignerViewHolder) b,
                    (FilterEntriesFavouriteDesignerItem) c, view);
            break;
        }
        case 10:
        {
            FiltersListCategoriesItemViewHolder.onFilterClick((ListFilter) b, (FiltersListCategoriesItemViewHolder) c, view);
            break;
        }
        case 11:
        {
            FiltersListFacetItemViewHolder.onFacetClick((ListFilterFacets) b, (FiltersListFacetItemViewHolder) c, view);
            break;
        }
        case 12:
        {
            HttpLoggingViewHolder.onLevelClick((HttpLoggingViewHolder) b, (HttpLoggingLevel) c, view);
            break;
        }
        case 13:
        {
            LanguageAdapter.onLanguageClick((LanguageAdapter) b, (Language) c, view);
            break;
        }
        case 14:
        {
            // Passes c as the campaign item type this handler takes, with the holder in b as in
            // the neighbouring holder cases.
            MessageCentreCampaignsViewHolder.onCampaignClick((MessageCentreCampaignsViewHolder) b, (CampaignItem) c, view);
            break;
        }
        case 15:
        {
            // c is cast to String, so the creator of this listener must supply a String, or null,
            // for selector 15.
            OrderDetailsOrderStatusViewHolder.onStatusClick((OrderDetailsOrderStatusViewHolder) b, (String) c, view);
            break;
        }
        case 16:
        {
            OrderDetailsPayNowViewHolder.onPayNowClick((OrderDetailsPayNowViewHolder) b, (OrderDetailsPayNow) c, view);
            break;
        }
        case 17:
        {
            OrderDetailsTrackingViewHolder.onTrackingClick((OrderDetailsTrackingViewHolder) b, (DeliveryTrackingData) c, view);
            break;
        }
        case 18:
        {
            // Pairs the fragment with its layout binding rather than with a data item.
            OrderHistoryFragment.onBindingClick((OrderHistoryFragment) b, (FragmentOrderHistoryBinding) c, view);
            break;
        }
        case 19:
        {
            OrderHistoryOrderViewHolder.onOrderClick((OrderHistoryOrderViewHolder) b, (OrderHistoryOrderItem) c, view);
            break;
        }
        case 20:
        {
            OrderHistoryPastOrdersPagingFragment.onRetryClick((OrderHistoryPastOrdersPagingFragment) b,
                    (ViewErrorPagingBinding) c, view);
            break;
        }
        case 21:
        {
            PackagingOptionViewHolder.onOptionClick((PackagingOptionViewHolder) b, (PackagingOption) c, view);
            break;
        }
        case 22:
        {
            PorterCategoryAdapter.onCategoryClick((PorterCategoryAdapter) b, (PorterCategory) c, view);
            break;
        }
        case 23:
        {
            PorterDynamicArticleViewHolder.onArticleClick((PorterDynamicArticleViewHolder) b, (EditorialItem) c, view);
            break;
        }
        case 24:
        {
            // b is the binding and c the fragment here, the opposite order from case 18.
            PorterFilterFragment.onFilterClick((FragmentPorterFiltersBinding) b, (PorterFilterFragment) c, view);
            break;
        }
        case 25:
        {
            PorterGridArticleViewHolder.onArticleClick((PorterGridArticleViewHolder) b, (EditorialItem) c, view);
            break;
        }
        case 26:
        {
            // Unlike the other holder handlers, b is an item object rather than the view holder
            // itself, and c is a Summary.
            PorterPidCardViewHolder.onShareClick((PorterPidCardItem) b, (Summary) c, view);
            break;
        }
        case 27:
        {
            PorterStoryViewHolder.onArticleClick((PorterStoryViewHolder) b, (EditorialItem) c, view);
            break;
        }
        case 28:
        {
            // Both arguments are data objects and neither is a holder: a PorterCategory first and
            // a PorterTitleItem second.
            PorterTitleViewHolder.handleLogoClick((PorterCategory) b, (PorterTitleItem) c, view);
            break;
        }
        }
    }
}
