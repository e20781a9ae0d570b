/*
 * Drives the registration dialog: it fills an optional title spinner, fetches and verifies a
 * captcha, prepares the GDPR consent form, and sends the registration with the stored country.
 * Registration runs on a subject flow made once per presenter. submitRegistration subscribes an
 * observer and then publishes the form data, after which onRegister or onRegisterError reports to
 * the fragment and logs a sign-up event. Both captcha flows are rebuilt on each request and share
 * onCaptchaReceived, which either shows the captcha or asks the fragment to submit the
 * registration. The username and password are kept from submit until success so they can be stored
 * afterwards.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country;
import com.dranelix.android.base.ui.flow.account.GdprSchemaOldFlow;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaGetFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaVerifyFlow;
import com.dranelix.android.base.ui.flow.user.legacy.RegisterSubjectFlow;
import com.dranelix.android.base.ui.flow.user.legacy.RegisterSubjectUiFlow;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.RegisterOldDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.GdprUtils;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.obrario.gdpr.pojo.Schema;
import com.obrario.sdk.captcha.model.Captcha;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;

public class RegisterDialogOldPresenter extends BasePresenter<RegisterOldDialogFragment> implements ObservableUi {

    /**
     * Created in the constructor and returned by getUiFlow. The captcha flows, by contrast, are
     * replaced on every request.
     */
    private final RegisterSubjectFlow registerSubjectFlow;
    private final Brand brand;
    private Observer<SignedStatus> registerStatusObserver;
    private UiSafeObserver<SignedStatus, RegisterOldDialogFragment> registerStatusSafeObserver;

    /**
     * Overwritten on each getNaptcha or submitCaptchaSolution call; both observers route to the
     * same two handlers.
     */
    private Observer<Captcha> newCaptchaObserver;
    private Observer<Captcha> verifyCaptchaObserver;
    private NaptchaGetFlow naptchaGetFlow;
    private NaptchaVerifyFlow naptchaVerifyFlow;

    /**
     * Copies of the last submitted credentials, read by onRegister. They stay empty until
     * submitRegistration runs, and a second submit overwrites them before the first result
     * arrives.
     */
    private String submittedUsername = "";
    private String submittedPassword = "";

    /**
     * Built once from the injected factory and exposed through getGdprSchemaFlow; the presenter
     * itself never subscribes to it.
     */
    private GdprSchemaOldFlow gdprSchemaFlow;

    private final CountryOldAppSetting countryOldAppSetting;
    private final NaptchaGetFlow.Factory naptchaGetFlowFactory;
    private final NaptchaVerifyFlow.Factory naptchaVerifyFlowFactory;
    private final LanguageOldAppSetting languageOldAppSetting;

    public RegisterDialogOldPresenter(RegisterOldDialogFragment fragment,
                           ConnectivityStateFlow connectivityStateFlow,
                           Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                           RegisterSubjectUiFlow.Factory registerSubjectFlow,
                           GdprSchemaOldFlow.Factory gdprSchemaFlow,
                           Brand brand,
                           CountryOldAppSetting countryOldAppSetting,
                           NaptchaGetFlow.Factory naptchaGetFlowFactory,
                           NaptchaVerifyFlow.Factory naptchaVerifyFlowFactory,
                           LanguageOldAppSetting languageOldAppSetting) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.brand = brand;
        this.countryOldAppSetting = countryOldAppSetting;

        // The registration and GDPR flows are built here once, while the two captcha factories are
        // stored so that a new flow can be built for each request.
        this.registerSubjectFlow = registerSubjectFlow.create();
        this.gdprSchemaFlow = gdprSchemaFlow.create();
        this.naptchaGetFlowFactory = naptchaGetFlowFactory;
        this.naptchaVerifyFlowFactory = naptchaVerifyFlowFactory;
        this.languageOldAppSetting = languageOldAppSetting;
    }

    /**
     * Builds a new verify flow for this token and solution. Its result goes to onCaptchaReceived,
     * so a captcha reported as SOLVED leads straight to fragment.submitRegistration(true).
     */
    public void submitCaptchaSolution(String id, int solution){
        verifyCaptchaObserver = RxUtils.getObserver(this::onCaptchaReceived, this::onCaptchaError);
        naptchaVerifyFlow = naptchaVerifyFlowFactory.create(new NaptchaVerifyFlow.TokenAndSolution(id, solution));
        naptchaVerifyFlow.subscribe(verifyCaptchaObserver, this.fragment);
    }

    /**
     * Acts only for Brand.MRP, where it fills the spinner from the address titles array and makes
     * it visible. For any other brand, the spinner's adapter and visibility are left unchanged.
     */
    public void prepareTitleSpinner(Spinner titleSpinner) {
        if (brand == Brand.MRP) {
            String[] titlesArray = fragment.getResources().getStringArray(R.array.account_address_form_titles);

            ArrayAdapter<String> spinnerTitleAdapter = new ArrayAdapter<>(fragment.getActivity(),
                    android.R.layout.simple_spinner_dropdown_item,
                    titlesArray);

            spinnerTitleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            titleSpinner.setAdapter(spinnerTitleAdapter);

            titleSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The country ISO code and channel come from the stored country setting rather than from the
     * form, so a country must already be saved.
     */
    public void submitRegistration(String username, String password, String firstName, String lastName, String title, String captchaSolutionToken) {
        Country country = this.countryOldAppSetting.get();
        String countryIso = country.getCountryIso();
        Channel countryChannel = country.getChannel();

        // Saved before publishing so that onRegister stores exactly the credentials that were
        // sent.
        submittedUsername = username;
        submittedPassword = password;

        registerStatusObserver = RxUtils.getObserver(this::onRegister, this::onRegisterError);
        registerStatusSafeObserver = new UiSafeObserver<>(registerStatusObserver, fragment);

        // Subscribing before publishing attaches the observer before the registration enters the
        // flow. Each call adds a new wrapped observer.
        registerSubjectFlow.subscribe(registerStatusSafeObserver);
        registerSubjectFlow.publish(new RegisterSubjectUiFlow.Registration(firstName, lastName, title, username, password, countryIso, countryChannel, captchaSolutionToken));
    }

    /**
     * On success, the GDPR consents are sent first, then the fragment shows success and stores the
     * saved credentials, and last a successful SignUpEvent is logged.
     */
    private void onRegister(SignedStatus status) {
        GdprUtils.INSTANCE.sendUserConsents(fragment.getGdprWrapper());
        fragment.onRegisterSuccess();
        fragment.storeCredentials(submittedUsername, submittedPassword);
        Answers.getInstance().logSignUp(new SignUpEvent().putSuccess(true));
    }

    /**
     * The throwable is handed to the fragment cast to ApiException, and a failed SignUpEvent is
     * logged.
     */
    private void onRegisterError(Throwable throwable) {
        fragment.onRegisterError((ApiException) throwable);
        Answers.getInstance().logSignUp(new SignUpEvent().putSuccess(false));
    }

    /**
     * Requests a new captcha for the stored language's iso code. As with a verify result, the
     * answer goes to onCaptchaReceived.
     */
    public void getNaptcha(){
        newCaptchaObserver = RxUtils.getObserver(this::onCaptchaReceived, this::onCaptchaError);
        naptchaGetFlow = naptchaGetFlowFactory.create(new NaptchaGetFlow.BusinessAndLanguage(languageOldAppSetting.get().iso));
        naptchaGetFlow.subscribe(newCaptchaObserver, this.fragment);
    }

    /**
     * Example: a captcha whose status is SOLVED, or a null captcha, calls
     * fragment.submitRegistration(true). Any other status string shows the captcha to be solved.
     */
    private void onCaptchaReceived(Captcha captcha) {
        L.d(this,(captcha != null) ? "CAPTCHA - " + captcha.getStatus() : "CAPTCHA - NULL");
        // An unsolved captcha is shown to the user; otherwise registration goes ahead
        if(captcha != null && !captcha.getStatus().equals("SOLVED"))
            fragment.showNaptcha(captcha);
        else
            fragment.submitRegistration(true);
    }

    /**
     * Captcha errors are only logged and sent to Crashlytics. The fragment is not notified, so the
     * dialog stays as it was.
     */
    private void onCaptchaError(Throwable throwable) {
        L.e(this, throwable, "Naptcha error");
        Crashlytics.logException(throwable);
    }

    public void prepareGdprForm(Schema gdprSchema, Function1<String, Unit> markdownCallback) {
        // Falls back to an empty language string when no language is stored.
        String currentLanguage = this.languageOldAppSetting.get() != null ? this.languageOldAppSetting.get().iso : "";

        // The lambda forwards each url to markdownCallback and returns null as its value.
        GdprUtils.INSTANCE.prepareGdprForm(gdprSchema, currentLanguage, fragment.getGdprWrapper(), fragment.getNoteView(), this.fragment, (url) -> {
            markdownCallback.invoke(url);
            return null;
        });

    }

    @Override
    public UiFlow getUiFlow() {
        return registerSubjectFlow;
    }

    /**
     * Gives access to the GDPR schema flow built in the constructor.
     */
    public GdprSchemaOldFlow getGdprSchemaFlow() {
        return gdprSchemaFlow;
    }

    /**
     * Holds the injected dependencies and builds one presenter per fragment. create passes them in
     * the order the presenter constructor expects, with the connectivity flow before the exception
     * handler.
     */
    public static class Factory extends BasePresenter.Factory<RegisterOldDialogFragment, RegisterDialogOldPresenter> {

        private final RegisterSubjectUiFlow.Factory registerSubjectFlowFactory;
        private final GdprSchemaOldFlow.Factory gdprSchemaFlowFactory;
        private final Brand brand;
        private final CountryOldAppSetting countryOldAppSetting;
        private final NaptchaGetFlow.Factory naptchaGetFlowFactory;
        private final NaptchaVerifyFlow.Factory naptchaVerifyFlowFactory;
        private final LanguageOldAppSetting languageOldAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       RegisterSubjectUiFlow.Factory registerSubjectFlowFactory,
                       GdprSchemaOldFlow.Factory gdprSchemaFlowFactory,
                       Brand brand,
                       CountryOldAppSetting countryOldAppSetting,
                       NaptchaGetFlow.Factory naptchaGetFlowFactory,
                       NaptchaVerifyFlow.Factory naptchaVerifyFlowFactory,
                       LanguageOldAppSetting languageOldAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.registerSubjectFlowFactory = registerSubjectFlowFactory;
            this.gdprSchemaFlowFactory = gdprSchemaFlowFactory;
            this.brand = brand;
            this.countryOldAppSetting = countryOldAppSetting;
            this.naptchaGetFlowFactory = naptchaGetFlowFactory;
            this.naptchaVerifyFlowFactory = naptchaVerifyFlowFactory;
            this.languageOldAppSetting = languageOldAppSetting;
        }

        @Override
        public RegisterDialogOldPresenter create(RegisterOldDialogFragment fragment) {
            return new RegisterDialogOldPresenter(fragment,
                    connectivityStateFlow,
                    uncaughtExceptionHandler,
                    registerSubjectFlowFactory,
                    gdprSchemaFlowFactory,
                    brand,
                    countryOldAppSetting,
                    naptchaGetFlowFactory,
                    naptchaVerifyFlowFactory,
                    languageOldAppSetting);
        }
    }
}
