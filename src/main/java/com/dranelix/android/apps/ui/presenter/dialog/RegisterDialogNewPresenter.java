/*
 * Backs a registration dialog. It fills the optional title spinner and the preferred-language
 * spinner, sends the sign-up request through a RegisterNewFlow, and on the answer reports to the
 * fragment and logs a sign-up event to Answers. Request values the user does not type, the country
 * setting and the naptcha token, come from the presenter's own state. The submitted password is
 * kept so it can be stored with the returned user's email after success. A second flow for the
 * GDPR schema is exposed separately, and prepareGdprForm renders that schema in the language from
 * the stored setting.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.room.entity.Country;
import com.dranelix.android.apps.core.database.room.entity.Language;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.ui.adapter.spinner.PreferredLanguageSpinnerNewAdapter;
import com.dranelix.android.base.ui.flow.account.GdprSchemaNewFlow;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.RegisterNewFlow;
import com.dranelix.android.apps.ui.fragment.dialog.RegisterNewDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.android.base.utils.GdprUtils;
import com.dranelix.android.base.utils.LanguageUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.core.env.Brand;
import com.obrario.gdpr.pojo.Schema;
import com.obrario.wcs.user.model.User;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;

public class RegisterDialogNewPresenter extends BasePresenter<RegisterNewDialogFragment> implements ObservableUi {

    private RegisterNewFlow registerFlow;
    private GdprSchemaNewFlow gdprSchemaFlow;
    private Brand brand;
    /**
     * Stays empty until setNaptchaToken is called. It is read inside the supplier given to
     * publish, so the value in place when the flow evaluates that supplier is the one sent.
     */
    private String naptchaToken = "";
    private CountryNewAppSetting countryNewAppSetting;
    private LanguageNewAppSetting languageNewAppSetting;
    private CountriesRepository countriesRepository;
    /**
     * Holds the password from the latest submit, because onRegister only receives a User and takes
     * the email from it.
     */
    private String submittedPassword = "";
    private Observer<User> registerStatusObserver;
    private UiSafeObserver<User, RegisterNewDialogFragment> registerStatusSafeObserver;

    protected RegisterDialogNewPresenter(RegisterNewDialogFragment fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, RegisterNewFlow.Factory registerFlow, GdprSchemaNewFlow.Factory gdprSchemaFlow, Brand brand, CountriesRepository countriesRepository, CountryNewAppSetting countryNewAppSetting, LanguageNewAppSetting languageNewAppSetting) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        // The constructor is given flow factories and calls create on each, so every presenter
        // owns its own register and GDPR schema flows.
        this.registerFlow = registerFlow.create();
        this.gdprSchemaFlow = gdprSchemaFlow.create();
        this.brand = brand;
        this.countryNewAppSetting = countryNewAppSetting;
        this.languageNewAppSetting = languageNewAppSetting;
        this.countriesRepository = countriesRepository;
    }

    public void prepareTitleSpinner(Spinner titleSpinner) {
        // Only the MRP brand gets the title list; for other brands the spinner's adapter and
        // visibility are left untouched.
        if (brand == Brand.MRP) {
            String[] titlesArray = fragment.getResources().getStringArray(R.array.account_address_form_titles);
            ArrayAdapter<String> spinnerTitleAdapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, titlesArray);
            spinnerTitleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            titleSpinner.setAdapter(spinnerTitleAdapter);
            titleSpinner.setVisibility(View.VISIBLE);
        }
    }

    public void preparePreferredLanguageSpinner(Spinner preferredLanguageSpinner) {
        // The fragment is the lifecycle owner, so updates follow its lifecycle. Every non-null
        // country list replaces the adapter with the unique languages across those countries, and
        // a null list is ignored.
        countriesRepository.getPojoLiveData().observe(fragment, countries -> {
            if (countries != null) {
                preferredLanguageSpinner.setAdapter(new PreferredLanguageSpinnerNewAdapter(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, LanguageUtils.getUniqueLanguages((List<Country>) countries)));
                // With a stored language, the spinner moves to the position the adapter reports
                // for that language's ISO code; without one, the adapter's default selection
                // stays.
                if (languageNewAppSetting != null && languageNewAppSetting.get() != null) {
                    preferredLanguageSpinner.setSelection(((PreferredLanguageSpinnerNewAdapter) preferredLanguageSpinner.getAdapter())
                            .getPositionByIso(languageNewAppSetting.get().getIso()));
                }
            }
        });
    }

    public void submit(String email, String password, String name, String surname, String title, Language preferredLanguage, boolean receiveEmailPreference) {
        // Stored before the request so that onRegister can pair it with the email from the result.
        submittedPassword = password;
        registerStatusObserver = RxUtils.getObserver(this::onRegister, this::onError);
        registerStatusSafeObserver = new UiSafeObserver<>(registerStatusObserver, fragment);
        subscriptions.add(registerFlow.subscribe(() -> registerStatusSafeObserver));
        // The country setting value and preferredLanguage.getLocale are evaluated when the flow
        // calls this supplier, so preferredLanguage must be non-null by then. Unlike resubmit, no
        // connectivity check is made before publishing.
        registerFlow.publish(() -> new RegisterNewFlow.Registration(name, surname, email, password, countryNewAppSetting.get(), preferredLanguage.getLocale(), title, naptchaToken, receiveEmailPreference));
    }

    public void resubmit() {
        // When offline, the last request is not re-sent, and a short toast asks the user to check
        // the connection.
        if (isConnected()) {
            registerFlow.republish();
        } else {
            ViewUtils.showToast(fragment.getContext(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    public void setNaptchaToken(String naptchaToken) {
        this.naptchaToken = naptchaToken;
    }

    private void onRegister(User user) {
        // On success the consents collected in the fragment's GDPR wrapper are sent first. Then
        // the fragment is told, the credentials are stored with the submitted password, and a
        // successful sign-up is logged.
        GdprUtils.INSTANCE.sendUserConsents(fragment.getGdprWrapper());
        fragment.onSuccess();
        fragment.storeCredentials(user.getEmail(), submittedPassword);
        Answers.getInstance().logSignUp(new SignUpEvent().putSuccess(true));
    }

    private void onError(Throwable throwable) {
        // Every throwable is forwarded, not just API errors, and a failed sign-up is logged.
        fragment.onError(throwable);
        Answers.getInstance().logSignUp(new SignUpEvent().putSuccess(false));
    }

    public void prepareGdprForm(Schema schema, Function1<String, Unit> action) {
        // Falls back to an empty ISO code when no language is stored.
        String iso = languageNewAppSetting.get() != null ? languageNewAppSetting.get().getIso() : "";
        // The Kotlin callback type expects a return value, so the Java lambda forwards the url to
        // action and then returns null.
        GdprUtils.INSTANCE.prepareGdprForm(schema, iso, fragment.getGdprWrapper(), fragment.getNoteView(), fragment, url -> {
            action.invoke(url);
            return null;
        });
    }

    @Override
    public UiFlow getUiFlow() {
        return registerFlow;
    }

    public GdprSchemaNewFlow getGdprSchemaFlow() {
        return gdprSchemaFlow;
    }

    /**
     * Holds the dependencies shared by all presenters and passes them unchanged to each new
     * presenter in create.
     */
    public static class Factory extends BasePresenter.Factory<RegisterNewDialogFragment, RegisterDialogNewPresenter> {
        private final RegisterNewFlow.Factory registerFlowFactory;
        private final GdprSchemaNewFlow.Factory gdprSchemaFlowFactory;
        private final Brand brand;
        private final CountryNewAppSetting countryNewAppSetting;
        private final CountriesRepository countriesRepository;
        private final LanguageNewAppSetting languageNewAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, RegisterNewFlow.Factory registerFlowFactory, GdprSchemaNewFlow.Factory gdprSchemaFlowFactory, Brand brand, CountriesRepository countriesRepository, CountryNewAppSetting countryNewAppSetting, LanguageNewAppSetting languageNewAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.registerFlowFactory = registerFlowFactory;
            this.gdprSchemaFlowFactory = gdprSchemaFlowFactory;
            this.brand = brand;
            this.countryNewAppSetting = countryNewAppSetting;
            this.countriesRepository = countriesRepository;
            this.languageNewAppSetting = languageNewAppSetting;
        }

        @Override
        public RegisterDialogNewPresenter create(RegisterNewDialogFragment fragment) {
            return new RegisterDialogNewPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, registerFlowFactory, gdprSchemaFlowFactory, brand, countriesRepository, countryNewAppSetting, languageNewAppSetting);
        }
    }
}
