/*
 * State flow typed on Language that passes the shared-preference change stream and the stored
 * language setting to BaseStateFlow. Dagger calls the @Inject constructor, using the Named
 * qualifier to pick the Observable<String> binding.
 */
package com.dranelix.android.apps.ui.flow.state;

import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.api.client.core.env.Language;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import com.dranelix.android.base.ui.flow.state.BaseStateFlow;

public class LanguageChangeStateFlow extends BaseStateFlow<Language> {

    @Inject
    public LanguageChangeStateFlow(@Named("sharedPreferenceChange")
                                  final Observable<String> preferenceObservable,
                                  final LanguageAppSetting languageAppSetting) {

        super(preferenceObservable, languageAppSetting);
    }
}
