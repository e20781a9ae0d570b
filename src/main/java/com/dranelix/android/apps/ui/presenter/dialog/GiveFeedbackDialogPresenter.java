/*
 * Drives a feedback dialog fragment. It builds six fixed feedback options, binds them to a
 * ListView and acts on a click. For an enabled row it closes the host activity's drawers and then
 * either opens app rating or launches an email chooser for the chosen topic. It then reports
 * success to the fragment. The nested Factory creates one presenter per fragment, passing along
 * the shared exception handler and connectivity flow.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.adapter.feedback.FeedbackAdapter;
import com.dranelix.android.base.ui.adapter.feedback.FeedbackOption;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.dialog.GiveFeedbackDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.utils.ApplicationUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class GiveFeedbackDialogPresenter extends BasePresenter<GiveFeedbackDialogFragment> {

    /**
     * Package-private, so outside this package presenters come from Factory.create.
     */
    GiveFeedbackDialogPresenter(GiveFeedbackDialogFragment fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
    }

    private ArrayList<FeedbackOption> getAllFeedbackOptions() {
        ArrayList<FeedbackOption> feedbackOptions = new ArrayList<>();
        // Only this option is built with the extra true argument, and the click handler branches
        // on isRateApp.
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_rate_app), true));
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_product_information)));
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_return_and_refunds)));
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_delivery_and_orders)));
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_problem_with_the_app)));
        feedbackOptions.add(new FeedbackOption(fragment.getString(R.string.give_feedback_general_feedback)));
        // A new list is built on each call, and its order fixes the row positions; position 0 is
        // the rating option.
        return feedbackOptions;
    }

    public void prepareListView(ListView listView) {
        // The anonymous listener below captures this adapter so it can map a clicked position back
        // to its option.
        FeedbackAdapter adapter = new FeedbackAdapter(fragment.getActivity(), getAllFeedbackOptions());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                onFeedbackOptionClick(adapter, parent, view, position, id);
            }
        });
    }

    final void onFeedbackOptionClick(FeedbackAdapter adapter, AdapterView parent, View view, int position, long id) {
        // The position indexes the options in build order, so position 2 gives the returns and
        // refunds option.
        FeedbackOption feedbackOption = adapter.getPojo(position);
        // A click on a disabled row does nothing at all: no drawer close, no action and no
        // onSuccess.
        if (view.isEnabled()) {
            // The cast requires the fragment's host activity to be a BaseShoppingActivity.
            BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
            activity.closeDrawers();
            if (feedbackOption.isRateApp()) {
                ApplicationUtils.rateApp(fragment.getContext());
            } else {
                startFeedbackEmailIntent(feedbackOption.getDisplayName());
            }
            // Runs after either branch, so rating and email both end the dialog flow the same way.
            fragment.onSuccess();
        }
    }

    private void startFeedbackEmailIntent(String feedbackOptionName) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{fragment.getString(R.string.feedback_email_address)});
        // The subject joins the app name string, a space, the Android-app email string, " - " and
        // the option's display name.
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name) + " " + fragment.getString(R.string.feedback_email_android_app) + " - " + feedbackOptionName);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, fragment.getEmailBodyTemplate());
        // A chooser titled with the dialog title string lets the user pick the app that sends the
        // email.
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.give_feedback_dialog_title)));
    }

    /**
     * Holds the exception handler and connectivity flow once and hands them to every presenter it
     * creates.
     */
    public static class Factory extends BasePresenter.Factory<GiveFeedbackDialogFragment, GiveFeedbackDialogPresenter> {

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
        }

        @Override
        public GiveFeedbackDialogPresenter create(GiveFeedbackDialogFragment view) {
            // Each call returns a new presenter bound to the given fragment.
            return new GiveFeedbackDialogPresenter(view, uncaughtExceptionHandler, connectivityStateFlow);
        }
    }
}
