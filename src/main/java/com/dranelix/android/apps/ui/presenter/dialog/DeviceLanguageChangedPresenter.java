/*
 * Handles the dialog shown when the device language has changed, saving the chosen language and
 * reloading categories under it. submit stores the choice in the legacy setting and LanguageUtils
 * at once and, if online, subscribes to the categories flow. The success callback re-saves the
 * language, clears the filter cache, flags the app language as changed and copies the ISO into the
 * language cookie. The error callback shows and tracks a failure message, and onDismiss clears the
 * device-language-changed flag.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.language.LanguageManagementPojo;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.dialog.DeviceLanguageChangedDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.LanguageUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.api.client.lad.pojo.category.Category;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class DeviceLanguageChangedPresenter extends BasePresenter<DeviceLanguageChangedDialogFragment> implements ObservableUi {

    private final LanguageOldAppSetting languageOldAppSetting;
    private final CategoriesOldFlow categoriesFlow;
    /**
     * Kept in a field so the observer outlives submit; each connected submit replaces it.
     */
    private Observer<List<Category>> changeLanguageObserver;
    private final LanguageManagementSetting languageManagementSetting;
    private final FilterConverter filterConverter;
    private final Language languageCookie;
    /**
     * The raw string passed to submit; both callbacks read it after submit returns, so it is set
     * before subscribing.
     */
    private String selectedLanguage;

    DeviceLanguageChangedPresenter(DeviceLanguageChangedDialogFragment fragment,
                                   ConnectivityStateFlow connectivityStateFlow,
                                   Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                   CategoriesOldFlow categoriesFlow,
                                   LanguageOldAppSetting languageOldAppSetting,
                                   LanguageManagementSetting languageManagementSetting,
                                   FilterConverter filterConverter,
                                   Language languageCookie) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.languageOldAppSetting = languageOldAppSetting;
        this.categoriesFlow = categoriesFlow;
        this.languageManagementSetting = languageManagementSetting;

        this.filterConverter = filterConverter;
        this.languageCookie = languageCookie;
    }

    /**
     * The language is saved before the connectivity check, so even offline the legacy setting and
     * LanguageUtils already hold the new choice when the connection error is shown.
     */
    public void submit(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
        saveLanguageToAppSetting(this.selectedLanguage);

        if (isConnected()) {
            fragment.showProgress();
            // onChangeLanguage runs when a category list is delivered and onError on failure; the
            // fragment is handed to the flow along with the observer.
            changeLanguageObserver = RxUtils.getObserver(this::onChangeLanguage, this::onError);
            categoriesFlow.subscribe(changeLanguageObserver, fragment);
        } else {
            fragment.showError(fragment.getString(R.string.error_check_connection));
        }
    }

    private void onChangeLanguage(List<Category> response) {
        // Saved again so the legacy setting holds this language just before its ISO is copied into
        // the cookie below.
        saveLanguageToAppSetting(selectedLanguage);
        filterConverter.clearCache();
        // Wraps the current management setting, sets only the app-language-changed flag and saves
        // it back.
        LanguageManagementPojo languageManagementPojo = new LanguageManagementPojo(languageManagementSetting.get());
        languageManagementPojo.setAppLanguageChanged(true);
        languageManagementSetting.save(languageManagementPojo);

        if (languageCookie.get() != null && languageOldAppSetting.get() != null) {
            // The legacy setting holds a com.dranelix.api.client.core.env.Language, the type
            // saveLanguageToAppSetting writes. Its ISO becomes the cookie value.
            languageCookie.get().setCookieValue(((com.dranelix.api.client.core.env.Language) languageOldAppSetting.get()).iso);
            languageCookie.save(languageCookie.get());
        }

        fragment.onSuccess();
        // The host activity must be a BaseShoppingActivity, or this cast throws
        // ClassCastException.
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Language change - successful");
    }

    private void onError(Throwable throwable) {
        // Looks up the raw selected string, not the supported-language mapping used when saving,
        // so the message and event name the language as the user picked it.
        com.dranelix.api.client.core.env.Language selectedLanguage = com.dranelix.api.client.core.env.Language.getLanguage(this.selectedLanguage);
        fragment.showError(fragment.getString(R.string.change_country_error, selectedLanguage.displayName));
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Language change - error", "Language selected", selectedLanguage.displayName);
    }

    private void saveLanguageToAppSetting(String selectedLanguage) {
        // Maps the requested code to a supported language first, and both stores receive that
        // mapped value; if the mapping returns a different code, that code is what the legacy
        // setting and LanguageUtils hold.
        String supportedLanguage = LanguageManagementSetting.getSupportedLanguage(selectedLanguage);
        languageOldAppSetting.save(com.dranelix.api.client.core.env.Language.getLanguage(supportedLanguage));
        LanguageUtils.Companion.getInstance().saveCurrentLanguageByIso(supportedLanguage);
    }

    @Override
    public UiFlow getUiFlow() {
        return categoriesFlow;
    }

    public void onDismiss() {
        // Same read-modify-save pattern as on success, here clearing the device-language-changed
        // flag.
        LanguageManagementPojo languageManagementPojo = new LanguageManagementPojo(languageManagementSetting.get());
        languageManagementPojo.setDeviceLanguageChanged(false);
        languageManagementSetting.save(languageManagementPojo);
    }

    /**
     * Holds the injected dependencies so create can build a presenter per dialog fragment, passing
     * them on in the presenter constructor's order.
     */
    public static class Factory extends BasePresenter.Factory<DeviceLanguageChangedDialogFragment, DeviceLanguageChangedPresenter> {

        private final CategoriesOldFlow categoriesFlow;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final LanguageManagementSetting languageManagementSetting;
        private final FilterConverter filterConverter;
        private final Language languageCookie;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       CategoriesOldFlow categoriesFlow,
                       LanguageOldAppSetting languageOldAppSetting,
                       LanguageManagementSetting languageManagementSetting,
                       FilterConverter filterConverter,
                       Language languageCookie) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.categoriesFlow = categoriesFlow;
            this.languageOldAppSetting = languageOldAppSetting;
            this.languageManagementSetting = languageManagementSetting;
            this.filterConverter = filterConverter;
            this.languageCookie = languageCookie;
        }

        @Override
        public DeviceLanguageChangedPresenter create(DeviceLanguageChangedDialogFragment fragment) {
            return new DeviceLanguageChangedPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, categoriesFlow, languageOldAppSetting, languageManagementSetting, filterConverter, languageCookie);
        }
    }
}
