package com.dranelix.android.base.ui.flow.state;

import com.dranelix.api.client.core.env.Language;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import h.e_2;

/**
 * Language state, keyed and defaulted by LanguageOldAppSetting.
 */
public class LanguageChangedStateFlow extends BaseStateFlow<Language> {
    public LanguageChangedStateFlow(e_2<String> preferenceObservable, LanguageOldAppSetting languageSetting) {
        super(preferenceObservable, languageSetting);
    }
}
