/*
 * Drives a language-picker dialog. prepareRecyclerView lists every constant of the env Language
 * enum with the saved choice passed in, and a tap records the tapped language's iso code and calls
 * submit. submit, when online, shows progress and subscribes to the categories flow. A successful
 * emission saves the chosen language, clears the filter converter cache, flags the app language as
 * changed, updates the language cookie and reports success to the fragment, while a failure shows
 * an error naming the chosen language. Both outcomes also send an analytics event. The nested
 * Factory holds the shared dependencies and builds one presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.language.LanguageManagementPojo;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.adapter.language.LanguageOldAdapter;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.dialog.legacy.LanguageOldDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.http.session.cookie.var.Language;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.api.client.lad.pojo.category.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class LanguageOldDialogPresenter extends BasePresenter<LanguageOldDialogFragment> implements ObservableUi {
    private final CategoriesOldFlow categoriesFlow;
    private final LanguageOldAppSetting languageOldAppSetting;
    private final LanguageManagementSetting languageManagementSetting;
    private final FilterConverter filterConverter;
    private final Language languageCookie;
    private Observer<List<Category>> changeLanguageObserver;
    /**
     * Iso code of the last tapped language; onChangeLanguage and onError both read it, so it must
     * be set before the categories flow emits.
     */
    private String selectedLanguage;

    LanguageOldDialogPresenter(LanguageOldDialogFragment fragment,
                               ConnectivityStateFlow connectivityStateFlow,
                               Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                               CategoriesOldFlow categoriesFlow,
                               LanguageOldAppSetting languageOldAppSetting, LanguageManagementSetting languageManagementSetting,
                               FilterConverter filterConverter, Language languageCookie) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.languageOldAppSetting = languageOldAppSetting;
        this.categoriesFlow = categoriesFlow;
        this.languageManagementSetting = languageManagementSetting;
        this.filterConverter = filterConverter;
        this.languageCookie = languageCookie;
    }

    public void prepareRecyclerView(RecyclerView languageRecyclerView) {
        // The adapter receives the saved language's display name, not its iso code, to identify
        // the current choice.
        String selectedLanguageDisplayName = languageOldAppSetting.get().displayName;
        // Holds all enum constants in declaration order; copying into an ArrayList gives a
        // resizable list instead of the fixed-size Arrays.asList view.
        List<com.dranelix.api.client.core.env.Language> languageList = new ArrayList<>(Arrays.asList(com.dranelix.api.client.core.env.Language.class.getEnumConstants()));
        languageRecyclerView.setAdapter(new LanguageOldAdapter(languageList, selectedLanguageDisplayName));
        RecyclerItemClick.add(languageRecyclerView).setOnItemClickListener((recyclerView, position, view) -> {
            // The cast relies on the adapter set just above. The tap position indexes into that
            // same enum-ordered list, and its iso code becomes the pending selection before submit
            // runs.
            selectedLanguage = ((LanguageOldAdapter) recyclerView.getAdapter()).getLanguage(position).iso;
            submit();
        });
    }

    public void submit() {
        // Offline, nothing is subscribed and selectedLanguage keeps its value, so a later submit
        // reuses the same choice.
        if (isConnected()) {
            fragment.showProgress();
            // The emitted category list goes to onChangeLanguage and any throwable goes to
            // onError.
            changeLanguageObserver = RxUtils.getObserver(list -> onChangeLanguage(list), exception -> onError(exception));
            categoriesFlow.subscribe(changeLanguageObserver, fragment);
        } else {
            fragment.showError(fragment.getString(R.string.error_check_connection));
        }
    }

    private void onChangeLanguage(List<Category> categories) {
        // Saving first matters: the cookie update below reads languageOldAppSetting back, so it
        // picks up the newly saved language rather than the previous one.
        saveLanguageToAppSetting(selectedLanguage);
        filterConverter.clearCache();
        LanguageManagementPojo languageManagementPojo = new LanguageManagementPojo(languageManagementSetting.get());
        languageManagementPojo.setAppLanguageChanged(true);
        languageManagementSetting.save(languageManagementPojo);
        // If either the stored cookie or the saved language is null, the cookie is left untouched,
        // but success is still reported to the fragment.
        if (languageCookie.get() != null && languageOldAppSetting.get() != null) {
            languageCookie.get().setCookieValue(languageOldAppSetting.get().iso);
            languageCookie.save(languageCookie.get());
        }
        fragment.onSuccess();
        // The hosting activity must be a BaseActionBarActivity; any other type makes this cast
        // throw a ClassCastException.
        BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Language change - successful");
    }

    private void onError(Throwable exception) {
        // Looks up the raw tapped iso code, without the getSupportedLanguage mapping that
        // saveLanguageToAppSetting applies.
        com.dranelix.api.client.core.env.Language languageSelected = com.dranelix.api.client.core.env.Language.getLanguage(selectedLanguage);
        fragment.showError(fragment.getString(R.string.change_country_error, languageSelected.displayName));
        BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Language change - error", "Language selected", languageSelected.displayName);
    }

    private void saveLanguageToAppSetting(String isoCode) {
        // The picked code passes through getSupportedLanguage before the enum lookup, so the
        // stored language is the result of that mapping.
        String applicableLanguage = LanguageManagementSetting.getSupportedLanguage(isoCode);
        languageOldAppSetting.save(com.dranelix.api.client.core.env.Language.getLanguage(applicableLanguage));
    }

    @Override
    public UiFlow getUiFlow() {
        return categoriesFlow;
    }

    /**
     * Holds the dependencies shared by every presenter it creates. The exception handler and
     * connectivity flow go to the base Factory, and create() wires them, together with the
     * fragment, into a new presenter on each call.
     */
    public static class Factory extends BasePresenter.Factory<LanguageOldDialogFragment, LanguageOldDialogPresenter> {
        private final CategoriesOldFlow categoriesFlow;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final LanguageManagementSetting languageManagementSetting;
        private final FilterConverter filterConverter;
        private final Language languageCookie;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       CategoriesOldFlow categoriesFlow,
                       LanguageOldAppSetting languageOldAppSetting, LanguageManagementSetting languageManagementSetting,
                       FilterConverter filterConverter, Language languageCookie) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.categoriesFlow = categoriesFlow;
            this.languageOldAppSetting = languageOldAppSetting;
            this.languageManagementSetting = languageManagementSetting;
            this.filterConverter = filterConverter;
            this.languageCookie = languageCookie;
        }

        @Override
        public LanguageOldDialogPresenter create(LanguageOldDialogFragment fragment) {
            // The presenter constructor takes the connectivity flow before the exception handler,
            // the reverse of this Factory's own constructor, so keep that order when editing.
            return new LanguageOldDialogPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, categoriesFlow, languageOldAppSetting, languageManagementSetting, filterConverter, languageCookie);
        }
    }
}
