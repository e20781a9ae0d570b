/*
 * Shows a dialog that asks whether to open a URL in a browser. newInstance stores the URL in the
 * arguments under URL_KEY, and onCreateDialog reads it back when it builds the buttons. Confirming
 * builds an ACTION_VIEW intent and launches a chooser only if some activity resolves it. Both
 * confirming with a resolvable URL and cancelling finish the host activity.
 */
package com.dranelix.android.apps.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;

import com.dranelix.android.apps.R;

import java.util.List;

public class OpenInBrowserDialogFragment extends DialogFragment {

    private static final String URL_KEY = "URL_KEY";

    public static OpenInBrowserDialogFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);

        OpenInBrowserDialogFragment fragment = new OpenInBrowserDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getArguments() != null){
            // Copies the URL into the saved state so that it stays available even if the arguments
            // are not.
            outState.putString(URL_KEY, getArguments().getString(URL_KEY));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final FragmentActivity activity = getActivity();
        final PackageManager packageManager = activity.getPackageManager();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (getArguments() != null) {
            // The arguments take precedence, so the saved state is read only when no arguments
            // were set.
            savedInstanceState = getArguments();
        }

        // When neither bundle exists, the dialog is built with no message and no buttons.
        if (savedInstanceState != null) {
            final Bundle b = savedInstanceState;
            builder.setMessage(R.string.open_in_browser).setPositiveButton(R.string.button_ok, (dialog, id) -> {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(b.getString(URL_KEY)));
                List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
                // If no activity can handle the URL, nothing is launched and the host activity
                // stays open.
                if (list.size() > 0) {
                    Intent chooser = Intent.createChooser(intent, "");
                    startActivity(chooser);
                    activity.finish();
                }
            }).setNegativeButton(R.string.button_cancel, (dialog, id) -> activity.finish());
        }
        return builder.create();
    }
}
