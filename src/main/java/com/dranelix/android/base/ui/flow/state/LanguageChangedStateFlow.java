package com.dranelix.android.base.ui.flow.state;

import com.dranelix.api.client.core.env.Language;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import rx.Observable;

/**
 * Language state, keyed and defaulted by LanguageOldAppSetting.
 */
public class LanguageChangedStateFlow extends BaseStateFlow<Language> {
    public LanguageChangedStateFlow(Observable<String> preferenceObservable, LanguageOldAppSetting languageSetting) {
        super(preferenceObservable, languageSetting);
    }
}
