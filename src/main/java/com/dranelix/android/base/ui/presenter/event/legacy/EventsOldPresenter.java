/*
 * Presenter for a grid of events: it binds a GridView to an adapter, forwards the adapter's
 * loading results to the fragment, and turns taps into navigation and analytics. prepareGridView
 * must run before refreshGridView and getCurrentListPosition, because both use gridView without a
 * null check. refreshGridView creates the adapter that the click handlers, getCurrentListPosition
 * and trackGTMPage read. A tap is routed by the event's promotion type to one of five targets: the
 * sale view pager, a pre-registration fragment, a browser, a calendar insert, or the event's promo
 * spot link. Each routed tap also sends a GTM click event.
 */
package com.dranelix.android.base.ui.presenter.event.legacy;

import javax.inject.Inject;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.dranelix.analytics.EventAttributes;
import com.dranelix.analytics.EventCategory;
import com.dranelix.analytics.GTMDataLayer;
import com.dranelix.analytics.GTMTrackingParameters;
import com.dranelix.analytics.SiteMerchandisingItem;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.activity.base.GTMProvider;
import com.dranelix.android.base.ui.adapter.base.BaseObservableAdapter;
import com.dranelix.android.base.ui.adapter.event.legacy.EventsOldAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.LandingFragment;
import com.dranelix.android.base.ui.fragment.event.legacy.EventsOldFragment;
import com.dranelix.android.base.ui.fragment.pre_registration.PreRegistrationFragment;
import com.dranelix.android.base.ui.presenter.base.BaseEventPresenter;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.presenter.base.UpdateViewPagerPosition;
import com.dranelix.android.base.utils.AnalyticsNewUtils;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.GTMAnalyticsHelper;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.event.pojo.Event;
import com.dranelix.api.client.event.pojo.PromotionType;
import com.dranelix.objects.Attributes;
import com.dranelix.persistence.settings.RefreshEventSetting;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the adapter's data-loading listener in refreshGridView, so load results and
 * API errors arrive here and are passed on to the fragment.
 */
public class EventsOldPresenter extends BaseEventPresenter<EventsOldFragment> implements BaseObservableAdapter.DataLoadingListener<List<Event>> {

    /**
     * Null until refreshGridView runs; each refresh replaces it with a newly created adapter.
     */
    private EventsOldAdapter adapter;
    private final EventsOldAdapter.Factory adapterFactory;
    public RefreshEventSetting refreshEventSetting;
    private Brand brand;

    /**
     * Set only by prepareGridView; the listener helpers check it for null, but
     * getCurrentListPosition and refreshGridView do not.
     */
    private GridView gridView;

    public EventsOldPresenter(EventsOldFragment fragment, ConnectivityStateFlow connectivityStateFlow, EventsOldAdapter.Factory adapterFactory, RefreshEventSetting refreshEventSetting, Brand brand) {
        super(fragment, connectivityStateFlow);
        this.adapterFactory = adapterFactory;
        this.refreshEventSetting = refreshEventSetting;
        this.brand = brand;
    }

    /**
     * Detaches both item listeners; setClickListener attaches them again.
     */
    public void clearListeners() {
        if (gridView != null) {
            gridView.setOnItemClickListener(null);
            gridView.setOnItemLongClickListener(null);
        }
    }

    /**
     * Picks the adapter position to restore, by looking at the last cell of the first visible row
     * (fv) and the first cell of the next row (lv). When every item fits in one row, or either
     * child is missing, it returns the first visible position. For example, with 2 columns and 10
     * items, fv is child 1 and lv is child 2. If fv's row shows 150 of 300 px (0.5) and lv shows
     * at least 150 px, it returns first visible + 2; otherwise it returns first visible + 1.
     */
    public int getCurrentListPosition() {
        View fv = gridView.getChildAt(gridView.getNumColumns() - 1);
        View lv = gridView.getChildAt(gridView.getNumColumns());
        if (gridView.getNumColumns() >= adapter.getCount()) {
            return gridView.getFirstVisiblePosition();
        }

        if (fv != null && lv != null) {
            Rect rDecor = new Rect();
            fv.getGlobalVisibleRect(rDecor);

            Rect rListDecor = new Rect();
            lv.getGlobalVisibleRect(rListDecor);
            // The first row counts as mostly visible only above 60% of fv's full height.
            boolean firstViewIsMoreThanHalfVisible = (rDecor.height() / (float) fv.getHeight()) > 0.6;
            int index = gridView.getNumColumns() - 1;
            // The result moves to the next row only when fv is not mostly visible and its visible
            // height is no taller than lv's.
            if (!firstViewIsMoreThanHalfVisible && (rDecor.height() == rListDecor.height() || rDecor.height() <= rListDecor.height())) {
                index = gridView.getNumColumns();
            }

            return gridView.getFirstVisiblePosition() + index;
        }
        return gridView.getFirstVisiblePosition();
    }

    /**
     * Nothing to show while loading; only the result or the error is passed to the fragment.
     */
    @Override
    public void onDataLoading() {
    }

    /**
     * The fragment may already be detached, so the result is dropped when it is null.
     */
    @Override
    public void onDataLoaded(List<Event> dataSnapshots) {
        if (fragment != null) {
            fragment.onDataLoaded(dataSnapshots);
        }
    }

    @Override
    public void onDataLoadingApiError(Throwable throwable) {
        if (fragment != null) {
            fragment.onDataLoadingApiError(throwable);
        }

    }

    /**
     * Handles a tap by checking, in order: sale types, designer pre-registration, open-in-browser,
     * a calendar event, and finally a promo spot link. A null item is ignored. All other taps also
     * send a GTM click with a 1-based position.
     */
    private void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Event event = (Event) adapter.getItem(position);
        if (event != null) {
            PromotionType promotionType = event.getType();
            // Both popup sales and plain sales switch the parent landing pager to its SALE view.
            if (promotionType == PromotionType.POPUP_SALE || promotionType == PromotionType.SALE) {
                processViewType(ViewType.SALE,
                        new UpdateViewPagerPosition() {
                            @Override
                            public boolean setViewPagerDefaultPosition() {
                                return setViewPagerToDefaultPosition();
                            }

                            @Override
                            public void updateViewPagerPosition(ViewType viewType) {
                                setViewPagerPosition(viewType);

                            }
                        });
                AnalyticsUtils.getInstance().trackEvent(EventsOldPresenter.this, "Event - sale event selected");
            } else if (promotionType == PromotionType.DESIGNER_PRE_REG) {
                ((BaseShoppingActivity) fragment.getActivity()).newFragmentTransaction(PreRegistrationFragment.newInstance(event.getDesignerPreRegDetails()),
                        PreRegistrationFragment.PRE_REGISTRATION_FRAGMENT_TAG, true, true);
            } else if (event.isOpenInBrowser()) {

                // Opens the event's list path in an external app with ACTION_VIEW.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getListPath()));
                // A non-empty message is shown first as a yes/no dialog, and the browser opens
                // only on yes; an empty message opens it at once.
                if (!event.getOpenInBrowserMessage().isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                    builder.setMessage(event.getOpenInBrowserMessage());
                    builder.setPositiveButton(android.R.string.yes, (dialog, which) ->
                        fragment.startActivity(intent));
                    builder.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
                    builder.show();

                } else {
                    fragment.startActivity(intent);
                }


            } else {
                // An event with calendar data opens an insert screen filled with its start and end
                // times in milliseconds, its title, and its notes as the description. Its start
                // and end dates are read here without a null check.
                if (event.getCalendarEvent() != null) {
                    Intent calIntent = new Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.getStartDate().getTime())
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.getEndDate().getTime())
                            .putExtra(CalendarContract.Events.TITLE, event.getCalendarEvent().getTitle())
                            .putExtra(CalendarContract.Events.DESCRIPTION, event.getCalendarEvent().getNotes());
                    fragment.startActivity(calIntent);
                } else {
                    // Other events go to a promo spot link built from either the web content URL
                    // or the list path.
                    String promoSpotLink;
                    // Hard luxury editorials link to their web content url
                    if (promotionType == PromotionType.HARD_LUXURY) {
                        promoSpotLink = StringUtils.createPromoSpotLink(event.getWebContentUrl());
                    } else {
                        promoSpotLink = StringUtils.createPromoSpotLink(event.getListPath());
                    }
                    onEventClicked(promoSpotLink, event.getEventName(), promotionType);
                    Map<String, Object> eventViewData = new HashMap<>();
                    // Here and in the merchandising attributes the position is 0-based, whereas
                    // the GTM click receives position + 1.
                    eventViewData.put("Position", position);
                    String name = event.getEventName();
                    if (name != null) {
                        // Line breaks in multi-line event names become spaces; a nameless event is
                        // reported as "Advertisement" here but gets a null campaign name below.
                        eventViewData.put("Name", name.replaceAll("\n", " "));
                    } else {
                        eventViewData.put("Name", "Advertisement");
                    }
                    AnalyticsUtils.getInstance().trackEvent(EventsOldPresenter.this, "Event - event selected", eventViewData);
                    Attributes attributes = new Attributes();
                    attributes.siteMerchadising.placement = "homepage";
                    attributes.siteMerchadising.position = String.valueOf(position);
                    attributes.siteMerchadising.campaignName = name != null ? name.replaceAll("\n", " ") : null;
                    if (event != null && event.getStartDate() != null) {
                        // Start dates are written as two-digit day, month and year separated by
                        // hyphens, the same format trackGTMPage and trackGTMClickEvent use.
                        String startDate = new SimpleDateFormat("dd-MM-yy").format(event.getStartDate());
                        attributes.siteMerchadising.campaignStartDate = startDate;
                    }
                    AnalyticsUtils.getInstance().trackCeddlEvent(fragment.getActivity(), "site merchandising - click", "site merchandising", "homepage", "campaign click", attributes);

                }
            }
            //For GTM Tracking
            trackGTMClickEvent(event, position + 1);
        }
    }

    /**
     * Copies an event's link to the clipboard; setClickListener installs it only in debug builds.
     * Browser events copy the raw list path, while other events copy the promo spot link built as
     * in onItemClick.
     */
    private boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        String url;

        Event event = (Event) adapter.getItem(position);
        if (event != null) {
            if (event.isOpenInBrowser()) {
                url = event.getListPath();
                ApplicationUtils.copyToClipboard("EVENT URL", url, url);
            } else {

                // Hard luxury editorials link to their web content url
                String copyUrl;
                if (event.getType() == PromotionType.HARD_LUXURY) {
                    copyUrl = StringUtils.createPromoSpotLink(event.getWebContentUrl());
                } else {
                    copyUrl = StringUtils.createPromoSpotLink(event.getListPath());
                }

                ApplicationUtils.copyToClipboard("EVENT URL", copyUrl, copyUrl);

            }

            url = event.getListPath();
        }
        // Returning true marks the long press as consumed, even when the item is null.
        return true;
    }

    /**
     * Must run before refreshGridView, which sets the adapter on this grid.
     */
    public void prepareGridView(GridView gridViewView) {
        this.gridView = gridViewView;
        setClickListener();
    }

    public void setClickListener() {
        if (gridView != null) {
            // A tap is always handled.
            gridView.setOnItemClickListener((listAdapter, view, position, j) -> EventsOldPresenter.this.onItemClick(listAdapter, view, position, j));
            // Boolean.TRUE.equals means a null or false result leaves no long-press listener.
            if (Boolean.TRUE.equals(ApplicationUtils.isDebug())) {
                gridView.setOnItemLongClickListener(((listAdapter, view, position, j) -> EventsOldPresenter.this.onItemLongClick(listAdapter, view, position, j)));
            }
        }
    }

    /**
     * Ignored until a grid has been attached.
     */
    public void setListPosition(int position) {
        if (gridView != null) {
            gridView.setSelection(position);
        }
    }

    /**
     * Builds a new adapter bound to the host activity and fragment and attaches it to the grid;
     * the activity must be a BaseActionBarActivity for the cast to succeed.
     */
    public void refreshGridView() {
        adapter = adapterFactory.create((BaseActionBarActivity) fragment.getActivity(), fragment, this);
        adapter.setDataLoadingListener(this);
        gridView.setAdapter(adapter);

    }

    /**
     * Acts only when this fragment sits inside a LandingFragment; otherwise the call does nothing.
     */
    private void setViewPagerPosition(ViewType viewType) {
        if (fragment.getParentFragment() instanceof LandingFragment) {
            ((LandingFragment) fragment.getParentFragment()).updateViewPagerPosition(viewType);
        }
    }

    /**
     * Returns false when there is no fragment or no LandingFragment parent.
     */
    private boolean setViewPagerToDefaultPosition() {
        if (fragment != null
                && fragment.getParentFragment() instanceof LandingFragment) {
            return ((LandingFragment) fragment.getParentFragment()).setViewPagerDefaultPosition();
        }
        return false;
    }

    @Override
    public void onTabSelection(int selectedTabPosition) {
        // Do nothing
    }

    /**
     * Fixed homepage page values; the result is null when the host activity is not a GTMProvider.
     */
    private GTMDataLayer.GTMPage getGTMPage() {
        GTMDataLayer.GTMPage gtmPage = null;
        if (fragment.getActivity() instanceof GTMProvider) {
            gtmPage = ((GTMProvider) fragment.getActivity()).getGTMPage("homepage", "default", "homepage", "homepage", "homepage", "", "", "", "android app", "");
        }
        return gtmPage;
    }

    /**
     * Null when the host activity is not a GTMProvider.
     */
    private GTMDataLayer.GTMUser getGTMUser() {
        GTMDataLayer.GTMUser gtmUser = null;
        if (fragment.getActivity() instanceof GTMProvider) {
            gtmUser = ((GTMProvider) fragment.getActivity()).getGTMUser();
        }
        return gtmUser;
    }

    /**
     * Sends a page view only when the fragment allows it and the adapter holds at least one event.
     * After the page view, it builds one merchandising entry per event.
     */
    public void trackGTMPage() {
        if (fragment.shouldFireTrackPage()) {
            if (adapter != null && adapter.getItemList() != null && !adapter.getItemList().isEmpty()) {
                GTMTrackingParameters gtmTrackingParameters = new GTMTrackingParameters.Builder().gtmPage(getGTMPage())
                        .gtmUser(getGTMUser())
                        .build();
                GTMAnalyticsHelper.getInstance().trackPage(gtmTrackingParameters);
                //Track Site Merchandising Data
                final List<Event> eventList = adapter.getItemList();
                List<SiteMerchandisingItem> siteMerchandisingItems = new ArrayList<>();
                for (int i = 0; i < eventList.size(); i++) {
                    Event event = eventList.get(i);
                    String campaignName = event.getEventName();
                    String startDate = "";
                    if (event.getStartDate() != null) {
                        startDate = new SimpleDateFormat("dd-MM-yy").format(event.getStartDate());
                    }
                    // Positions here are 1-based (i + 1), matching the GTM click position; events
                    // without a start date get an empty date string.
                    siteMerchandisingItems.add(new SiteMerchandisingItem.Builder()
                            .placement("homepage")
                            .position(Integer.toString(i + 1))
                            .campaignName(campaignName)
                            .campaignStartDate(startDate)
                            .build());
                }
                Map<String, String> mapData = new HashMap<>();
                Gson gson = new Gson();
                // The entries are serialized to a single JSON string with Gson.
                mapData.put("siteMerchandising", gson.toJson(siteMerchandisingItems));
            }
        }
    }

    /**
     * Sends a "campaign click" event under the site merchandising / homepage category. It carries
     * one merchandising item built from the event's name, start date and the position passed in.
     * Nothing is sent when GTM analytics is disabled.
     */
    private void trackGTMClickEvent(Event event, int position) {
        if (ApplicationUtils.enableGtmAnalytics()) {
            EventCategory eventCategory = new EventCategory.Builder()
                    .primaryCategory("site merchandising")
                    .subCategory("homepage")
                    .build();
            String campaignName = event.getEventName();
            String startDate = "";
            if (event.getStartDate() != null) {
                startDate = new SimpleDateFormat("dd-MM-yy").format(event.getStartDate());
            }
            SiteMerchandisingItem siteMerchandisingItem = new SiteMerchandisingItem.Builder()
                    .placement("homepage")
                    .position(String.valueOf(position))
                    .campaignName(campaignName)
                    .campaignStartDate(startDate)
                    .build();
            EventAttributes eventAttributes = new EventAttributes.Builder()
                    .siteMerchandising(siteMerchandisingItem)
                    .build();
            // The event name is normalized for Firebase, while the readable name is passed
            // unchanged beside it.
            GTMDataLayer.GTMEvent gtmEvent = new GTMDataLayer.GTMEvent(
                    AnalyticsNewUtils.normalizeFirebaseEventName("site merchandising - click"),
                    "site merchandising - click",
                    "campaign click",
                    eventCategory,
                    eventAttributes,
                    null,
                    event.getEventName(),
                    getGTMPage().getBundle());
            GTMTrackingParameters gtmTrackingParameters = new GTMTrackingParameters.Builder().gtmEvent(gtmEvent).build();
            GTMAnalyticsHelper.getInstance().trackEvent(gtmTrackingParameters);
        }
    }

    /**
     * Holds the injected dependencies so that a presenter can be built once the fragment instance
     * is known.
     */
    public static class Factory extends BasePresenter.Factory<EventsOldFragment, EventsOldPresenter> {
        private final EventsOldAdapter.Factory adapterFactory;
        private final RefreshEventSetting refreshEventSetting;
        private final Brand brand;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow, EventsOldAdapter.Factory adapterFactory, RefreshEventSetting refreshEventSetting, Brand brand) {
            super(connectivityStateFlow);
            this.adapterFactory = adapterFactory;
            this.refreshEventSetting = refreshEventSetting;
            this.brand = brand;
        }

        @Override
        public EventsOldPresenter create(EventsOldFragment fragment) {
            return new EventsOldPresenter(fragment, connectivityStateFlow, adapterFactory, refreshEventSetting, brand);
        }
    }
}
