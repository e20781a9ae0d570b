/*
 * Drives a grid of event tiles inside an EventFragment. It stores a GridView, gives it a new
 * adapter on each refresh and turns taps into one of several actions: a sale view, a
 * pre-registration screen, a browser or calendar intent, or a promotion link with analytics. The
 * nested Factory keeps the injected collaborators and builds one presenter per fragment. Call
 * prepareGridView before refreshGridView or getCurrentListPosition, because both read the stored
 * grid. The adapter reports its loading results back through this presenter, which passes them on
 * to the fragment whenever it still holds one.
 */
package com.dranelix.android.apps.ui.presenter.event.legacy;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.CalendarContract;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dranelix.persistence.settings.RefreshEventSetting;
import com.dranelix.android.apps.core.rx.observable.link.LinkObservables;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.base.BaseObservableAdapter;
import com.dranelix.android.apps.ui.adapter.event.legacy.EventAdapter;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.LandingFragment;
import com.dranelix.android.apps.ui.fragment.event.EventFragment;
import com.dranelix.android.base.ui.fragment.pre_registration.PreRegistrationFragment;
import com.dranelix.android.base.ui.presenter.base.BaseEventPresenter;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.presenter.base.UpdateViewPagerPosition;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.objects.Attributes;
import com.dranelix.api.client.event.pojo.DesignerPreRegDetails;
import com.dranelix.api.client.event.pojo.Event;
import com.dranelix.api.client.event.pojo.PromotionType;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EventPresenter extends BaseEventPresenter<EventFragment> implements BaseObservableAdapter.DataLoadingListener<List<Event>> {

    /**
     * Used to build a new EventAdapter on every refreshGridView call.
     */
    private final EventAdapter.Factory adapterFactory;
    private EventAdapter adapter;
    private GridView gridView;
    public RefreshEventSetting refreshEventSetting;

    /**
     * Keeps the injected collaborators so each create call can build a presenter bound to the
     * given fragment; the exception handler and connectivity flow are held by the base factory.
     */
    public static class Factory extends BasePresenter.Factory<EventFragment, EventPresenter> {

        private final EventAdapter.Factory adapterFactory;
        private final LinkObservables linkObservables;
        private final RefreshEventSetting refreshEventSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                        com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow connectivityStateFlow,
                        EventAdapter.Factory adapterFactory, com.dranelix.android.apps.core.rx.observable.link.LinkObservables linkObservables,
                        com.dranelix.android.apps.core.persistence.settings.RefreshEventSetting refreshEventSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.adapterFactory = adapterFactory;
            this.linkObservables = linkObservables;
            this.refreshEventSetting = refreshEventSetting;
        }

        @Override
        public EventPresenter create(EventFragment fragment) {
            return new EventPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, adapterFactory,
                    linkObservables, refreshEventSetting);
        }
    }

    public EventPresenter(EventFragment fragment, ConnectivityStateFlow connectivityStateFlow, Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                          EventAdapter.Factory adapterFactory, com.dranelix.android.apps.core.rx.observable.link.LinkObservables linkObservables,
                          com.dranelix.android.apps.core.persistence.settings.RefreshEventSetting refreshEventSetting) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow, linkObservables);
        this.adapterFactory = adapterFactory;
        this.refreshEventSetting = refreshEventSetting;
    }

    /**
     * Stores the grid and attaches the item click listener; this must run first, since
     * refreshGridView, getCurrentListPosition and the click handler all use the stored grid.
     */
    public void prepareGridView(final GridView gridView) {
        this.gridView = gridView;
        setClickListener();
    }

    public void refreshGridView() {
        // The fragment's host activity must be a BaseActionBarActivity, or this cast throws
        // ClassCastException.
        adapter = adapterFactory.create((BaseActionBarActivity) fragment.getActivity(), fragment, this);
        // Registering this presenter routes the adapter's load results to onDataLoaded and
        // onDataLoadingApiError, which forward them to the fragment.
        adapter.setDataLoadingListener(this);
        gridView.setAdapter(adapter);
    }

    /**
     * Does nothing until prepareGridView has stored a grid; clearListeners removes the same
     * listener again.
     */
    public void setClickListener() {
        if (gridView != null) {
            gridView.setOnItemClickListener(this::onItemClick);
        }
    }

    /**
     * After this, taps on the grid no longer reach onItemClick until setClickListener is called
     * again.
     */
    public void clearListeners() {
        if (gridView != null) {
            gridView.setOnItemClickListener(null);
        }
    }

    /**
     * Needs both the grid and the adapter to be set, so it can only be called after
     * prepareGridView and refreshGridView.
     */
    public int getCurrentListPosition() {
        // Compares the last item of the first row with the first item of the second row
        // and returns the position of whichever is more visible.
        int firstViewPos = gridView.getNumColumns() - 1;
        int secondViewPos = gridView.getNumColumns();
        int listPosition;
        // With no second row to compare, the first visible position is used; for example 2 columns
        // and 2 items give secondViewPos 2, which is >= the count of 2.
        if (secondViewPos >= adapter.getCount()) {
            listPosition = gridView.getFirstVisiblePosition();
        } else {
            // getChildAt indexes the visible children, not adapter positions, so the chosen index
            // is shifted by the first visible position further down.
            View firstView = gridView.getChildAt(firstViewPos);
            View secondView = gridView.getChildAt(secondViewPos);
            // If either child has not been laid out yet, fall back to the first visible position.
            if (firstView != null && secondView != null) {
                Rect firstViewRect = new Rect();
                firstView.getGlobalVisibleRect(firstViewRect);
                Rect secondViewRect = new Rect();
                secondView.getGlobalVisibleRect(secondViewRect);
                boolean isFirstMostVisible = firstViewRect.height() / (float) firstView.getHeight() > 0.6;
                // This reads as isFirstMostVisible || (heights differ && first taller), since &&
                // binds tighter; e.g. 2 columns, first visible 10, first child 200px tall with
                // 100px shown (ratio 0.5) and second child 200px shown: the ratio is not over 0.6
                // and the second is taller, so index 2 is picked and 12 returned.
                listPosition = isFirstMostVisible || firstViewRect.height() != secondViewRect.height()
                        && firstViewRect.height() > secondViewRect.height() ? firstViewPos : secondViewPos;
                listPosition += gridView.getFirstVisiblePosition();
            } else {
                listPosition = gridView.getFirstVisiblePosition();
            }
        }
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        if (gridView != null) {
            // Ignored before prepareGridView; otherwise the grid scrolls so the given adapter
            // position is shown.
            gridView.setSelection(listPosition);
        }
    }

    @Override
    public void onTabSelection(final int position) {
    }

    /**
     * Checks the promotion type in order: sale types, then designer pre-registration, then for all
     * other types a browser flag, a calendar event and finally a promotion link; position is the
     * tapped adapter position.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Event event = (Event) adapter.getItem(position);

        // A tap on a position with no item is ignored.
        if (event != null) {
            PromotionType eventType = event.getType();

            if (eventType == PromotionType.POPUP_SALE || eventType == PromotionType.SALE) {
                // The callback lets the base presenter move the parent LandingFragment's view
                // pager through the two helpers below.
                processViewType(ViewType.SALE, new UpdateViewPagerPosition() {
                    @Override
                    public void updateViewPagerPosition(ViewType viewType) {
                        setViewPagerPosition(viewType);
                    }

                    @Override
                    public boolean setViewPagerDefaultPosition() {
                        return setViewPagerToDefaultPosition();
                    }
                });
                AnalyticsUtils.getInstance().trackEvent(this,
                        "Event - sale event selected");
            } else if (eventType == PromotionType.DESIGNER_PRE_REG) {
                // The host activity must be a BaseShoppingActivity; the pre-registration fragment
                // is pushed under its tag with both boolean flags set to true.
                BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
                DesignerPreRegDetails details = event.getDesignerPreRegDetails();
                activity.newFragmentTransaction(PreRegistrationFragment.newInstance(details),
                        PreRegistrationFragment.PRE_REGISTRATION_FRAGMENT_TAG, true, true);
            } else {
                if (event.isOpenInBrowser()) {
                    final Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(event.getListPath()));

                    // A non-empty message asks the user to confirm before the browser is opened;
                    // the message must be non-null, since isEmpty is called on it directly.
                    if (!event.getOpenInBrowserMessage().isEmpty()) {
                        new AlertDialog.Builder(fragment.getContext())
                                .setMessage(event.getOpenInBrowserMessage())
                                .setPositiveButton(android.R.string.yes, (dialog, which) ->
                                        ((EventFragment) fragment).startActivity(intent))
                                .setNegativeButton(android.R.string.no, (dialog, which) ->
                                        dialog.dismiss())
                                .show();
                    } else {
                        fragment.startActivity(intent);
                    }

                } else if (event.getCalendarEvent() != null) {
                    // Both the start and end dates must be non-null here; their epoch
                    // milliseconds, the title and the notes prefill a new calendar entry.
                    Intent calIntent = new Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.getStartDate().getTime())
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.getEndDate().getTime())
                            .putExtra(CalendarContract.Events.TITLE, event.getCalendarEvent().getTitle())
                            .putExtra(CalendarContract.Events.DESCRIPTION, event.getCalendarEvent().getNotes());
                    fragment.startActivity(calIntent);

                } else {
                    // Hard-luxury events link through their web content URL and all other types
                    // through their list path; both go through createPromoSpotLink.
                    String packageNamePath = StringUtils.createPromoSpotLink(
                            eventType == PromotionType.HARD_LUXURY ?
                                    event.getWebContentUrl() :
                                    event.getListPath());
                    onEventClicked(packageNamePath, event.getEventName(), eventType,
                            new UpdateViewPagerPosition() {
                                @Override
                                public void updateViewPagerPosition(ViewType viewType) {
                                    setViewPagerPosition(viewType);
                                }

                                @Override
                                public boolean setViewPagerDefaultPosition() {
                                    return setViewPagerToDefaultPosition();
                                }
                            });

                    // The tapped adapter position is sent along with the event name to the
                    // analytics call.
                    Map<String, Object> params = new HashMap<>();
                    params.put("Position", position);
                    String name;

                    // An event without a name is tracked as "Advertisement"; newlines are replaced
                    // with spaces so multi-line names become single-line labels.
                    if (event.getEventName() != null) {
                        name = event.getEventName();
                        params.put("Name", name.replaceAll("\n", " "));
                    } else {
                        name = "Advertisement";
                        params.put("Name", name);
                    }

                    AnalyticsUtils.getInstance().trackEvent(this,
                            "Event - event selected", params);

                    // A second, merchandising-style click is tracked with placement "homepage";
                    // the campaign start date, formatted as two-digit day, month and year, is
                    // added only when present.
                    Attributes attributes = new Attributes();
                    attributes.siteMerchadising.placement = "homepage";
                    attributes.siteMerchadising.position = String.valueOf(position);
                    attributes.siteMerchadising.campaignName = name.replaceAll("\n", " ");
                    if (event != null && event.getStartDate() != null) {
                        attributes.siteMerchadising.campaignStartDate = new SimpleDateFormat("dd-MM-yy").format(event.getStartDate());
                    }

                    AnalyticsUtils.getInstance().trackCeddlEvent(
                        fragment.getActivity(),
                        "site merchandising - click",
                        "site merchandising",
                        "homepage",
                        "campaign click",
                        attributes);
                }
            }
        }
    }

    /**
     * Only acts when the parent fragment is a LandingFragment; in any other case the call does
     * nothing.
     */
    private void setViewPagerPosition(ViewType viewType) {
        if (fragment.getParentFragment() instanceof LandingFragment) {
            ((LandingFragment)fragment.getParentFragment()).updateViewPagerPosition(viewType);
        }
    }

    /**
     * Returns false when there is no fragment or the parent is not a LandingFragment; otherwise it
     * returns the parent's own result.
     */
    private boolean setViewPagerToDefaultPosition() {
        return fragment != null
                && fragment.getParentFragment() instanceof LandingFragment
                && ((LandingFragment) fragment.getParentFragment()).setViewPagerDefaultPosition();
    }

    @Override
    public void onDataLoading() {
    }

    @Override
    public void onDataLoaded(List<Event> data) {
        // The check skips callbacks that arrive while the presenter holds no fragment.
        if (fragment != null) {
            fragment.onDataLoaded(data);
        }
    }

    @Override
    public void onDataLoadingApiError(Throwable error) {
        if (fragment != null) {
            fragment.onDataLoadingApiError(error);
        }
    }
}
