/*
 * Drives the feedback dialog. prepareListView fills a ListView with six fixed options and handles
 * taps on them. A rate-app option goes to ApplicationUtils.rateApp, and every other option opens
 * an email chooser. The email's subject names the chosen option, and its body comes from the
 * fragment's template, filled with the country and language read from either the legacy or the new
 * settings. The nested Factory carries the four setting objects so that Dagger can build the
 * Factory once and create a presenter for each FeedbackFragment.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import android.content.Intent;
import android.widget.ListView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.adapter.feedback.FeedbackAdapter;
import com.dranelix.android.apps.ui.adapter.feedback.FeedbackOption;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.dialog.FeedbackFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.LegacyApiUtils;
import com.dranelix.api.client.core.env.Language;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<FeedbackFragment> {

    /**
     * The legacy and new settings are both held because LegacyApiUtils.useLegacyApi() chooses
     * between them on each read.
     */
    private final CountryOldAppSetting countryOldAppSetting;
    private final CountryNewAppSetting countryNewAppSetting;
    private final LanguageOldAppSetting languageOldAppSetting;
    private final LanguageNewAppSetting languageNewAppSetting;

    FeedbackPresenter(FeedbackFragment view,
                      Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                      ConnectivityStateFlow networkStateFlow,
                      CountryOldAppSetting countryOldAppSetting,
                      CountryNewAppSetting countryNewAppSetting,
                      LanguageOldAppSetting languageOldAppSetting,
                      LanguageNewAppSetting languageNewAppSetting) {
        super(view, uncaughtExceptionHandler, networkStateFlow);
        this.countryOldAppSetting = countryOldAppSetting;
        this.countryNewAppSetting = countryNewAppSetting;
        this.languageOldAppSetting = languageOldAppSetting;
        this.languageNewAppSetting = languageNewAppSetting;
    }

    /**
     * Builds a new list on each call, with labels read from string resources through the inherited
     * fragment, so the labels follow the current locale.
     */
    private ArrayList<FeedbackOption> getAllFeedbackOptions(){
        ArrayList<FeedbackOption> feedbackOptions = new ArrayList<>();
        // Only this first entry is built with the extra true argument. The click handler checks
        // isRateApp() on each entry to decide between rating the app and opening email.
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_rate_app), true));
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_product_information)));
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_return_and_refunds)));
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_delivery_and_orders)));
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_problem_with_the_app)));
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_general_feedback)));
        return feedbackOptions;
    }

    /**
     * The adapter is local but the click listener captures it, so taps always resolve against the
     * same list that was bound here.
     */
    public void prepareListView(ListView listView){
        FeedbackAdapter adapter = new FeedbackAdapter(fragment.getActivity(), getAllFeedbackOptions());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            FeedbackOption feedbackOption = adapter.getPojo(position);
            // Taps on disabled rows are ignored, and so are positions where getPojo returns null.
            if (view.isEnabled() && feedbackOption != null) {
                if(feedbackOption.isRateApp()){
                    ApplicationUtils.rateApp(fragment.getContext());
                } else {
                    startFeedbackEmailIntent(feedbackOption.getDisplayName());
                }
            }
        });
    }

    private void startFeedbackEmailIntent(String feedbackOptionName){
        // ACTION_SEND with a chooser lets the user pick which installed app sends the message.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("plain/text");

        // EXTRA_EMAIL takes an array of addresses; a single configured address is wrapped in a
        // one-element array.
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{fragment.getString(R.string.feedback_email_address)});
        // The subject is the app name, a space, the app-label string, " - ", then the option's
        // display name. For an option shown as "Delivery", the subject ends in " - Delivery".
        i.putExtra(Intent.EXTRA_SUBJECT,
                fragment.getString(R.string.app_name)+" "+
                        fragment.getString(R.string.feedback_email_android_app)+" - "+
                        feedbackOptionName);

        // The Locale is built from the ISO language code, and its display language is asked for in
        // that same language. For example, "fr" gives "français" rather than the English name.
        Locale locale = new Locale(getLanguageFromAppSetting());
        i.putExtra(Intent.EXTRA_TEXT, fragment.getEmailBodyTemplate(
                getCountryFromAppSetting(),
                locale.getDisplayLanguage(locale)));

        // startActivity returns without waiting for the user to choose, so the analytics event
        // below is recorded even if the chooser is dismissed.
        fragment.startActivity(Intent.createChooser(i, fragment.getString(R.string.give_feedback_dialog_title)));
        AnalyticsUtils.getInstance().trackCeddlEvent(fragment, "app feedback presented", "help", "app settings", "open native email app");
    }

    /**
     * The legacy flag is checked on each call. The legacy setting holds an object whose ISO code
     * is read; the new setting already holds the code as a string.
     */
    private String getCountryFromAppSetting() {
        if (LegacyApiUtils.useLegacyApi())
            return countryOldAppSetting.get().getCountryIso();
        else
            return countryNewAppSetting.get();
    }

    /**
     * On the legacy path the stored value is cast to Language and its iso field is read. The new
     * path calls getIso() on the stored value.
     */
    private String getLanguageFromAppSetting() {
        if (LegacyApiUtils.useLegacyApi())
            return ((Language) languageOldAppSetting.get()).iso;
        else
            return languageNewAppSetting.get().getIso();
    }

    /**
     * Holds the dependencies that do not depend on the view, so that one Factory can create a
     * presenter for each fragment instance.
     */
    public static class Factory extends BasePresenter.Factory<FeedbackFragment, FeedbackPresenter> {
        private final CountryOldAppSetting countryOldAppSetting;
        private final CountryNewAppSetting countryNewAppSetting;
        private final LanguageOldAppSetting languageOldAppSetting;
        private final LanguageNewAppSetting languageNewAppSetting;

        /**
         * This is the constructor that FeedbackPresenter_Factory_Factory calls. The handler and
         * connectivity flow go to the base factory, and create() reads them back from its
         * inherited fields.
         */
        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow networkStateFlow,
                       CountryOldAppSetting countryOldAppSetting,
                       CountryNewAppSetting countryNewAppSetting,
                       LanguageOldAppSetting languageOldAppSetting,
                       LanguageNewAppSetting languageNewAppSetting) {
            super(uncaughtExceptionHandler, networkStateFlow);
            this.countryOldAppSetting = countryOldAppSetting;
            this.countryNewAppSetting = countryNewAppSetting;
            this.languageOldAppSetting = languageOldAppSetting;
            this.languageNewAppSetting = languageNewAppSetting;
        }

        @Override
        public FeedbackPresenter create(FeedbackFragment view){
            // Passes arguments in the order the package-private presenter constructor expects:
            // view, handler, flow, then country old/new and language old/new.
            return new FeedbackPresenter(view,
                    uncaughtExceptionHandler,
                    connectivityStateFlow,
                    countryOldAppSetting,
                    countryNewAppSetting,
                    languageOldAppSetting,
                    languageNewAppSetting);
        }
    }
}
