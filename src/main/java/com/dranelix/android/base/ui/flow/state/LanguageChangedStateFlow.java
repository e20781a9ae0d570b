/*
 * Streams the Language held by LanguageOldAppSetting, emitting its current value first and
 * re-reading the setting whenever the preference stream emits the setting's key.
 */
package com.dranelix.android.base.ui.flow.state;

import javax.inject.Inject;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import rx.Observable;

public class LanguageChangedStateFlow extends BaseStateFlow<Language> {
    @Inject
    public LanguageChangedStateFlow(Observable<String> preferenceObservable, LanguageOldAppSetting languageSetting) {
        super(preferenceObservable, languageSetting);
    }
}
