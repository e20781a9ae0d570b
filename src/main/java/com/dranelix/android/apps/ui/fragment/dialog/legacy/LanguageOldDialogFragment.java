/*
 * Shows a language picker inside an AlertDialog and leaves list setup and submission to a
 * LanguageOldDialogPresenter built from the injected factory. The constructor injects dependencies
 * before init(), onCreateDialog wraps the base class's view in the dialog, and onResume hands the
 * RecyclerView to the presenter. The buttons submit or dismiss and send analytics events. The
 * presenter then drives the progress, error and success callbacks. On success the dialog marks the
 * action completed, dismisses and restarts the app, which keeps onDismiss from reporting a
 * cancellation.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.apps.ui.flow.base.UiFlow;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.LanguageOldDialogPresenter;
import com.dranelix.android.apps.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.api.client.core.env.Language;

import javax.inject.Inject;

public class LanguageOldDialogFragment extends BaseDialogFragment<LanguageOldDialogFragment, LanguageOldDialogPresenter, LanguageOldDialogPresenter.Factory>
        implements ObservableUi<Language> {

    //region Constants
    public static String CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG = "CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG";
    //endregion


    //region Variables
    @Inject LanguageOldDialogPresenter.Factory presenterFactory;

    /**
     * These view fields are filled by view binding and are non-null only while the layout from
     * getLayoutId() is bound.
     */
    @BindView(R.id.dialog_language_recyclerview) RecyclerView recyclerView;
    @BindView(R.id.dialog_language_border) View listViewBorder;
    @BindView(R.id.dialog_language_progress) ProgressBar progressBar;
    @BindView(R.id.dialog_language_confirmation) LinearLayout confirmationLayout;
    @BindView(R.id.dialog_language_confirmation_text) TextView confirmationTextView;

    /**
     * Its label changes to the retry text as soon as hideProgress() runs.
     */
    @BindView(R.id.view_dialog_buttons_positive) Button dialogPositiveButton;

    /**
     * Set only in onSuccess(); while it is false, a dismissal counts as a canceled change for
     * analytics.
     */
    private boolean actionCompleted;
    //endregion

    //region Constructor
    public LanguageOldDialogFragment() {
        // Injection runs before init(), so presenterFactory is already set for anything init()
        // does.
        NapApplication.getComponent().inject(this);

        init();
    }
    //endregion

    //region Static Constructor
    public static LanguageOldDialogFragment newInstance() {
        Bundle args = new Bundle();
        LanguageOldDialogFragment fragment = new LanguageOldDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }
    //endregion


    @Override
    protected LanguageOldDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public UiFlow getUiFlow() {
        return presenter.getUiFlow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_language;
    }

    //region Callbacks
    @OnClick(R.id.view_dialog_buttons_positive)
    public void onPositiveButtonClick() {
        // The presenter performs the change and reports progress, error and success back through
        // the UI methods below. The cast assumes the host activity is a BaseActionBarActivity.
        presenter.submit();

        BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Language change - change button selected");
    }

    @OnClick(R.id.view_dialog_buttons_neutral)
    public void onNegativeButtonClick() {
        // Dismissing here also triggers onDismiss. Because actionCompleted is still false,
        // onDismiss may send its own cancel event when sendAnalytics is set.
        dismiss();

        BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Language change - cancel button selected");
    }
    //endregion


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null keeps DialogFragment from using this as its content view; onCreateDialog
        // places the layout in the AlertDialog instead.
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The root view comes from the base class's onCreateView with a null parent, because the
        // AlertDialog hosts it rather than a container.
        View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(root);
        builder.setTitle(null);

        // Stored in the base class's alertDialog field as well as returned.
        this.alertDialog = builder.create();
        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the presenter prepares the list again each time the dialog
        // returns to the foreground.
        presenter.prepareRecyclerView(recyclerView);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The cancel event is sent only when no change succeeded, sendAnalytics is on, and the
        // activity exists and is not finishing. A successful change or a closing activity
        // therefore sends nothing.
        if (!actionCompleted && sendAnalytics && getActivity() != null && !getActivity().isFinishing()) {
            BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Language change - change canceled");
        }

        super.onDismiss(dialog);
    }

    //region UI
    @Override
    public void showProgress() {
        // Shows only the spinner; the list, border and confirmation panel stay hidden while the
        // work runs.
        onProgressStart();

        recyclerView.setVisibility(View.GONE);
        listViewBorder.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        confirmationLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        onProgressFinish();

        // Ending progress does not bring the list back. It switches to the confirmation panel and
        // relabels the positive button as retry, so another press calls submit() again.
        recyclerView.setVisibility(View.GONE);
        listViewBorder.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.VISIBLE);
        dialogPositiveButton.setText(getString(R.string.button_retry));
    }

    public void showError(String errorText) {
        // Reuses hideProgress() to show the panel and the retry button, then writes the message
        // into the panel.
        hideProgress();

        this.confirmationTextView.setText(errorText);
    }
    //endregion


    //region Observable

    public void onSuccess() {
        // Set before dismiss() so that onDismiss sees the change as completed and skips the cancel
        // event.
        actionCompleted = true;

        dismiss();
        ApplicationUtils.restartApp(getActivity());
    }
    //endregion
}
