/*
 * Builds the RxJava stream of promotion events the app shows. It fetches a list through one of two
 * EventApiClient calls, chosen by an application flag, and flattens it into single events. It
 * drops events that do not suit this device, date or app version, rewrites and checks each list
 * path, then gathers the remaining events back into one list. The fields hold the device kind,
 * brand, and country and language settings that the filters and the request read. With the sale
 * debug flag on, a locally built sale event is put at the front of the stream before filtering, so
 * it goes through the same checks.
 */
package com.dranelix.android.base.core.rx.observable.api;

import javax.inject.Inject;
import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.utils.AppUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.UrlUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.event.client.EventApiClient;
import com.dranelix.api.client.event.pojo.Event;
import com.dranelix.api.client.event.pojo.PromotionIdiom;
import com.dranelix.api.client.event.pojo.PromotionType;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.settings.SaleAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import rx.Observable;
import rx.functions.Func1;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EventObservables {
    private final EventApiClient eventApiClient;

    /**
     * Read by idiomFilter to choose between events meant for tablets and events meant for phones.
     */
    private boolean isTablet;

    private final SaleAppSetting saleAppSetting;

    private final LanguageOldAppSetting languageOldAppSetting;

    private final CountryOldAppSetting countryOldAppSetting;

    private final Brand brand;

    /**
     * Dagger builds this through EventObservables_Factory. The constructor only stores its
     * arguments; the country and language settings are read inside the request lambdas, not here.
     */
    @Inject

    public EventObservables(EventApiClient eventApiClient,
            boolean isTablet,
            SaleAppSetting saleAppSetting,
            LanguageOldAppSetting languageOldAppSetting,
            CountryOldAppSetting countryOldAppSetting,
            Brand brand) {
        this.eventApiClient = eventApiClient;
        this.isTablet = isTablet;
        this.saleAppSetting = saleAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
        this.brand = brand;
    }

    /**
     * Keeps an event when the installed version code lies within its optional minimum and maximum,
     * both inclusive, and a null bound is left open. For example, with version code 120, a minimum
     * of "100" and a maximum of "119" drop the event, while a maximum of "120" keeps it. A version
     * code of 0, or a bound that is not an integer, keeps the event rather than hiding it.
     */
    private Func1<Event, Boolean> appVersionFilter() {
        return (Event event) -> {
            long appVersionCode = AppUtils.getAppVersionCode();
            if (appVersionCode == 0) {
                return true;
            }

            String minimumAppVersion = event.getMinimumAppVersion();
            String maximumAppVersion = event.getMaximumAppVersion();
            try {
                return (minimumAppVersion == null || Integer.valueOf(minimumAppVersion) <= appVersionCode)
                        && (maximumAppVersion == null || Integer.valueOf(maximumAppVersion) >= appVersionCode);
            } catch (NumberFormatException e) {
                return true;
            }
        };
    }

    /**
     * Keeps events with no end date or with an end date still ahead. The clock is read for each
     * event when the filter runs, not when the stream is built.
     */
    private Func1<Event, Boolean> dateEndFilter() {
        return (Event event) -> event.getEndDate() == null || event.getEndDate().after(new Date());
    }

    /**
     * Keeps events that have no start date or have already started. An event with a calendar event
     * attached passes even before its start date.
     */
    private Func1<Event, Boolean> dateStartFilter() {
        return (Event event) -> event.getStartDate() == null || event.getStartDate().before(new Date()) || event.getCalendarEvent() != null;
    }

    /**
     * TABLET passes only on tablets and PHONE only on phones. OTHER never passes, while BOTH and
     * any other value always pass.
     */
    private Func1<Event, Boolean> idiomFilter() {
        return (Event event) -> {
            switch (event.getIdiom()) {
                case TABLET:
                    return isTablet;
                case PHONE:
                    return !isTablet;
                case OTHER:
                    return false;
                case BOTH:
                    return true;
                default:
                    return true;
            }
        };
    }

    /**
     * Runs after mapFlexibleLinks, so the rewritten path is the one UrlUtils checks.
     */
    private Func1<Event, Boolean> invalidUrlsFilter() {
        return event -> UrlUtils.isValidUrl(event.getListPath());
    }

    /**
     * Rewrites a list path made of a base URL, a bracketed part, one optional character and a
     * parenthesised path into the base URL plus that path. For example, base + "[tag]" + "-" +
     * "(/shoes)" becomes base + "shoes". A null or non-matching path is left as it is. The event
     * is changed in place and returned.
     */
    private Func1<Event, Event> mapFlexibleLinks() {
        return event -> {
            String listUrl = event.getListPath();
            if (listUrl == null) {
                return event;
            }
            // Because matches() must cover the whole string, the lazy prefix is stretched until
            // group 1 ends at the slash directly before the "[". The pattern is compiled again on
            // every call.
            Pattern pattern = Pattern.compile("((?:(http|https).*?/))(\\[.*?])(.?)(\\(.*?\\))");
            Matcher matcher = pattern.matcher(listUrl);
            if (matcher.matches()) {
                // The pattern has five groups, so group(count) is the parenthesised last part.
                // Only the first "(" and the first ")" are removed, and only one leading slash is
                // dropped.
                int count = matcher.groupCount();
                final String listPath = matcher.group(1);
                final String productPath = matcher.group(count).replaceFirst("\\(", "").replaceFirst("\\)", "");
                listUrl = listPath + (productPath.startsWith("/") ? productPath.replaceFirst("/", "") : productPath);
            }
            event.setListPath(listUrl);
            return event;
        };
    }

    /**
     * Each call builds a new stream. The filters run in order on single events, and the link
     * rewrite comes before the URL check and the https rewrite. toList emits one list once the
     * source completes, and that list is empty if no event passes.
     */
    public Observable<List<Event>> getEventObservable() {
        Observable<List<Event>> eventObservable;
        if (ApplicationUtils.useHomePageCMSEvents()) {
            // The staging choice comes from a boolean resource. The CMS call is keyed by the
            // country ISO code, while the other call uses the country channel.
            final boolean isStaging = NapApplication.getInstance().getResources().getBoolean(R.bool.use_staging_event);
            eventObservable = RxUtils.getObservable(() -> eventApiClient.getHomepageCMSEvents(isStaging, countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get()));
        } else {
            eventObservable = RxUtils.getObservable(() -> eventApiClient.getEvents(countryOldAppSetting.get().getChannel(), languageOldAppSetting.get()));
        }

        if (ApplicationUtils.enableSaleDebug()) {
            // The debug event has type SALE, idiom BOTH and no dates, so it passes the idiom and
            // date filters.
            Event event = new Event(0, null, "", PromotionType.SALE);
            event.setIdiom(PromotionIdiom.BOTH);
            if (brand == Brand.NAP) {
                event.setImagePath("https://assets.example/mobile/sale/brand-a/sale_debug.jpg");
            } else {
                event.setLabelTitle("Final Reductions");
                event.setLabelBody("SALE");
                event.setLabelBody("Shop Now");
                event.setImagePath("https://assets.example/mobile/sale/brand-b/sale_debug.jpg");
            }
            // startWith puts the debug event ahead of the fetched events, so it comes first in the
            // list if it survives the later filters.
            return eventObservable
                    .flatMap(Observable::from)
                    .startWith(event)
                    .filter(idiomFilter())
                    .filter(dateEndFilter())
                    .filter(dateStartFilter())
                    .filter(appVersionFilter())
                    .map(mapFlexibleLinks())
                    .filter(invalidUrlsFilter())
                    .map(this::secureListPath)
                    .toList()
                    .map(this::checkSaleEvents);
        } else {
            // This is the same chain without the debug event, so a change to one chain must be
            // made to the other as well.
            return eventObservable
                    .flatMap(Observable::from)
                    .filter(idiomFilter())
                    .filter(dateEndFilter())
                    .filter(dateStartFilter())
                    .filter(appVersionFilter())
                    .map(mapFlexibleLinks())
                    .filter(invalidUrlsFilter())
                    .map(this::secureListPath)
                    .toList()
                    .map(this::checkSaleEvents);
        }
    }

    // Forces the list path onto https.
    private Event secureListPath(Event event) {
        // Runs after invalidUrlsFilter, so only paths that UrlUtils accepted are rewritten.
        event.setListPath(UrlUtils.replaceHttpWithHttps(event.getListPath()));
        return event;
    }

    // Sale events are currently passed through unchanged.
    private List<Event> checkSaleEvents(List<Event> events) {
        for (Event event : events) {
            if (event.getType() == PromotionType.POPUP_SALE || event.getType() == PromotionType.SALE) {
            }
        }
        return events;
    }
}
