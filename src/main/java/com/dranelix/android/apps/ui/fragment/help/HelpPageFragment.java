/*
 * Shows one help page. newInstance stores the page title and raw contents in the fragment
 * arguments, and onCreate injects the presenter factory. Once the view exists, the presenter
 * receives the options spinner and edit text and prepares the contents into the text view. The
 * title is read back from the arguments on demand. onDataLoading and onDataLoaded swap the content
 * view and the progress bar while contents load.
 */
package com.dranelix.android.apps.ui.fragment.help;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.actinarium.aligned.TextView;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.help.HelpPagePresenter;
import com.dranelix.android.base.utils.ViewType;

import javax.inject.Inject;

public class HelpPageFragment extends BaseFragment<HelpPageFragment, HelpPagePresenter, HelpPagePresenter.Factory> {

    /**
     * Argument keys written by newInstance and read through getArguments() in getTitle and
     * onViewCreated, so the fragment has to be created through newInstance for those reads to find
     * a bundle.
     */
    private static final String TITLE = "TITLE";
    private static final String CONTENTS = "CONTENTS";

    @Inject
    HelpPagePresenter.Factory presenterFactory;

    @BindView(R.id.help_content_html)
    TextView contentTextView;
    @BindView(R.id.help_options_spinner)
    Spinner optionsSpinner;
    @BindView(R.id.help_options_edit_text)
    EditText optionEditText;
    @BindView(R.id.help_options_text_wrapper)
    TextInputLayout optionTextWrapper;
    @BindView(R.id.help_page_initial_progress_bar)
    View progressBar;

    public static HelpPageFragment newInstance(String titleText, String contents) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, titleText);
        bundle.putString(CONTENTS, contents);
        HelpPageFragment fragment = new HelpPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before init(), so presenterFactory is already set when that setup runs.
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.setupViews(optionsSpinner, optionEditText);
        // The contents string is passed raw to the presenter, which decides how to render it into
        // contentTextView.
        String contents = getArguments().getString(CONTENTS);
        presenter.prepareContents(contentTextView, contents);
    }

    @Override
    protected HelpPagePresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_page;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.HELP;
    }

    @Override
    public String getTitle() {
        return getArguments().getString(TITLE);
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // The conditional has type Boolean, so null is returned as is rather than unboxed: the
        // result is false when the fragment stands alone and null when it is nested in a parent
        // fragment.
        return getParentFragment() == null ? false : null;
    }

    /**
     * Touches bound views, so it is only usable between view creation and unbinding.
     */
    public void onDataLoading() {
        contentTextView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onDataLoaded() {
        contentTextView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
