/*
 * Dialog that asks the user to install a scan app and offers to open its store listing. The open
 * button first tries the store app's view intent and, if no activity handles it, falls back to the
 * store web URL, logging which path ran. It then marks the action completed, dismisses the dialog
 * and logs the install choice. The actionCompleted flag lets onDismiss tell a completed action
 * from a cancel, so only dismissals without it are logged as cancels.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.utils.AnalyticsUtils;

public class InstallPorterScanDialogFragment extends DialogFragment {
    public static String INSTALL_PORTER_SCAN_FRAGMENT_TAG = "INSTALL_PORTER_SCAN_FRAGMENT_TAG";

    private boolean actionCompleted;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.install_porter_scan_title);
        builder.setMessage(R.string.install_porter_scan_message);

        builder.setPositiveButton(R.string.button_open, (dialog, whichButton) -> {

            // The same parameter fills both the app URI and the web URL format strings.
            String params = getString(R.string.play_store_scan_app_parameter);

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_app, params))));

                /*
                 * ANALYTICS
                 */

                BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
                AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - scan redirected to play store app");

            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_url, params))));

                /*
                 * ANALYTICS
                 */

                BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
                AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Nav Drawer - scan redirected to play store web");
            }

            // Set before dismiss so that onDismiss, which runs after the dismissal, skips the
            // cancel event.
            actionCompleted = true;

            dismiss();

            /*
             * ANALYTICS
             */

            BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Install Scan PORTER - install button selected");
        });

        // Cancel sets no flag, so onDismiss logs it as a cancel.
        builder.setNegativeButton(R.string.button_cancel, (dialog, which) -> dismiss());

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        /*
         * ANALYTICS
         */
        if (!actionCompleted && getActivity() != null && !getActivity().isFinishing()) {
            // Reached for the cancel button and for any other dismissal without a completed
            // action, such as a back press, while the activity is still running.
            BaseShoppingActivity activity = (BaseShoppingActivity) getActivity();
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Install Scan PORTER - cancel button selected");
        }

        super.onDismiss(dialog);
    }

    /**
     * Lets other code close the dialog as completed, so no cancel event is logged.
     */
    public void onSuccess() {
        actionCompleted = true;
        dismiss();
    }
}
