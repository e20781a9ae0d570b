/*
 * Shows the notification settings list in an AlertDialog with Save and Cancel buttons.
 * onCreateDialog places the base class's layout view in the dialog. onResume has the presenter
 * fill the list view each time the fragment resumes. onShow wires Save to save through the
 * presenter, close the dialog and refresh notification state, while Cancel keeps the builder's
 * default and only closes the dialog.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.notifications.local.AbandonedBagManager;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.NotificationSettingsDialogPresenter;
import com.dranelix.android.base.utils.NotificationUtils;

import javax.inject.Inject;

public class NotificationSettingsDialogFragment extends BaseDialogFragment<NotificationSettingsDialogFragment, NotificationSettingsDialogPresenter, NotificationSettingsDialogPresenter.Factory> {

    /**
     * Injection runs before init(), so presenterFactory is already set when init() runs.
     */
    public NotificationSettingsDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    public static NotificationSettingsDialogFragment newInstance() {
        // An empty Bundle is attached, so getArguments() is not null for this fragment.
        Bundle args = new Bundle();
        NotificationSettingsDialogFragment fragment = new NotificationSettingsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static String NOTIFICATION_SETTINGS_DIALOG_FRAGMENT_TAG = "NOTIFICATION_SETTINGS_DIALOG_FRAGMENT_TAG";

    @BindView(R.id.dialog_notification_settings_listview)
    ListView listView;

    @Inject
    NotificationSettingsDialogPresenter.Factory presenterFactory;

    @Override
    protected NotificationSettingsDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_notification_settings;
    }

    /**
     * Returning null keeps the fragment from adding its own content view; the layout is placed in
     * the AlertDialog in onCreateDialog instead.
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

        builder.setTitle(null);
        // Save gets a null listener here and its real handler in onShow; Cancel keeps the default,
        // which closes the dialog.
        builder.setPositiveButton(getString(R.string.button_save), null);
        builder.setNegativeButton(getString(R.string.button_cancel), null);

        alertDialog = builder.create();
        // Buttons exist only once the dialog is shown, so Save is wired in onShow.
        alertDialog.setOnShowListener(this::onShow);

        return alertDialog;
    }


    private void onShow(DialogInterface dialog) {
        Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Setting the button's own click listener replaces the default handler, so this handler
        // closes the dialog itself after the presenter saves.
        button.setOnClickListener(view -> {
                presenter.onSaveButtonClick();
                alertDialog.dismiss();
                // Both refresh calls run after onSaveButtonClick returns and after the dialog is
                // dismissed.
                NotificationUtils.getInstance().updateNotificationPreferences();
                AbandonedBagManager.updateAbandonedBagManager();
        });
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the base class's onResume.
        presenter.prepareListView(listView);

    }

    /**
     * Closes the dialog through the fragment's dismiss().
     */
    public void onSuccess() {
        dismiss();
    }
}
