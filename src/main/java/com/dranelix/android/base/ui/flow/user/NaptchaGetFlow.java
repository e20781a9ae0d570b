/*
 * Wraps a new-captcha request for a given language as a UI flow of Captcha, obtaining the
 * observable at construction time. The constructor is package-private, so outside code goes
 * through the injected nested Factory, which holds LoginOldObservables and pairs them with a
 * BusinessAndLanguage supplied at runtime.
 */
package com.dranelix.android.base.ui.flow.user;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.captcha.model.Captcha;

import javax.inject.Inject;

public class NaptchaGetFlow extends ObservableUiFlow<Captcha> {
    NaptchaGetFlow(LoginOldObservables observables, BusinessAndLanguage businessAndLanguage) {
        super(observables.getNewCaptchaObservable(businessAndLanguage.language));
    }

    /**
     * Holds the runtime argument; its language is handed to getNewCaptchaObservable without any
     * check, null included.
     */
    public static class BusinessAndLanguage {
        public final String language;

        public BusinessAndLanguage(String language) {
            this.language = language;
        }
    }

    public static class Factory {
        private final LoginOldObservables observables;

        @Inject
        public Factory(LoginOldObservables observables) {
            this.observables = observables;
        }

        public NaptchaGetFlow create(BusinessAndLanguage businessAndLanguage) {
            return new NaptchaGetFlow(observables, businessAndLanguage);
        }
    }
}
