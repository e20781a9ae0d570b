/*
 * Runs a blocking screen that first fetches remote configuration, saves its support, service
 * message, clearance, migration and downtime parts to settings, and then decides from the
 * fragment's blocking type whether to release the user with startApp. When a migration has ended,
 * or when a country is being chosen for the first time, it resolves the country through the
 * countries repository and sets the matching default language. It then either commits the country
 * to the new settings or shows a CountryMigrationDialogFragment. A legacy path opens the old
 * database and looks up the country through CountryFlow. The presenter's methods share the
 * fragment, the setting objects and the inherited subscriptions. Factory is the only place the
 * presenter is constructed.
 */
package com.dranelix.android.apps.ui.presenter.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.core.database.DatabaseHelper;
import com.dranelix.android.apps.core.database.room.entity.Language;
import com.dranelix.android.base.core.migration.MigrationHelper;
import com.dranelix.persistence.settings.ClearanceEventGatedAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.DowntimeAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.MigrationAppSetting;
import com.dranelix.persistence.settings.ServiceMessagesAppSetting;
import com.dranelix.persistence.settings.SupportAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.flow.country.CountryFlow;
import com.dranelix.android.apps.ui.flow.country.CurrentCountryFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.ConfigurationFlow;
import com.dranelix.android.apps.ui.fragment.migration.CountryMigrationDialogFragment;
import com.dranelix.android.apps.ui.fragment.update.BlockingFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.CountryUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.LanguageUtils;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.api.client.country.pojo.CountryAll;
import com.dranelix.api.client.login.pojo.configuration.Configuration;
import com.dranelix.api.client.login.pojo.configuration.Downtime;
import com.dranelix.api.client.login.pojo.configuration.Migration;
import com.dranelix.api.client.login.pojo.configuration.Support;
import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.country.model.Country;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;

/**
 * Presenter bound to one BlockingFragment. Every callback reports back through the inherited
 * fragment field, using startApp, openOnBoarding or the migration dialog.
 */
public class BlockingPresenter extends BasePresenter<BlockingFragment> {

    /**
     * Country and language are each kept in an old and a new setting. Language reads pick one by
     * the LegacyApiUtils flag. Country reads pick one by whether the old setting exists, or by the
     * flow in use.
     */
    private final CountryOldAppSetting countryOldAppSetting;
    private final CountryNewAppSetting countryNewAppSetting;
    private final LanguageOldAppSetting languageOldAppSetting;
    private final LanguageNewAppSetting languageNewAppSetting;
    private final SupportAppSetting supportAppSetting;
    private final ServiceMessagesAppSetting serviceMessagesAppSetting;
    private final ClearanceEventGatedAppSetting clearanceEventGatedAppSetting;
    private final MigrationAppSetting migrationAppSetting;
    private final DowntimeAppSetting downtimeAppSetting;
    private final ConfigurationFlow configurationFlow;
    private final CountriesRepository countriesRepository;
    private final StoreInfo storeInfo;
    private final DatabaseHelper databaseHelper;

    /**
     * The Dagger Lazy wrappers build a flow only on its first get() call, which happens in
     * getCountryLegacy or getCurrentCountry. A run that takes only one of those paths never builds
     * the other flow.
     */
    private Lazy<CountryFlow> countryFlow;
    private Lazy<CurrentCountryFlow> currentCountryFlow;

    /**
     * The three final observers are built once in the constructor and reused for every
     * subscription. databaseObserver is built only when initLegacyDatabase has to open the
     * database.
     */
    private final Observer<Configuration> configurationObserver;
    private final Observer<CountryAll> countryObserver;
    private Observer<Object> databaseObserver;
    private final Observer<Country> currentCountryObserver;

    /**
     * Private, so instances come only from Factory.create. Connectivity comes before the exception
     * handler here, but the super call takes the handler second.
     */
    private BlockingPresenter(@NonNull BlockingFragment fragment,
                              @NonNull ConnectivityStateFlow connectivityStateFlow,
                              @NonNull Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                              @NonNull CountryOldAppSetting countryOldAppSetting,
                              @NonNull CountryNewAppSetting countryNewAppSetting,
                              @NonNull LanguageOldAppSetting languageOldAppSetting,
                              @NonNull LanguageNewAppSetting languageNewAppSetting,
                              @NonNull SupportAppSetting supportAppSetting,
                              @NonNull ServiceMessagesAppSetting serviceMessagesAppSetting,
                              @NonNull ClearanceEventGatedAppSetting clearanceEventGatedAppSetting,
                              @NonNull MigrationAppSetting migrationAppSetting,
                              @NonNull DowntimeAppSetting downtimeAppSetting,
                              @NonNull ConfigurationFlow configurationFlow,
                              @NonNull CountriesRepository countriesRepository,
                              @NonNull StoreInfo storeInfo,
                              @NonNull DatabaseHelper databaseHelper,
                              @NonNull Lazy<CountryFlow> countryFlow,
                              @NonNull Lazy<CurrentCountryFlow> currentCountryFlow) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);

        this.countryOldAppSetting = countryOldAppSetting;
        this.countryNewAppSetting = countryNewAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        this.languageNewAppSetting = languageNewAppSetting;
        this.supportAppSetting = supportAppSetting;
        this.serviceMessagesAppSetting = serviceMessagesAppSetting;
        this.clearanceEventGatedAppSetting = clearanceEventGatedAppSetting;
        this.migrationAppSetting = migrationAppSetting;
        this.downtimeAppSetting = downtimeAppSetting;
        this.configurationFlow = configurationFlow;
        this.countriesRepository = countriesRepository;
        this.storeInfo = storeInfo;
        this.databaseHelper = databaseHelper;

        this.countryFlow = countryFlow;
        this.currentCountryFlow = currentCountryFlow;

        // Each observer sends values to the first method reference and errors to the second, so a
        // failed fetch only reaches the logging or fallback handler below.
        configurationObserver = RxUtils.getObserver(this::onRemoteConfigReceived, this::onRemoteConfigError);
        countryObserver = RxUtils.getObserver(this::onGetCurrentCountryLegacy, this::onGetCurrentCountryLegacyError);
        currentCountryObserver = RxUtils.getObserver(this::onGetCurrentCountry, this::onGetCurrentCountryError);
    }

    /**
     * All five settings are saved before the branch, so the migrationAppSetting.get() and
     * downtimeAppSetting.get() reads below see this configuration rather than an older one.
     */
    private void onRemoteConfigReceived(Configuration configuration) {
        Support support = configuration.getSupport();

        supportAppSetting.save(support);
        serviceMessagesAppSetting.save(configuration.getServiceMessages());
        clearanceEventGatedAppSetting.save(configuration.isClearanceEventShouldBeGated());
        migrationAppSetting.save(configuration.getMigration());
        downtimeAppSetting.save(configuration.getDowntime());

        // 1: migration blocking, 7: downtime blocking
        if (fragment.getBlockingType() == 1) {
            // The migration branch reads the old country setting unconditionally. It therefore
            // expects a legacy country to be stored already, for example by
            // onGetCurrentCountryLegacy.
            String countryIso = countryOldAppSetting.get().getCountryIso();
            Migration migration = migrationAppSetting.get();
            int migrationState = MigrationHelper.Companion.getMigrationState(migration.getCountries(), countryIso);
            // Only states 1, 2 and 3 are handled. State 1 logs and keeps the screen blocked, state
            // 3 releases at once, and state 2 goes on to country resolution. Any other state does
            // nothing.
            switch (migrationState) {
                case 3:
                    MigrationHelper.Companion.getLogsBuilder().appendToPath("migration scheduled");
                    fragment.startApp();
                    break;
                case 1:
                    MigrationHelper.Companion.getLogsBuilder().appendToPath("migration started");
                    break;
                case 2:
                    MigrationHelper.Companion.getLogsBuilder().appendToPath("migration over");
                    handleCountry(countryIso);
                    break;
            }
        } else if (fragment.getBlockingType() == 7) {
            // The country comes from the old setting when it exists, otherwise from the new one,
            // so a country committed by checkCountrySupport is still checked here. When the
            // downtime check fails the screen stays blocked.
            if (!CountryUtils.Companion.getInstance().isOnDowntime(downtimeAppSetting.get(), countryOldAppSetting.exists() ? countryOldAppSetting.get().getCountryIso() : countryNewAppSetting.get())) {
                fragment.startApp();
            }
        } else if (!SupportAppSetting.isUpdateMandatory(support)) {
            MigrationHelper.Companion.getLogsBuilder().appendToPath("ended blocking migration");
            fragment.startApp();
        }
    }

    /**
     * deleteDatabase runs as soon as handleCountry returns. If the country list was not yet
     * loaded, that happens before the observer in handleCountry has fired.
     */
    public void handleCountryLegacy() {
        handleCountry(countryOldAppSetting.get().getCountryIso());
        databaseHelper.deleteDatabase();
    }

    /**
     * Uses the loaded countries when the repository LiveData already holds a non-empty list.
     * Otherwise it registers an observer tied to the fragment's lifecycle, which reruns both steps
     * on every later emission until case 1 or 3 removes it. With migration enabled it does not ask
     * the repository to load, so it waits for data loaded elsewhere.
     */
    private synchronized void handleCountry(final String countryIso) {
        // The raw List cast turns the LiveData value into the Room Country entity list without a
        // checked conversion.
        List<com.dranelix.android.apps.core.database.room.entity.Country> countries = (List) countriesRepository.getPojoLiveData().getValue();
        if (countries == null || countries.isEmpty()) {
            if (!ApplicationUtils.enableMigration()) {
                countriesRepository.loadData();
            }
            countriesRepository.getPojoLiveData().observe(fragment, countriesResponse -> {
                setLanguage((List<com.dranelix.android.apps.core.database.room.entity.Country>) countriesResponse, countryIso);
                checkCountrySupport((List<com.dranelix.android.apps.core.database.room.entity.Country>) countriesResponse, countryIso);
            });
        } else {
            setLanguage(countries, countryIso);
            checkCountrySupport(countries, countryIso);
        }
    }

    /**
     * Null or empty lists are ignored, so the empty emissions the observer may receive change
     * nothing. Language and locale are set before refreshAllDependencies, so rebuilt dependencies
     * pick up the new locale.
     */
    private void setLanguage(@Nullable List<com.dranelix.android.apps.core.database.room.entity.Country> countriesResponse, final String countryIso) {
        if (countriesResponse != null && !countriesResponse.isEmpty()) {
            Language preferredLanguage = LanguageUtils.Companion.getInstance().getDefaultLanguageForCountry(
                    CountryUtils.Companion.getInstance().getCountry(countriesResponse, countryIso));
            CountryUtils.Companion.getInstance().setCurrentLanguage(preferredLanguage);
            CountryUtils.Companion.getInstance().setCurrentLocale(preferredLanguage.getLocale());
            NapApplication.getInstance().refreshAllDependencies();
        }
    }

    /**
     * The result arrives through a callback, which may fire after this method returns. The lambda
     * returns null because the callback type expects a return value.
     */
    private void checkCountrySupport(@Nullable List<com.dranelix.android.apps.core.database.room.entity.Country> countriesResponse, final String countryIso) {
        if (countriesResponse != null && !countriesResponse.isEmpty()) {
            MigrationHelper.Companion.getCountrySupport(countriesResponse, countryIso, countrySupport -> {
                switch (countrySupport) {
                    // 1 and 3: country not supported, 2: country supported
                    case 1:
                    case 3:
                        // Removes this fragment's observers so that later list emissions do not
                        // run the check again and reopen the dialog.
                        if (countriesRepository.getPojoLiveData().hasObservers()) {
                            countriesRepository.getPojoLiveData().removeObservers(fragment);
                        }
                        MigrationHelper.Companion.getLogsBuilder()
                                .appendToPath("country not supported")
                                .setCountrySupport("EXCEPTION/NOT SUPPORTED");
                        // Calls getActivity() without a null check, so this branch assumes the
                        // fragment is still attached when the callback fires.
                        FragmentTransaction fragmentTransaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
                        CountryMigrationDialogFragment countryMigrationDialogFragment = CountryMigrationDialogFragment.newInstance(countryIso);
                        // The dialog gets the blocking fragment as its target, with request code
                        // 0, and receives the ISO code for the unsupported country.
                        countryMigrationDialogFragment.setTargetFragment(fragment, 0);
                        countryMigrationDialogFragment.show(fragmentTransaction, CountryMigrationDialogFragment.COUNTRY_MIGRATION_DIALOG_FRAGMENT_TAG);
                        break;
                    case 2:
                        // Order matters: legacy API use is switched off and the country is written
                        // to the new setting and to storeInfo before the old setting is dropped.
                        // After this, downtime checks and getCurrentCountry read the new value.
                        LegacyApiUtils.setUseLegacyApi(false);

                        countryNewAppSetting.save(countryIso);
                        storeInfo.setCountryCode(countryIso);
                        countryOldAppSetting.drop();

                        MigrationHelper.Companion.getLogsBuilder()
                                .appendToPath("country supported")
                                .setCountrySupport("SUPPORTED")
                                .setLegacyCountryIso(countryIso)
                                .setNewCountryIso(countryIso);

                        fragment.startApp();

                        break;
                }
                // Cases other than 1, 2 and 3 fall through and leave the screen blocked.
                return null;
            });
        }
    }

    public void loadConfiguration() {
        // The subscription is added to subscriptions with the fragment passed in.
        // onRemoteConfigReceived runs each time the configuration flow emits.
        subscriptions.add(configurationFlow.subscribe(configurationObserver, fragment));
    }

    @Nullable
    public String getLanguage() {
        // Returns the old setting's eventIso or the new setting's getIso(), depending on the
        // legacy API flag at the time of the call.
        return getLanguageFromAppSetting();
    }

    @Nullable
    public Migration getMigration() {
        // Returns the stored migration, or null if the setting reference itself is null.
        return migrationAppSetting != null ? migrationAppSetting.get() : null;
    }

    @Nullable
    public Downtime getDowntime() {
        return downtimeAppSetting != null ? downtimeAppSetting.get() : null;
    }

    private void onRemoteConfigError(Throwable throwable) {
        // Only logs the error, so a failed configuration fetch leaves the screen blocked with no
        // retry here.
        L.e(this, throwable);
    }

    private String getLanguageFromAppSetting() {
        // When the legacy flag is set, only the old language setting is read, and the new one only
        // when it is cleared. Both get() results are dereferenced directly.
        return LegacyApiUtils.useLegacyApi()
                ? languageOldAppSetting.get().eventIso
                : languageNewAppSetting.get().getIso();
    }

    public void handleMigrationReversed() {
        // Reverses case 2 of checkCountrySupport: legacy API on and the new country removed. A
        // later getCurrentCountry then fetches the country again instead of going straight to
        // onboarding.
        LegacyApiUtils.setUseLegacyApi(true);
        countryNewAppSetting.drop();
        fragment.startApp();
    }

    public void getCurrentCountry() {
        // An existing new country skips detection. Otherwise countries start loading before the
        // subscription, so handleCountry may find the list already filled.
        if (countryNewAppSetting.exists()) {
            fragment.openOnBoarding();
        } else {
            countriesRepository.loadData();
            // The Lazy flow is resolved here on first use, and its subscription is added to
            // subscriptions.
            subscriptions.add(currentCountryFlow.get().subscribe(currentCountryObserver, fragment));
        }
    }

    private void onGetCurrentCountry(Country country) {
        // A null or empty code from the detected country falls back to the default ISO from
        // resources, saved to both the new setting and storeInfo before onboarding.
        String countryCode = country.getCountryCode();

        if (!StringUtils.isNullOrEmpty(countryCode)) {
            // This path ends in startApp or the migration dialog through handleCountry, not in
            // openOnBoarding. The analytics event is sent right after the call returns, even if
            // the lookup is still waiting.
            handleCountry(countryCode);

            BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
            // Analytics is skipped when the fragment is detached or its activity is finishing, so
            // no event is sent against a dead screen.
            if (activity != null && !activity.isFinishing()) {
                AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(),
                        "Country initial changed - successful",
                        "Country", countryCode);
            }
        } else {
            String defaultCountryCode = fragment.getString(R.string.default_country_iso);
            countryNewAppSetting.save(defaultCountryCode);
            storeInfo.setCountryCode(defaultCountryCode);
            fragment.openOnBoarding();
        }
    }

    private void onGetCurrentCountryError(Throwable throwable) {
        // Works like the empty-code branch of onGetCurrentCountry: after logging and an error
        // event, the default country is stored and onboarding opens, so a failed detection never
        // leaves the user without a country.
        L.e(this, throwable);

        BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Country initial change - error");
        }

        String defaultCountryCode = fragment.getString(R.string.default_country_iso);
        countryNewAppSetting.save(defaultCountryCode);
        storeInfo.setCountryCode(defaultCountryCode);
        fragment.openOnBoarding();
    }


    // ----------- //
    // Old Methods //
    // ----------- //

    public void initLegacyDatabase() {
        // When the database is missing or not current, opens it first and moves to the country
        // lookup from the open's observer. Otherwise it moves to the lookup at once.
        if (!databaseHelper.databaseExistsAndCurrent()) {
            // The observer given to openDatabase only forwards to getCountryLegacy and ignores the
            // emitted value.
            databaseObserver = RxUtils.getObserver(o -> getCountryLegacy());
            databaseHelper.openDatabase().subscribe(databaseObserver, fragment);
        } else {
            getCountryLegacy();
        }
    }

    private void getCountryLegacy() {
        // A stored legacy country goes straight to onboarding. Otherwise the Lazy CountryFlow is
        // built here and its result handled by countryObserver.
        if (countryOldAppSetting.exists()) {
            fragment.openOnBoarding();
        } else {
            subscriptions.add(countryFlow.get().subscribe(countryObserver, fragment));
        }
    }

    private void onGetCurrentCountryLegacy(CountryAll countryAll) {
        // A null result saves nothing, but onboarding still opens. Unlike the new path, no default
        // country is written here.
        if (countryAll != null) {
            countryOldAppSetting.save(com.dranelix.android.apps.core.rx.observable.api.pojo.country.Country.from(countryAll));

            BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(),
                        "Country initial changed - successful",
                        "Country", countryAll.getCountryIso());
            }
        }

        fragment.openOnBoarding();
    }

    private void onGetCurrentCountryLegacyError(Throwable throwable) {
        // Logs, records an error event if the activity is usable, and still opens onboarding, so
        // the legacy path never blocks on a failed lookup.
        L.e(this, throwable);

        BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Country initial change - error");
        }

        fragment.openOnBoarding();
    }

    /**
     * Holds the injected dependencies so that one presenter can be built per fragment through
     * create. The handler and connectivity flow are kept by the base factory.
     */
    public static class Factory extends BasePresenter.Factory<BlockingFragment, BlockingPresenter> {
        private final CountryOldAppSetting countryOldAppSetting;
        private final CountryNewAppSetting countryNewAppSetting;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final LanguageNewAppSetting languageNewAppSetting;
        private final SupportAppSetting supportAppSetting;
        private final ServiceMessagesAppSetting serviceMessagesAppSetting;
        private final ClearanceEventGatedAppSetting clearanceEventGatedAppSetting;
        private final MigrationAppSetting migrationAppSetting;
        private final DowntimeAppSetting downtimeAppSetting;
        private final ConfigurationFlow configurationFlow;
        private final CountriesRepository countriesRepository;
        private final StoreInfo storeInfo;
        private final DatabaseHelper databaseHelper;

        private Lazy<CountryFlow> countryFlow;
        private Lazy<CurrentCountryFlow> currentCountryFlow;

        /**
         * Dagger calls this constructor. The Lazy flows are stored unresolved and passed on as
         * they are, so nothing is built until a presenter calls get().
         */
        @Inject
        public Factory(@NonNull Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       @NonNull ConnectivityStateFlow connectivityStateFlow,
                       @NonNull CountryOldAppSetting countryOldAppSetting,
                       @NonNull CountryNewAppSetting countryNewAppSetting,
                       @NonNull LanguageOldAppSetting languageOldAppSetting,
                       @NonNull LanguageNewAppSetting languageNewAppSetting,
                       @NonNull SupportAppSetting supportAppSetting,
                       @NonNull ServiceMessagesAppSetting serviceMessagesAppSetting,
                       @NonNull ClearanceEventGatedAppSetting clearanceEventGatedAppSetting,
                       @NonNull MigrationAppSetting migrationAppSetting,
                       @NonNull DowntimeAppSetting downtimeAppSetting,
                       @NonNull ConfigurationFlow configurationFlow,
                       @NonNull CountriesRepository countriesRepository,
                       @NonNull StoreInfo storeInfo,
                       @NonNull DatabaseHelper databaseHelper,
                       @NonNull Lazy<CountryFlow> countryFlow,
                       @NonNull Lazy<CurrentCountryFlow> currentCountryFlow) {
            // The base factory keeps the handler and connectivity flow, and create reads them back
            // as inherited fields.
            super(uncaughtExceptionHandler, connectivityStateFlow);

            this.countryOldAppSetting = countryOldAppSetting;
            this.countryNewAppSetting = countryNewAppSetting;
            this.languageOldAppSetting = languageOldAppSetting;
            this.languageNewAppSetting = languageNewAppSetting;
            this.supportAppSetting = supportAppSetting;
            this.serviceMessagesAppSetting = serviceMessagesAppSetting;
            this.clearanceEventGatedAppSetting = clearanceEventGatedAppSetting;
            this.migrationAppSetting = migrationAppSetting;
            this.downtimeAppSetting = downtimeAppSetting;
            this.configurationFlow = configurationFlow;
            this.countriesRepository = countriesRepository;
            this.storeInfo = storeInfo;
            this.databaseHelper = databaseHelper;

            this.countryFlow = countryFlow;
            this.currentCountryFlow = currentCountryFlow;

        }

        @Override
        public BlockingPresenter create(BlockingFragment fragment) {
            // Connectivity is passed before the handler to match the private constructor's
            // parameter order, which differs from this factory's own constructor.
            return new BlockingPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler,
                    countryOldAppSetting, countryNewAppSetting, languageOldAppSetting, languageNewAppSetting, supportAppSetting,
                    serviceMessagesAppSetting, clearanceEventGatedAppSetting, migrationAppSetting, downtimeAppSetting,
                    configurationFlow, countriesRepository, storeInfo, databaseHelper, countryFlow, currentCountryFlow);
        }
    }
}
