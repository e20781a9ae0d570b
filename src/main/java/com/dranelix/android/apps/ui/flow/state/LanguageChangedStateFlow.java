/*
 * Streams the LanguageOldAppSetting value as a Language, emitting the stored value first and
 * re-reading it whenever the preference-change stream reports this setting's key.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.core.env.Language;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class LanguageChangedStateFlow extends BaseStateFlow<Language> {

    @Inject
    public LanguageChangedStateFlow(@Named("sharedPreferenceChange") final Observable<String> preferenceObservable,
                                    final LanguageOldAppSetting languageOldAppSetting) {
        super(preferenceObservable, languageOldAppSetting);
    }
}
