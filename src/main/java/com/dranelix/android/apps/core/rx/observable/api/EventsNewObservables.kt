/*
 * Turns the content page for a fixed key into a flat list of Event promotions delivered through an
 * Rx Observable, and looks up a category key used to recognise category URLs. Each new instance
 * starts a background thread that fetches the key for "JUST_IN" and stores it in a companion field
 * shared by all instances. Until that lookup succeeds, isJustInCategory returns false.
 * getEventObservable runs the page request, passes a successful result through map, and turns a
 * failed one into an ApiNewException.
 */
package com.dranelix.android.apps.core.rx.observable.api

import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.core.RxUtils
import com.dranelix.api.client.event.pojo.Event
import com.dranelix.api.client.event.pojo.PromotionType
import com.obrario.sdk.coremedia.contentbypage.model.CalendarEvent
import com.obrario.sdk.coremedia.contentbypage.model.CollectionItem
import com.obrario.sdk.coremedia.contentbypage.model.ContentByPage
import com.obrario.sdk.coremedia.contentbypage.model.ReminderEvent
import com.obrario.sdk.coremedia.contentbypage.model.YNAPTeaser
import com.obrario.sdk.coremedia.model.CategoryTarget
import com.obrario.sdk.coremedia.model.PageTarget
import com.obrario.wcs.category.getcategorykeyfortype.GetCategoryKeyForTypeFactory
import com.fentetra.coremedia.contentbypage.GetContentByPageFactory
import com.dranelix.core.errors.ApiNewException
import javax.inject.Inject
import kotlin.concurrent.thread
import rx.Observable

class EventsNewObservables @Inject constructor(private val contentByPageFactory: GetContentByPageFactory,
                                               private val getCategoryKeyForTypeFactory: GetCategoryKeyForTypeFactory) {

    init {
        // Resolve the "Just In" category key in the background
        thread {
            loadCategoryType("JUST_IN")
        }
    }

    companion object {

        /**
         * Written from the background thread in loadCategoryType and read by isJustInCategory. It
         * stays null if the lookup fails or returns an empty value.
         */
        private var justInCategory: String? = null
        private var contentKey: String = "homepage"
        private var CATEGORY_URL = "/shop"
        private var URL_SEPARATOR = "/"

        fun isJustInCategory(url: String): Boolean {
            justInCategory?.let {
                // This is a suffix check only: with a key of "new", "/shop/new" returns true.
                return isCategory(url, it)
            }
            return false
        }

        private fun isCategory(url: String, category: String): Boolean {
            return url.endsWith(category)
        }

    }

    fun getEventObservable(): Observable<List<Event>> {
        return RxUtils.getObservable({
            RequestManager.executeCall(contentByPageFactory.createRequest(contentKey))
        }).map {
            // events is replaced only in the success branch, and the failure branch throws, so an
            // empty list comes back only when the page has no usable teasers.
            var events = emptyList<Event>()
            it.isSuccessfulOrElse({
                events = map(it)
            }, {
                // Thrown inside map, so the Observable ends with this error carrying the localized
                // message.
                throw ApiNewException(NapApplication.getInstance().getString(R.string.error_loading_data_top), 1)
            })
            events
        }
    }

    fun map(page: ContentByPage): List<Event> {
        // Only CollectionItem entries among the main items are read, and all others are dropped.
        // Each collection gives its own list, and flatten joins these lists in page order.
        val x = page.mainItems.filterIsInstance(CollectionItem::class.java)

        return x.map {
            it.items.filter {
                // Teasers without an image path are skipped, so the when below only ever receives
                // a YNAPTeaser.
                it is YNAPTeaser && it.imagePath.isNotEmpty()
            }.map {
                val promotion = Event()

                when (it) {
                    is YNAPTeaser -> {
                        promotion.imagePath = it.imagePath
                        promotion.labelTitle = it.teaserText.trim()
                        promotion.labelTitle2 = it.title.trim()
                        promotion.labelBody = it.subTitle.trim()
                        promotion.noOnClick = it.nonTappableEvent
                        promotion.openInBrowser = it.openInBrowser
                        promotion.openInBrowserMessage = it.openInBrowserMessage

                        if (it.target is PageTarget) {
                            (it.target as PageTarget).let {
                                // A page target becomes a web link: the webapp_url string resource
                                // followed by pageUrl.
                                promotion.listPath = "${NapApplication.getInstance().resources.getString(R.string.webapp_url)}" + it.pageUrl
                                promotion.type = PromotionType.WEB_LINK
                            }
                        } else if (it.target is CategoryTarget) {
                            (it.target as CategoryTarget).let {
                                if (!it.seoSegment.isNullOrEmpty()) {
                                    // Joins CATEGORY_URL and seoSegment with exactly one
                                    // separator, so "abc" and "/abc" both give "/shop/abc".
                                    promotion.listPath = "" + CATEGORY_URL + ""
                                            .plus(if (it.seoSegment.startsWith(URL_SEPARATOR)) it.seoSegment else URL_SEPARATOR + it.seoSegment)

                                    // ynapParameter is appended only when it starts with "/":
                                    // "/shop/abc" plus "/x" gives "/shop/abc/x".
                                    if (!it.ynapParameter.isNullOrEmpty() && it.ynapParameter.startsWith(URL_SEPARATOR)) {
                                        promotion.listPath = promotion.listPath.plus(it.ynapParameter)
                                    }
                                }
                                // Set even when seoSegment is empty, in which case listPath keeps
                                // whatever value Event starts with.
                                promotion.type = PromotionType.CATEGORY_LIST
                            }
                        }

                        // A calendar event takes precedence, and the reminder event is read only
                        // when calendarEvent is not a CalendarEvent. Both are copied into the same
                        // pojo type, told apart by calendarEventType, and both supply startDate
                        // and endDate.
                        var dependent = it.calendarEvent
                        if (dependent is com.obrario.sdk.coremedia.contentbypage.model.CalendarEvent) {
                            promotion.calendarEvent = com.dranelix.api.client.event.pojo.CalendarEvent().apply {
                                title = dependent.title
                                notes = dependent.notes
                                successMessage = dependent.successMsg
                                url = dependent.eventURL
                                calendarEventType = com.dranelix.api.client.event.pojo.CalendarEvent.CalendarEventType.CALENDAR_EVENT
                            }
                            promotion.startDate = dependent.startDate
                            promotion.endDate = dependent.endDate
                        } else {
                            dependent = it.reminderEvent
                            if (dependent is ReminderEvent) {
                                promotion.calendarEvent = com.dranelix.api.client.event.pojo.CalendarEvent().apply {
                                    title = dependent.title
                                    notes = dependent.notes
                                    successMessage = dependent.successMsg
                                    url = dependent.eventURL
                                    calendarEventType = com.dranelix.api.client.event.pojo.CalendarEvent.CalendarEventType.REMINDER_EVENT
                                }
                                promotion.startDate = dependent.startDate
                                promotion.endDate = dependent.endDate
                            }
                        }
                    }
                }
                return@map promotion
            }

        }.flatten()
    }

    /**
     * Runs synchronously on the caller's thread, which from init is the background thread. The
     * failure callback does nothing, so justInCategory keeps its earlier value.
     */
    private fun loadCategoryType(categoryType: String) {
        RequestManager.executeCall(getCategoryKeyForTypeFactory.createRequest(categoryType))
                .isSuccessfulOrElse({
                    if (it.isNullOrEmpty().not()) justInCategory = it
                }, {})
    }
}
