/*
 * Wraps verification of a captcha answer as a UI flow of Captcha. Callers take the injected nested
 * Factory, which holds LoginOldObservables, and pass a TokenAndSolution to create; the
 * package-private constructor then requests the verify observable for that token and numeric
 * solution.
 */
package com.dranelix.android.base.ui.flow.user;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.captcha.model.Captcha;

import javax.inject.Inject;

public class NaptchaVerifyFlow extends ObservableUiFlow<Captcha> {
    NaptchaVerifyFlow(LoginOldObservables observables, TokenAndSolution tokenAndSolution) {
        super(observables.getVerifyCaptchaObservable(tokenAndSolution.token, tokenAndSolution.solution));
    }

    /**
     * An immutable pair of the captcha token and the int answer; both go to
     * getVerifyCaptchaObservable as they are, with no checks.
     */
    public static class TokenAndSolution {
        public final String token;
        public final int solution;

        public TokenAndSolution(String token, int solution) {
            this.token = token;
            this.solution = solution;
        }
    }

    public static class Factory {
        private final LoginOldObservables observables;

        @Inject
        public Factory(LoginOldObservables observables) {
            this.observables = observables;
        }

        public NaptchaVerifyFlow create(TokenAndSolution tokenAndSolution) {
            return new NaptchaVerifyFlow(observables, tokenAndSolution);
        }
    }
}
