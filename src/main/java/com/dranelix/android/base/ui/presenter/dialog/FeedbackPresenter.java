/*
 * Drives the give-feedback dialog: prepareListView fills a ListView with six fixed feedback topics
 * and routes each tap either to the app rating helper or to an email chooser. The email is built
 * from the tapped topic's display name plus the country and language read from app settings. A
 * legacy-API switch picks between the old and new setting stores on every read. The nested Factory
 * holds the four setting objects and the connectivity flow so that one presenter can be made per
 * fragment.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import android.content.Intent;
import android.widget.ListView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.adapter.feedback.legacy.FeedbackAdapter;
import com.dranelix.android.base.ui.adapter.feedback.FeedbackOption;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.dialog.FeedbackFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.api.client.core.env.Language;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import java.util.ArrayList;
import java.util.Locale;

public class FeedbackPresenter extends BasePresenter<FeedbackFragment> {
    /**
     * Both old and new stores are kept because LegacyApiUtils.useLegacyApi() is checked at each
     * read rather than once at construction.
     */
    private final CountryNewAppSetting countryNewAppSetting;
    private final CountryOldAppSetting countryOldAppSetting;
    private final LanguageNewAppSetting languageNewAppSetting;
    private final LanguageOldAppSetting languageOldAppSetting;

    FeedbackPresenter(FeedbackFragment fragment, ConnectivityStateFlow connectivityStateFlow, CountryOldAppSetting countryOldAppSetting, CountryNewAppSetting countryNewAppSetting, LanguageOldAppSetting languageOldAppSetting, LanguageNewAppSetting languageNewAppSetting) {
        super(fragment, connectivityStateFlow);
        this.countryOldAppSetting = countryOldAppSetting;
        this.countryNewAppSetting = countryNewAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        this.languageNewAppSetting = languageNewAppSetting;
    }

    /**
     * Builds the topics in display order from string resources, so the fragment must be attached
     * for getString to work. Only the first entry, give_feedback_rate_app, is built with the extra
     * true argument; the other five use the one-argument constructor.
     */
    private ArrayList<FeedbackOption> getAllFeedbackOptions() {
        ArrayList<FeedbackOption> allOptions = new ArrayList<>();
        allOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_rate_app), true));
        allOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_product_information)));
        allOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_return_and_refunds)));
        allOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_delivery_and_orders)));
        allOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_problem_with_the_app)));
        allOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_general_feedback)));
        return allOptions;
    }

    /**
     * In legacy mode an object is read from the old store and its ISO code taken; otherwise the
     * new store returns the country string directly.
     */
    private String getCountryFromAppSetting() {
        if (LegacyApiUtils.useLegacyApi()) {
            return countryOldAppSetting.get().getCountryIso();
        }
        return countryNewAppSetting.get();
    }

    /**
     * Returns the stored language ISO code; in the new-API branch a missing language yields null,
     * which the email builder turns into an empty display name.
     */
    private String getLanguageFromAppSetting() {
        if (LegacyApiUtils.useLegacyApi()) {
            Language language = languageOldAppSetting.get();
            return language.iso;
        } else {
            com.dranelix.persistence.database.room.entity.Language language = languageNewAppSetting.get();
            return language != null ? language.getIso() : null;
        }
    }

    /**
     * Builds a send intent addressed to the feedback address and opens it through a chooser. The
     * subject joins the app name, the Android-app label and the topic, so a topic X gives "<app
     * name> <label> - X".
     */
    private void startFeedbackEmailIntent(String dataString) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{fragment.getString(R.string.feedback_email_address)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                fragment.getString(R.string.app_name)
                        + " "
                        + fragment.getString(R.string.feedback_email_android_app)
                        + " - " + dataString);
        // Stays empty when no language is stored, so the body template still gets a value.
        // Otherwise the ISO code is shown in its own language through
        // Locale.getDisplayLanguage(locale), for example "de" becomes "Deutsch".
        String languageDisplayLanguage = "";
        String language = getLanguageFromAppSetting();
        if (language != null) {
            Locale locale = new Locale(language);
            languageDisplayLanguage = locale.getDisplayLanguage(locale);
        }
        // The country goes into the body as its raw ISO code, while the language goes in as the
        // display name worked out above.
        emailIntent.putExtra(Intent.EXTRA_TEXT, fragment.getEmailBodyTemplate(getCountryFromAppSetting(), languageDisplayLanguage));
        fragment.startActivity(Intent.createChooser(emailIntent, fragment.getString(R.string.give_feedback_dialog_title)));
    }

    /**
     * Call this only while the fragment is attached, since the adapter takes
     * fragment.getActivity() and the topic strings come from resources.
     */
    public void prepareListView(ListView listView) {
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter(fragment.getActivity(), getAllFeedbackOptions());
        listView.setAdapter(feedbackAdapter);

        // Position i indexes the same list that was handed to the adapter. Disabled rows and
        // positions with no option are ignored. The rating entry goes to ApplicationUtils.rateApp
        // through requireActivity, which throws if the fragment is detached; every other entry
        // starts the email chooser with its display name as the subject topic.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            FeedbackOption feedbackOption = feedbackAdapter.getPojo(i);
            if (view.isEnabled() && feedbackOption != null) {
                if (feedbackOption.isRateApp()) {
                    ApplicationUtils.rateApp(fragment.requireActivity());
                } else {
                    startFeedbackEmailIntent(feedbackOption.getDisplayName());
                }
            }
        });
    }

    /**
     * Keeps the setting stores shared across presenters so that create only has to bind a
     * fragment; connectivityStateFlow comes from the base Factory.
     */
    public static class Factory extends BasePresenter.Factory<FeedbackFragment, FeedbackPresenter> {
        private final CountryNewAppSetting countryNewAppSetting;
        private final CountryOldAppSetting countryOldAppSetting;
        private final LanguageNewAppSetting languageNewAppSetting;
        private final LanguageOldAppSetting languageOldAppSetting;

        public Factory(ConnectivityStateFlow connectivityStateFlow, CountryOldAppSetting countryOldAppSetting, CountryNewAppSetting countryNewAppSetting, LanguageOldAppSetting languageOldAppSetting, LanguageNewAppSetting languageNewAppSetting) {
            super(connectivityStateFlow);
            this.countryOldAppSetting = countryOldAppSetting;
            this.countryNewAppSetting = countryNewAppSetting;
            this.languageOldAppSetting = languageOldAppSetting;
            this.languageNewAppSetting = languageNewAppSetting;
        }

        @Override
        public FeedbackPresenter create(FeedbackFragment fragment) {
            return new FeedbackPresenter(fragment, connectivityStateFlow, countryOldAppSetting, countryNewAppSetting, languageOldAppSetting, languageNewAppSetting);
        }
    }
}
