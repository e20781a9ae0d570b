/*
 * ButterKnife binder that finds the fragment's recycler view and progress bar by id in the
 * inflated view and assigns them to its public fields, then clears both on unbind.
 */
package com.dranelix.android.apps.ui.fragment.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranelix.android.apps.R;

public class CardsModuleFragment$$ViewBinder<T extends CardsModuleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent and names the field in its error message.
        view = finder.findRequiredView(source, R.id.fragment_cards_list_recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.fragment_cards_list_recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.fragment_cards_list_progress_bar, "field 'progressBar'");
        target.progressBar = view;
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.progressBar = null;
    }
}
