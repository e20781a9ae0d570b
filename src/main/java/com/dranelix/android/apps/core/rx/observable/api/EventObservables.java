/*
 * Builds an RxJava stream that fetches the promotion events for the stored country and language
 * and returns them as one filtered list. It picks one of two event API calls. It flattens the
 * result into single events and keeps only those that suit this device type, fall inside their
 * date window and fit the app version code. It then collects the kept events back into a list.
 * Each time a list is emitted, it also saves to the sale setting whether any kept event is a sale
 * or popup sale. The filters read `isTablet`, the current time and the installed version code for
 * each event.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.SaleAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.event.client.EventApiClient;
import com.dranelix.api.client.event.pojo.Event;
import com.dranelix.api.client.event.pojo.PromotionIdiom;
import com.dranelix.api.client.event.pojo.PromotionType;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.functions.Func1;

public class EventObservables {

    private final EventApiClient eventApiClient;
    private final CountryOldAppSetting countryOldAppSetting;
    private final LanguageOldAppSetting languageOldAppSetting;
    private final SaleAppSetting saleAppSetting;
    private final Brand brand;
    /**
     * Set once from the injected "isTablet" value; `idiomFilter` reads it to keep TABLET events
     * only on tablets and PHONE events only elsewhere.
     */
    private boolean isTablet;

    @Inject
    public EventObservables(final EventApiClient eventApiClient,
                     @Named("isTablet") final boolean isTablet,
                     final SaleAppSetting saleAppSetting,
                     final LanguageOldAppSetting languageOldAppSetting,
                     final CountryOldAppSetting countryOldAppSetting,
                     final Brand brand) {
        this.eventApiClient = eventApiClient;
        this.isTablet = isTablet;
        this.saleAppSetting = saleAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
        this.brand = brand;
    }

    /**
     * Country and language settings are read inside the lambdas given to `RxUtils.getObservable`,
     * so they are read when that helper runs the lambda, not when this method is called.
     */
    public Observable<List<Event>> getEventObservable() {
        Observable<List<Event>> eventsObservable;
        if (ApplicationUtils.useHomePageCMSEvents()) {
            // The preview flag comes from the `use_staging_event` boolean resource and is passed
            // straight to the CMS call.
            boolean preview = NapApplication.getInstance().getResources().getBoolean(R.bool.use_staging_event);
            eventsObservable = RxUtils.getObservable(() -> eventApiClient.getHomepageCMSEvents(
                    preview,
                    countryOldAppSetting.get().getCountryIso(),
                    languageOldAppSetting.get()));
        } else {
            // This path keys the request by the country channel, while the CMS path uses the ISO
            // code.
            eventsObservable = RxUtils.getObservable(() -> eventApiClient.getEvents(countryOldAppSetting.get().getChannel(), languageOldAppSetting.get()));
        }
        Observable<List<Event>> eventsObs;
        if (ApplicationUtils.enableSaleDebug()) {
            // The synthetic event has idiom BOTH, so `idiomFilter` keeps it on every device, and
            // its dates are null, so both date filters pass it. Because its type is SALE, the
            // saved sale flag becomes true unless `appVersionFilter` drops it.
            final Event event = new Event(0, null, "", PromotionType.SALE);
            event.setIdiom(PromotionIdiom.BOTH);
            // Only the image and label text differ by brand; the NAP brand gets an image alone.
            if (brand == Brand.NAP) {
                event.setImagePath("https://assets.shop.example/mobile/sale/brand-a/sale_debug.jpg");
            } else {
                event.setLabelTitle("Final Reductions");
                event.setLabelBody("SALE");
                event.setLabelBody("Shop Now");
                event.setImagePath("https://assets.shop.example/mobile/sale/brand-b/sale_debug.jpg");
            }

            // `concatMap(Observable::from)` turns each emitted list into single events, and
            // `startWith` places the synthetic event ahead of them. `toList` then gathers the
            // survivors into one list once the source completes.
            eventsObs = eventsObservable
                    .concatMap(Observable::from)
                    .startWith(event)
                    .filter(idiomFilter())
                    .filter(dateEndFilter())
                    .filter(dateStartFilter())
                    .filter(appVersionFilter())
                    .toList()
                    .map(events -> {
                        // True if at least one kept event is SALE or POPUP_SALE; an empty list
                        // saves false.
                        boolean isSaleOn = false;
                        for (Event e : events) {
                            if (e.getType() == PromotionType.POPUP_SALE || e.getType() == PromotionType.SALE) {
                                isSaleOn = true;
                            }
                        }
                        saleAppSetting.save(isSaleOn);
                        return events;
                    });
        } else {
            // Same pipeline as above but without the synthetic event.
            eventsObs = eventsObservable
                    .concatMap(Observable::from)
                    .filter(idiomFilter())
                    .filter(dateEndFilter())
                    .filter(dateStartFilter())
                    .filter(appVersionFilter())
                    .toList()
                    .map(events -> {
                        boolean isSaleOn = false;
                        for (Event e : events) {
                            if (e.getType() == PromotionType.POPUP_SALE || e.getType() == PromotionType.SALE) {
                                isSaleOn = true;
                            }
                        }
                        saleAppSetting.save(isSaleOn);
                        return events;
                    });
        }
        return eventsObs;
    }

    /**
     * OTHER is always dropped, and BOTH and any unlisted idiom are always kept.
     */
    private Func1<Event, Boolean> idiomFilter() {
        return event -> {
            switch (event.getIdiom()) {
                case TABLET:
                    return isTablet;
                case PHONE:
                    return !isTablet;
                case BOTH:
                    return true;
                case OTHER:
                    return false;
                default:
                    return true;
            }
        };
    }

    private Func1<Event, Boolean> dateEndFilter() {
        // The end date must lie strictly after now; an event with no end date never expires.
        return event -> event.getEndDate() == null || event.getEndDate().after(new Date());
    }

    private Func1<Event, Boolean> dateStartFilter() {
        // An event is kept if it has no start date, if it has already started, or if it has a
        // calendar event. The calendar case lets a future-dated event through.
        return event -> event.getStartDate() == null || event.getStartDate().before(new Date()) || event.getCalendarEvent() != null;
    }

    private Func1<Event, Boolean> appVersionFilter() {
        return event -> {
            // A version code of 0 turns the version check off, so every event passes.
            final int appVersion = ApplicationUtils.getAppVersionCode();

            if (appVersion == 0) {
                return true;
            }

            final String minAppVersionCode = event.getMinimumAppVersion();
            final String maxAppVersionCode = event.getMaximumAppVersion();
            try {
                // Both bounds are inclusive, and a null bound is open. For example, min "100" and
                // max "120" keep the event at version 120 and drop it at 121.
                return (minAppVersionCode == null || Integer.valueOf(minAppVersionCode) <= appVersion)
                        && (maxAppVersionCode == null || Integer.valueOf(maxAppVersionCode) >= appVersion);
            } catch (NumberFormatException e) {
                return true;
            }
        };
    }
}
