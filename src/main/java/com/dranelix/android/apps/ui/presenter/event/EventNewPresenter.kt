/*
 * Loads a list of events into a RecyclerView and routes taps on them. refreshView subscribes
 * eventObserver to eventsFlow. Results land in onDataLoaded, which updates the fragment, the
 * adapter and the cached events that restoreView replays. A tap goes through handleEventClick to a
 * calendar dialog, a web view or a category path. A category path runs two async steps: facets are
 * fetched and stored into urlNewParsedData, then a fragment is resolved and pushed. uri,
 * urlNewParsedData and eventTitle are set in handleCategoryEvent and read later in
 * onFacetsReceived, so each new category tap replaces the state an earlier pending result will
 * use.
 */
package com.dranelix.android.apps.ui.presenter.event

import android.content.ActivityNotFoundException
import android.content.Intent
import android.app.AlertDialog
import android.net.Uri
import android.provider.CalendarContract
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.persistence.settings.EnvironmentAppSetting
import com.dranelix.persistence.settings.CountryNewAppSetting
import com.dranelix.android.apps.core.rx.observable.api.EventsNewObservables
import com.dranelix.android.apps.core.rx.observable.link.LinkNewObservables
import com.dranelix.android.apps.core.rx.observable.link.pojo.UrlNewParsedData
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity
import com.dranelix.android.base.ui.adapter.base.BaseObservableAdapter
import com.dranelix.android.apps.ui.adapter.event.EventNewAdapter
import com.dranelix.android.apps.ui.flow.event.EventsNewFlow
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.fragment.LandingFragment
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.apps.ui.fragment.event.EventNewFragment
import com.dranelix.android.base.ui.fragment.webview.WebViewFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage
import com.dranelix.android.apps.utils.AnalyticsUtilsNew
import com.dranelix.android.apps.utils.DeepLinkingUtils
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.dranelix.android.base.utils.ViewType
import com.dranelix.api.client.event.pojo.Event
import com.dranelix.api.client.event.pojo.PromotionType
import java.util.HashMap
import javax.inject.Inject
import rx.Observer
import rx.functions.Action1

/**
 * Implements DataLoadingListener, so the loading callbacks below are the targets for both the
 * flow's observer and the listener contract.
 */
class EventNewPresenter(fragment: EventNewFragment,
                        connectivityStateFlow: ConnectivityStateFlow,
                        uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                        private val countryNewAppSetting: CountryNewAppSetting,
                        private val environmentAppSetting: EnvironmentAppSetting,
                        val eventsFlow: EventsNewFlow
) : BasePresenter<EventNewFragment>(fragment, connectivityStateFlow), BaseObservableAdapter.DataLoadingListener<List<Event>>{

    private var recyclerView: RecyclerView? = null
    private var adapter: EventNewAdapter? = null

    /**
     * Title of the last category event tapped, handed to the fragment lookup once facets arrive.
     */
    private var eventTitle: String = ""

    /**
     * Set together with uri in handleCategoryEvent and enriched with facets in onFacetsReceived
     * before fragment resolution.
     */
    private var urlNewParsedData: UrlNewParsedData? = null
    private var uri: Uri? = null

    /**
     * Subscribed in refreshView; list results go to onDataLoaded and errors to
     * onDataLoadingApiError.
     */
    private val eventObserver: Observer<List<Event>> = RxUtils.getObserver(
            Action1<List<Event>> { onDataLoaded(it) },
            Action1<Throwable> { onDataLoadingApiError(it) })

    private val fragmentObserver: Observer<AbstractBaseFragment> = RxUtils.getObserver(
            Action1<AbstractBaseFragment> { onFragmentResolved(it) },
            Action1<Throwable> { onNoFragment(it) })

    /**
     * Errors in the facet lookup are only logged through onNoFragment, so no fragment opens for
     * that tap.
     */
    private val facetsObserver: Observer<HashMap<String, MutableList<String>>> = RxUtils.getObserver(
            Action1<HashMap<String, MutableList<String>>> { onFacetsReceived(it) },
            Action1<Throwable> { onNoFragment(it) })

    /**
     * Starts empty rather than null, so getItemCount gives 0 and restoreView shows an empty list
     * before the first load.
     */
    private var events: List<Event>? = emptyList()

    fun prepareView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Positions arrive zero-based but are tracked one-based, so the first banner is reported
        // as "position 1".
        adapter = EventNewAdapter({ event, pos -> handleEventClick(event); AnalyticsUtilsNew.trackEvent(fragment.activity, "homepage", AnalyticsUtilsNew.getCurrentPageName(fragment), "banner", "position ${pos + 1}") } , countryNewAppSetting, environmentAppSetting)
        this.recyclerView?.adapter = adapter
    }

    /**
     * Calendar events come first, then web links, then category list paths.
     */
    private fun handleEventClick(event: Event) {
        // Order decides precedence: an event with a calendarEvent always goes to the dialog, even
        // if it also has a web link. An event with neither a calendarEvent nor a listPath does
        // nothing.
        when {
            event.calendarEvent != null -> {
                handleCalendarEvent(event)
            }
            event.type == PromotionType.WEB_LINK && !event.listPath.isNullOrEmpty() -> {
                handleWebLink(event)
            }
            !event.listPath.isNullOrEmpty() -> {
                handleCategoryEvent(event)
            }
        }
        // Runs for every tap, including taps where no branch matched.
        AnalyticsUtilsNew.trackScreen(fragment.activity, fragment, "Searchresult - ${event.labelTitle} ${event.labelTitle2}")
    }

    /**
     * Asks whether to add the event to the calendar, offering to open its link when there is one.
     */
    private fun handleCalendarEvent(event: Event) {
        // labelTitle2 is preferred whenever it is non-empty, otherwise labelTitle is shown; the
        // same rule is repeated in handleWebLink and handleCategoryEvent.
        val eventTitleToDisplay = if (!event.labelTitle2.isNullOrEmpty()) event.labelTitle2 else event.labelTitle
        // Built up front but only started if the positive button is pressed.
        val intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.startDate.time)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endDate.time)
                .putExtra(CalendarContract.Events.TITLE, event.calendarEvent.title)
                .putExtra(CalendarContract.Events.DESCRIPTION, event.calendarEvent.notes)
        with(fragment) {
            val dialogBuilder = AlertDialog.Builder(context).setMessage(getString(R.string.events_add_calendar, eventTitleToDisplay))
            when {
                // Mirrors handleEventClick's order, with web link before category path. With an
                // empty listPath no neutral button is added and only the add option remains.
                event.type == PromotionType.WEB_LINK && !event.listPath.isNullOrEmpty() -> dialogBuilder.setNeutralButton(getString(R.string.events_open, eventTitleToDisplay), { dialog, which -> handleWebLink(event) })
                !event.listPath.isNullOrEmpty() -> dialogBuilder.setNeutralButton(getString(R.string.events_open, eventTitleToDisplay), { dialog, which -> handleCategoryEvent(event) })
            }
            // Goes through startActivitySafe so a device without a calendar handler logs instead
            // of crashing.
            dialogBuilder.setPositiveButton(getString(R.string.events_add), { dialog, which ->
                startActivitySafe(intent)
            }).show()
        }
    }

    private fun handleOpenInBrowserEvent(event: Event) {
    }

    private fun handleWebLink(event: Event) {
        val titleToDisplay = if (!event.labelTitle2.isNullOrEmpty()) event.labelTitle2 else event.labelTitle
        // The web view is opened only when the hosting activity is a BaseShoppingActivity;
        // otherwise the tap has no visible effect.
        val unknownWebPage = UnknownWebPage(false, false, event.listPath, titleToDisplay)
        (fragment.activity as? BaseShoppingActivity)?.newFragmentTransaction(WebViewFragment.newInstance(unknownWebPage), null, true, true)
    }

    private fun handleCategoryEvent(event: Event) {
        val titleToDisplay = if (!event.labelTitle2.isNullOrEmpty()) event.labelTitle2 else event.labelTitle
        val landingFragment = fragment.parentFragment as? LandingFragment

        // Paths recognized by isJustInCategory switch the parent landing pager to the WHATS_NEW
        // tab instead of resolving a fragment. Nothing happens if the parent is not a
        // LandingFragment.
        if (EventsNewObservables.isJustInCategory(event.listPath)) {
            landingFragment?.updateViewPagerPosition(ViewType.WHATS_NEW)
        } else {
            // Kept in fields because the async facets result reads uri and eventTitle later.
            uri = Uri.parse(event.listPath)

            this.eventTitle = titleToDisplay

            uri?.let {
                // Parsed before the facets request so onFacetsReceived has an object to attach
                // facets to.
                this.urlNewParsedData = DeepLinkingUtils.parseUrl(it)
                RxUtils.async(LinkNewObservables.getFacetsObservable(it)).subscribe(facetsObserver)
            }
        }
    }

    private fun onFacetsReceived(facets: HashMap<String, MutableList<String>>) {
        // Empty facets leave the parsed data unchanged, but fragment resolution still proceeds.
        if (!facets.isEmpty()) {
            urlNewParsedData?.setFacets(facets)
        }

        // Copied to locals so the null checks hold for the call, since the fields are mutable.
        val tempUri = uri
        val tempUrlNewParsedData = urlNewParsedData
        if (tempUri != null && tempUrlNewParsedData != null) {
            RxUtils.async(LinkNewObservables.getFragmentObservable(tempUri, tempUrlNewParsedData, eventTitle)).subscribe(fragmentObserver)
        }
    }

    fun refreshView() {
        fragment.onLoading()
        // Clearing first drops any earlier subscription, so only one load feeds eventObserver at a
        // time.
        subscriptions.clear()
        subscriptions.add(eventsFlow.subscribe(eventObserver, fragment))
    }

    /**
     * Replays the cached list without a network call; it yields null if events is null.
     */
    fun restoreView() = events?.let { onDataLoaded(it) }

    fun getItemCount() = events?.size ?: 0

    /**
     * After connectivity returns, the list is fetched again through refreshView.
     */
    override fun reloadOnReconnect() {
        super.reloadOnReconnect()
        refreshView()
    }

    /**
     * The fragment is told whether anything loaded, then the adapter and the cache are updated
     * with the same list.
     */
    override fun onDataLoaded(events: List<Event>) {
        fragment?.onLoaded(events.isNotEmpty())
        adapter?.setItems(events)
        this.events = events
    }

    override fun onDataLoading() {
    }

    override fun onDataLoadingApiError(throwable: Throwable) {
        fragment?.onLoadingError()
    }

    /**
     * Pushes the fragment resolved from the category link.
     */
    private fun onFragmentResolved(baseFragment: AbstractBaseFragment?) {
        if (fragment != null) {
            (fragment.activity as? BaseShoppingActivity)?.newFragmentTransaction(baseFragment, null, true, true)
        } else {
            onNoFragment(null)
        }
    }

    private fun onNoFragment(throwable: Throwable?) {
        // Substitutes a placeholder exception when none is given, so the log call always receives
        // a throwable.
        L.e(this, throwable ?: Exception("onNoFragment"))
    }

    private fun startActivitySafe(intent: Intent) {
        // Only ActivityNotFoundException is caught and logged; other failures propagate.
        try {
            fragment.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            L.e(this, exception)
        }
    }

    /**
     * Holds the injected dependencies and builds a new presenter for each fragment passed to
     * create.
     */
    class Factory @Inject constructor(private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler,
                                      connectivityStateFlow: ConnectivityStateFlow,
                                      private val countryNewAppSetting: CountryNewAppSetting,
                                      private val environmentAppSetting: EnvironmentAppSetting,
                                      private val eventsFlow: EventsNewFlow)
        : BasePresenter.Factory<EventNewFragment, EventNewPresenter>(connectivityStateFlow) {

        override fun create(fragment: EventNewFragment)
                = EventNewPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, countryNewAppSetting, environmentAppSetting, eventsFlow)
    }
}
