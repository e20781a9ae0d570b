/*
 * Turns content API calls into Observables for a landing-page list and for a single page by id.
 * Both methods build the request from two stored settings: the channel of the current country
 * setting and the current language setting. They then pass the call to RxUtils.getObservable as a
 * lambda.
 */
package com.dranelix.android.base.core.rx.observable.api;

import javax.inject.Inject;
import com.dranelix.api.client.content.client.ContentApiClient;
import com.dranelix.api.client.content.pojo.DLPContent;
import com.dranelix.api.client.content.pojo.DLPContentItem;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import rx.Observable;

public class ContentObservables {

    private final ContentApiClient contentApiClient;
    private final LanguageOldAppSetting languageOldAppSetting;
    private final CountryOldAppSetting countryOldAppSetting;

    @Inject

    public ContentObservables(ContentApiClient contentApiClient, LanguageOldAppSetting languageOldAppSetting, CountryOldAppSetting countryOldAppSetting) {
        this.contentApiClient = contentApiClient;
        this.languageOldAppSetting = languageOldAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
    }

    public Observable<DLPContent> getDLPContent() {
        // The settings are read inside the lambda, not when the object is constructed, so a
        // changed country or language is used by later calls.
        return RxUtils.getObservable(() -> contentApiClient.getDLPList(countryOldAppSetting.get().getChannel(), languageOldAppSetting.get()));
    }

    public Observable<DLPContentItem> getDLPContentItem(String pageId) {
        // pageId is passed to the client unchanged; this method does no null or empty check on it.
        return RxUtils.getObservable(() -> contentApiClient.getSingleDLP(countryOldAppSetting.get().getChannel(), languageOldAppSetting.get(), pageId));
    }
}
