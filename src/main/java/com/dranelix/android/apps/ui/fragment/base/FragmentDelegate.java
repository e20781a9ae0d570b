/*
 * Shared lifecycle helper for either a regular or a dialog fragment. Each lifecycle step is logged
 * under a per-instance caller tag and, where a presenter is given, forwarded to it. onCreateView
 * inflates the layout and binds the fragment's views to the new root. Toasts and a reusable
 * progress dialog are shown only while the fragment is added to an activity that is not finishing.
 */
package com.dranelix.android.apps.ui.fragment.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;

class FragmentDelegate {

    /**
     * Created on the first showDialog and reused afterwards; dismissDialog does not clear it, so
     * later calls update the same dialog.
     */
    protected ProgressDialog progressDialog;

    protected final Fragment baseFragment;

    protected final String caller;

    protected View rootView;

    public FragmentDelegate(BaseFragment fragment) {
        this.baseFragment = fragment;

        // Joins this delegate's and the fragment's toString with "$", so log lines can be traced
        // to one delegate and fragment pair.
        caller = this + "$" + fragment;
    }

    public FragmentDelegate(BaseDialogFragment fragment) {
        this.baseFragment = fragment;

        caller = this + "$" + fragment;
    }

    public void onCreate(Bundle savedInstanceState, BasePresenter presenter) {
        L.d(L.LogType.LIFECYCLE, caller, "onCreate");

        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    public View onCreateView(LayoutInflater inflater, int layoutResourceID, ViewGroup container) {
        L.d(L.LogType.LIFECYCLE, caller, "onCreateView");

        rootView = inflater.inflate(layoutResourceID, null);
        // Binding runs against the new root, so the fragment's bound view fields, and getRootView,
        // are valid only after this call.
        ButterKnife.bind(baseFragment, rootView);

        return rootView;
    }

    public void onActivityCreated(Bundle savedInstanceState, BasePresenter presenter) {
        L.d(L.LogType.LIFECYCLE, caller, "onActivityCreated");

        // Unlike onCreate and the state methods, this and onSaveInstanceState need a non-null
        // presenter.
        presenter.onActivityCreated(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState, BasePresenter presenter) {
        L.d(L.LogType.LIFECYCLE, caller, "onSaveInstanceState");

        presenter.onSaveInstanceState(outState);
    }

    public void onResume() {

    }

    public void onDestroyView() {
        L.d(L.LogType.LIFECYCLE, caller, "onDestroyView");
    }

    public void showToast(String message) {
        Activity activity = baseFragment.getActivity();
        // Skips the toast when there is no activity, the fragment is detached or not added, or the
        // activity is finishing.
        if (activity != null && !baseFragment.isDetached() && baseFragment.isAdded() && !activity.isFinishing()) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    public void onRestoreState(Bundle outState, BasePresenter presenter) {
        if (presenter != null) {
            presenter.onRestoreState(outState);
        }
    }

    public void onSaveState(Bundle outState, BasePresenter presenter) {
        if (presenter != null) {
            presenter.onSaveState(outState);
        }
    }

    public void showDialog(String message) {
        Activity activity = baseFragment.getActivity();
        if (activity != null && !baseFragment.isDetached() && baseFragment.isAdded() && !activity.isFinishing()) {
            if (progressDialog == null) {
                // ProgressDialog.show creates and displays an indeterminate dialog; the
                // setCancelable(true) call below then makes it cancelable on both paths.
                progressDialog = ProgressDialog.show(activity, null, message, true, false);
            } else {
                progressDialog.setMessage(message);
            }
            progressDialog.setCancelable(true);
            try {
                // Any exception from show is swallowed, so the dialog may simply not appear and
                // the caller is not told.
                progressDialog.show();
            } catch (Exception ignored) {}
        }
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            // Dismissal runs through ViewUtils.runOnUiThread with the fragment, and any exception
            // from dismiss is swallowed.
            ViewUtils.runOnUiThread(baseFragment, new Runnable() {
                @Override
                public void run() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    public View getRootView() {
        // Null until onCreateView has run.
        return rootView;
    }
}
