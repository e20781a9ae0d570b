/*
 * ButterKnife binder for the feedback dialog. bind finds the ListView by id, failing if it is
 * absent, and stores it in the fragment's listView field; unbind clears that field so the fragment
 * keeps no stale view.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dranelix.android.apps.R;

public class GiveFeedbackDialogFragment$$ViewBinder<T extends GiveFeedbackDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_give_feedback_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.dialog_give_feedback_listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
