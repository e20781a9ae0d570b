/*
 * A tap in the list stores the tapped ISO in selectedLanguage and calls submit. Offline, submit
 * only shows a connection error. Online, it saves the supported form of that language, keeps the
 * previous one for the error path, and subscribes a fresh observer to CategoriesOldFlow. Success
 * goes to onChangeLanguage; failure restores the previous language and goes to onError.
 * selectedLanguage must be set before submit, and the tap handler sets it first.
 */
package com.dranelix.android.base.ui.presenter.dialog.legacy;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.settings.FlavourOverrideLanguage;
import com.dranelix.android.apps.ui.adapter.language.LanguageOldAdapter;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.dialog.legacy.LanguageOldDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.RecyclerItemClick;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.api.client.lad.pojo.category.Category;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.settings.LanguageManagementSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;

/**
 * The legacy language picker: lists every language, and on a tap reloads the categories in the
 * chosen language; only when that succeeds is the language kept (as its supported form), the
 * filter cache cleared, the app language marked changed and the language cookie updated.
 */
public class LanguageOldDialogPresenter extends BasePresenter<LanguageOldDialogFragment> {
    private final CategoriesOldFlow categoriesFlow;
    private final LanguageOldAppSetting languageOldAppSetting;
    private final LanguageManagementSetting languageManagementSetting;
    private final FilterConverter filterConverter;
    /**
     * The session's language cookie; onChangeLanguage writes the saved language's ISO into it.
     */
    private final com.dranelix.api.client.core.http.session.cookie.var.Language languageCookie;
    /**
     * Observer of the latest submit; each submit replaces it.
     */
    private Observer<List<Category>> changeLanguageObserver;
    /** The iso code of the language last tapped. */
    private String selectedLanguage;

    LanguageOldDialogPresenter(LanguageOldDialogFragment fragment,
                               ConnectivityStateFlow connectivityStateFlow,
                               CategoriesOldFlow categoriesFlow,
                               LanguageOldAppSetting languageOldAppSetting,
                               LanguageManagementSetting languageManagementSetting,
                               FilterConverter filterConverter,
                               com.dranelix.api.client.core.http.session.cookie.var.Language languageCookie) {
        super(fragment, connectivityStateFlow);
        this.categoriesFlow = categoriesFlow;
        this.languageOldAppSetting = languageOldAppSetting;
        this.languageManagementSetting = languageManagementSetting;
        this.filterConverter = filterConverter;
        this.languageCookie = languageCookie;
    }

    public void prepareRecyclerView(RecyclerView languageRecyclerView) {
        // The adapter gets every Language value plus the display name of the current setting.
        String selectedLanguageDisplayName = languageOldAppSetting.get().displayName;
        // A copy in an ArrayList, not the fixed-size Arrays.asList view.
        List<Language> languageList = new ArrayList<>(Arrays.asList(Language.values()));
        languageRecyclerView.setAdapter(new LanguageOldAdapter(languageList, selectedLanguageDisplayName));
        // A tap submits at once; there is no separate confirm step.
        RecyclerItemClick.add(languageRecyclerView).setOnItemClickListener((recyclerView, position, view) -> {
            // The cast holds because the adapter set just above is a LanguageOldAdapter.
            selectedLanguage = ((LanguageOldAdapter) recyclerView.getAdapter()).getLanguage(position).iso;
            submit();
        });
    }

    /**
     * Public, so it can also be called outside the tap handler; it then uses whatever
     * selectedLanguage was last set.
     */
    public void submit() {
        // Offline, the setting is not touched and no request is made.
        if (isConnected()) {
            fragment.showProgress();
            // The request takes the language from the setting: the chosen one is set for it, and a
            // failure puts the previous one back.
            Language previousLanguage = languageOldAppSetting.get();
            // The tapped ISO goes through FlavourOverrideLanguage first, so the saved Language can
            // differ from the tapped one, while onError still names the tapped one.
            languageOldAppSetting.save(Language.getLanguage(FlavourOverrideLanguage.INSTANCE.getSupportedLanguage(selectedLanguage)));
            // For example, the setting holds English and French is tapped. If the categories
            // request fails, English is saved back before the error is shown.
            changeLanguageObserver = RxUtils.getObserver(this::onChangeLanguage, exception -> {
                languageOldAppSetting.save(previousLanguage);
                onError(exception);
            });
            // The fragment is passed to the flow's subscribe along with the observer.
            categoriesFlow.subscribe(changeLanguageObserver, fragment);
        } else {
            fragment.showError(fragment.getString(R.string.error_check_connection));
        }
    }

    private void onChangeLanguage(List<Category> categories) {
        // submit saved the language before the request: the cookie below takes it from the setting.
        filterConverter.clearCache();
        languageManagementSetting.setIsAppLanguageChanged(true);
        // The cookie is updated only when both the cookie and the setting hold a value. Otherwise
        // this step is skipped and success is still reported.
        if (languageCookie.get() != null && languageOldAppSetting.get() != null) {
            languageCookie.get().setCookieValue(languageOldAppSetting.get().iso);
            languageCookie.save(languageCookie.get());
        }
        // Success reaches the fragment before the analytics event. Both need the fragment's
        // activity to be a BaseActionBarActivity for the cast below.
        fragment.onSuccess();
        BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Language change - successful");
    }

    private void onError(Throwable exception) {
        // Looks up the tapped ISO directly, without FlavourOverrideLanguage, so the message and
        // the analytics label name the language as tapped.
        Language languageSelected = Language.getLanguage(selectedLanguage);
        fragment.showError(fragment.getString(R.string.change_country_error, languageSelected.displayName));
        BaseActionBarActivity activity = (BaseActionBarActivity) fragment.getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Language change - error", "Language selected", languageSelected.displayName);
    }

    /**
     * A raw UiFlow: the same categories flow that submit subscribes to.
     */
    public UiFlow getUiFlow() {
        return categoriesFlow;
    }

    /**
     * Holds the injected dependencies and passes the same ones, unchanged, to every presenter it
     * creates.
     */
    public static class Factory extends BasePresenter.Factory<LanguageOldDialogFragment, LanguageOldDialogPresenter> {
        private final CategoriesOldFlow categoriesFlow;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final LanguageManagementSetting languageManagementSetting;
        private final FilterConverter filterConverter;
        private final com.dranelix.api.client.core.http.session.cookie.var.Language languageCookie;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow,
                       CategoriesOldFlow categoriesFlow,
                       LanguageOldAppSetting languageOldAppSetting,
                       LanguageManagementSetting languageManagementSetting,
                       FilterConverter filterConverter,
                       com.dranelix.api.client.core.http.session.cookie.var.Language languageCookie) {
            super(connectivityStateFlow);
            this.categoriesFlow = categoriesFlow;
            this.languageOldAppSetting = languageOldAppSetting;
            this.languageManagementSetting = languageManagementSetting;
            this.filterConverter = filterConverter;
            this.languageCookie = languageCookie;
        }

        @Override
        public LanguageOldDialogPresenter create(LanguageOldDialogFragment fragment) {
            return new LanguageOldDialogPresenter(fragment, connectivityStateFlow, categoriesFlow, languageOldAppSetting, languageManagementSetting, filterConverter, languageCookie);
        }
    }
}
