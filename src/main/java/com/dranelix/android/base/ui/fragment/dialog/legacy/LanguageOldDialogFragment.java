/*
 * Dialog for picking an app language from a list and applying it through a presenter, then
 * restarting the app. onCreateDialog inflates the layout through the base class and wraps it in an
 * untitled AlertDialog. Each time the fragment resumes, onResume hands the RecyclerView to the
 * presenter to fill. The positive button asks the presenter to submit, and the presenter drives
 * the view back through showProgress, hideProgress, showError and onSuccess. The view fields and
 * button clicks are wired by LanguageOldDialogFragment_ViewBinding.
 */
package com.dranelix.android.base.ui.fragment.dialog.legacy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.presenter.dialog.legacy.LanguageOldDialogPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.api.client.core.env.Language;

import javax.inject.Inject;

public class LanguageOldDialogFragment extends BaseDialogFragment<LanguageOldDialogFragment, LanguageOldDialogPresenter, LanguageOldDialogPresenter.Factory> implements ObservableUi<Language> {

    /**
     * Tag under which this dialog is added to and found in a fragment manager.
     */
    public static String CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG = "CHANGE_LANGUAGE_DIALOG_FRAGMENT_TAG";

    @Inject LanguageOldDialogPresenter.Factory presenterFactory;

    @BindView(R.id.dialog_language_recyclerview) RecyclerView recyclerView;
    @BindView(R.id.dialog_language_progress) ProgressBar progressBar;
    @BindView(R.id.dialog_language_confirmation) LinearLayout confirmationLayout;
    @BindView(R.id.dialog_language_confirmation_text) TextView confirmationTextView;
    @BindView(R.id.view_dialog_buttons_positive) Button dialogPositiveButton;

    /**
     * Set to true once the language change succeeds.
     */
    private boolean actionCompleted;

    @Override
    protected LanguageOldDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    /**
     * Injection runs before init(), so anything init() reads from the injected fields is already
     * set.
     */
    public LanguageOldDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    public static LanguageOldDialogFragment newInstance() {
        Bundle args = new Bundle();

        LanguageOldDialogFragment fragment = new LanguageOldDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_language;
    }

    // The view is inflated in onCreateDialog instead.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflates with a null parent so the view belongs to the AlertDialog rather than to any
        // container.
        View dialogView = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
        alertBuilder.setView(dialogView);
        alertBuilder.setTitle(null);

        // The dialog is kept in the inherited alertDialog field as well as being returned to the
        // framework.
        alertDialog = alertBuilder.create();

        return alertDialog;
    }

    /**
     * While a request runs, only the spinner is visible; the list and the confirmation area are
     * both hidden.
     */
    @Override
    public void showProgress() {
        onProgressStart();
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        confirmationLayout.setVisibility(View.GONE);
    }

    /**
     * After a request ends, the list stays hidden and the confirmation area is shown with the
     * positive button relabelled as retry, so a second positive click submits again.
     */
    @Override
    public void hideProgress() {
        onProgressFinish();
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.VISIBLE);
        dialogPositiveButton.setText(getString(R.string.button_retry));
    }

    /**
     * hideProgress runs first so the confirmation area is visible before the message is placed in
     * it.
     */
    public void showError(String customError) {
        hideProgress();
        confirmationTextView.setText(customError);
    }

    /**
     * Dismisses the dialog and then restarts the app with the current activity, which must still
     * be attached at this point.
     */
    public void onSuccess() {
        actionCompleted = true;
        dismiss();
        ApplicationUtils.restartApp(getActivity());
    }

    @Override
    public UiFlow getUiFlow() {
        return presenter.getUiFlow();
    }

    /**
     * LanguageOldDialogFragment_ViewBinding attaches this handler to view_dialog_buttons_neutral.
     */
    @OnClick
    public void onNegativeButtonClick() {
        dismiss();
    }

    @OnClick(R.id.view_dialog_buttons_positive)
    public void onPositiveButtonClick() {
        presenter.submit();
    }

    /**
     * This runs after super.onResume and on every resume, so the presenter sets up the list again
     * each time the dialog comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.prepareRecyclerView(recyclerView);
    }

}
