/*
 * Shows a captcha challenge inside an AlertDialog and reports the outcome to whoever opened it.
 * onCreateDialog puts the base class's layout view into the dialog and asks the presenter to set
 * up a challenge. It hands the presenter a callback that loads each received captcha into
 * naptchaView, and that passes on the token and closes the dialog once a solution is verified. The
 * OK and Cancel handlers are attached only in onShow, after the buttons exist. Results go to the
 * target fragment when it implements NaptchaEvents, and otherwise to the listener set through
 * setActivityListener.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.NaptchaDialogPresenter;
import com.dranelix.android.apps.ui.view.NaptchaEvents;
import com.dranelix.android.apps.ui.view.NaptchaStateEvents;
import com.dranelix.android.base.ui.view.NaptchaView;
import com.dranelix.android.apps.utils.ViewUtils;
import com.obrario.sdk.captcha.model.Captcha;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog fragment that displays a captcha challenge.
 */
public class NaptchaDialogFragment extends BaseDialogFragment<NaptchaDialogFragment, NaptchaDialogPresenter, NaptchaDialogPresenter.Factory> {
    /**
     * Passed as the result code to the target fragment's onActivityResult when a challenge is
     * verified, with no Intent data attached.
     */
    public static final int NAPTCHA_RESULT_CODE = 1;

    @BindView(R.id.fragment_dialog_naptcha_view)
    NaptchaView naptchaView;
    @BindView(R.id.dialog_naptcha_progress)
    ProgressBar progressBar;


    @Inject
    NaptchaDialogPresenter.Factory presenterFactory;
    /**
     * Fallback receiver of results, used only when the target fragment does not take them; cleared
     * in onDestroy.
     */
    private NaptchaEvents activityListener;

    @Override
    protected NaptchaDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    /**
     * Injection runs before init(), so presenterFactory is already set when init() runs.
     */
    public NaptchaDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    public static NaptchaDialogFragment newInstance() {
        NaptchaDialogFragment fragment = new NaptchaDialogFragment();
        return fragment;
    }

    public void setActivityListener(NaptchaEvents activityListener) {
        this.activityListener = activityListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_naptcha;
    }

    /**
     * Returning null keeps the fragment from adding a content view of its own; the layout is
     * instead obtained in onCreateDialog and placed in the AlertDialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(root);

        // Both buttons get null listeners here and are rewired in onShow, so a click does not
        // close the dialog through the builder's default handling.
        builder.setTitle(null)
                .setPositiveButton(getString(R.string.button_ok), null)
                .setNegativeButton(getString(R.string.button_cancel), null);

        presenter.setupChallenge(new NaptchaStateEvents() {
            @Override
            public void onNaptchaReceived(@NotNull Captcha captcha) {
                naptchaView.newCaptchaReceived(captcha);
                // Returns null because the refresh callback expects a value back; the refresh
                // itself is left to the presenter.
                naptchaView.setRefreshAction(() -> {
                    presenter.refreshChallenge();
                    return null;
                });
            }

            @Override
            public void onChallengeVerified(@NotNull String token) {
                // The target fragment is told twice, in this order: first through onActivityResult
                // with the request code it registered, then through its own onChallengeVerified
                // with the token.
                if (getTargetFragment() instanceof NaptchaEvents) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), NAPTCHA_RESULT_CODE, null);
                    ((NaptchaEvents) getTargetFragment()).onChallengeVerified(token);
                } else if (activityListener != null) {
                    activityListener.onChallengeVerified(token);
                }
                // The dialog closes after each verification, whether or not a receiver was found.
                dismiss();
            }

            @Override
            public void onChallengeFailed() {
            }
        });

        alertDialog = builder.create();
        // An AlertDialog's buttons can only be fetched once it is shown, so wiring them is
        // deferred to onShow.
        alertDialog.setOnShowListener(this::onShow);

        onProgressStart();
        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title view is looked up on resume because it exists only inside the built dialog.
        ViewUtils.setTextViewCustomFont((TextView) alertDialog.findViewById(R.id.alertTitle));
    }

    @Override
    public void onDestroy() {
        // Dropping the listener stops the fragment from keeping a reference to its host after
        // destruction.
        this.activityListener = null;
        super.onDestroy();
    }

    /**
     * Swaps the challenge view for the spinner while the presenter works; hideProgress does the
     * reverse.
     */
    @Override
    public void showProgress() {
        onProgressStart();
        progressBar.setVisibility(View.VISIBLE);
        naptchaView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        onProgressFinish();
        progressBar.setVisibility(View.GONE);
        naptchaView.setVisibility(View.VISIBLE);
    }

    private void onShow(DialogInterface dialogInterface) {
        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

        // Setting the button's own click listener replaces the default handler, so OK does not
        // close the dialog; it stays open until onChallengeVerified calls dismiss().
        button.setOnClickListener(view -> {
            if (presenter != null) {
                // The current token and the typed solution are both read from naptchaView at click
                // time; a null presenter makes the click do nothing.
                presenter.submitNaptchaSolution(naptchaView.getCaptchaCurrentToken(), naptchaView.getCaptchaSolution());
            }
        });

        button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        button.setOnClickListener(view -> {
            dismiss();
            // Cancel closes the dialog first, then reports failure; a target fragment that is
            // being removed is passed over in favour of the activity listener.
            if (getTargetFragment() != null && !getTargetFragment().isRemoving() && getTargetFragment() instanceof NaptchaEvents) {
                ((NaptchaEvents) getTargetFragment()).onChallengeFailed();
            } else if (activityListener != null) {
                activityListener.onChallengeFailed();
            }
        });
    }


}
