/*
 * Shows the user's saved payment cards in a list and opens a CardEditDialogFragment to add a card,
 * edit one or change the default card. Each time, this fragment, which implements
 * OnEditResultListener, is set as the dialog's target. A presenter built from the injected factory
 * prepares the RecyclerView and is asked for connectivity and for a reload. The load callbacks
 * onLoading, onLoaded and onLoadingError each show one of three areas at a time: the list wrapper,
 * the shared error/empty view or the progress bar. After a successful add or update, the fragment
 * goes back to the loading state and asks the presenter to fetch the wallet again.
 */
package com.dranelix.android.apps.ui.fragment.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.presenter.account.WalletPresenter;
import com.dranelix.android.apps.ui.view.BrandButton;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.OnEditResultListener;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ViewUtils;
import com.obrario.wcs.wallet.model.WalletItem;

import javax.inject.Inject;

public class WalletFragment extends BaseFragment<WalletFragment, WalletPresenter, WalletPresenter.Factory> implements OnEditResultListener {

    @BindView(R.id.payment_details_recycler_view_wrapper)
    View recyclerViewWrapper;
    @BindView(R.id.payment_details_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.wallet_fab)
    FloatingActionButton walletAddFab;
    @BindView(R.id.payment_details_progress_bar)
    View progressBar;

    //emptyView
    @BindView(R.id.view_error)
    View emptyView;
    /**
     * The error view ids come from com.dranelix.R, not this package's R. The view binding resolves them
     * the same way.
     */
    @BindView(com.dranelix.R.id.view_error_text_top)
    TextView errorTopText;
    @BindView(com.dranelix.R.id.view_error_text_bottom)
    TextView errorBottomText;
    @BindView(com.dranelix.R.id.view_error_button_bottom)
    BrandButton errorBottomButton;

    /**
     * Filled by injection in onCreate and handed to the base class through getPresenterFactory.
     */
    @Inject
    WalletPresenter.Factory presenterFactory;

    @Override
    protected WalletPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.ACCOUNT_WALLET;
    }

    @Override
    public String getTitle() {
        return getString(R.string.account_wallet);
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return null;
    }

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    /**
     * Bound to both the floating button and the button inside the empty view, so the empty-wallet
     * state offers the same add action; when offline, no dialog is created and only the connection
     * toast appears.
     */
    @OnClick({R.id.wallet_fab, com.dranelix.R.id.view_error_button_bottom})
    public void onWalletAddClick() {
        if (presenter.isConnected()) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            CardEditDialogFragment cardEditDialogFragment = CardEditDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            // Section 0 with no WALLET_ITEM key marks this as an add request; editCard(null)
            // builds the same arguments but skips the connectivity check.
            bundle.putInt(CardEditDialogFragment.SECTION, 0);
            cardEditDialogFragment.setArguments(bundle);
            // Request code 0 is used for add, edit and default updates alike, so the code alone
            // does not tell them apart.
            cardEditDialogFragment.setTargetFragment(this, 0);
            cardEditDialogFragment.show(fragmentTransaction, CardEditDialogFragment.CARD_EDIT_DIALOG_FRAGMENT_TAG);
        } else {
            connectionError();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NapApplication.getComponent().inject(this);

        // Injection comes first so that presenterFactory is assigned before init() runs.
        init();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter sets up the list itself; the error-view texts set here are only defaults
        // that onLoaded and onLoadingError overwrite.
        presenter.prepareRecyclerView(recyclerView);
        // The label goes into BrandButton's inner buttonText, not onto the button view itself.
        errorBottomButton.buttonText.setText(getString(R.string.account_wallet_add_card_button));
        errorBottomText.setText(getString(R.string.error_loading_data_bottom));
    }

    public void showToolbarProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike onWalletAddClick, this opens the dialog without checking connectivity first.
     */
    public void editCard(WalletItem walletItem) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        CardEditDialogFragment cardEditDialogFragment = CardEditDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        if (walletItem != null) {
            bundle.putSerializable(CardEditDialogFragment.WALLET_ITEM, walletItem);
        }
        bundle.putInt(CardEditDialogFragment.SECTION, 0);
        cardEditDialogFragment.setArguments(bundle);
        cardEditDialogFragment.setTargetFragment(this, 0);
        cardEditDialogFragment.show(fragmentTransaction, CardEditDialogFragment.CARD_EDIT_DIALOG_FRAGMENT_TAG);
    }

    public void updateDefaultCard(WalletItem walletItem) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        CardEditDialogFragment cardEditDialogFragment = CardEditDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        // UPDATE_DEFAULT is stored as a boxed Boolean through putSerializable; with a null item
        // neither key is set, and the dialog gets the same arguments as an add.
        if (walletItem != null) {
            bundle.putSerializable(CardEditDialogFragment.WALLET_ITEM, walletItem);
            bundle.putSerializable(CardEditDialogFragment.UPDATE_DEFAULT, true);

        }
        bundle.putInt(CardEditDialogFragment.SECTION, 0);
        cardEditDialogFragment.setArguments(bundle);
        cardEditDialogFragment.setTargetFragment(this, 0);
        cardEditDialogFragment.show(fragmentTransaction, CardEditDialogFragment.CARD_EDIT_DIALOG_FRAGMENT_TAG);
    }

    @Override
    public void onLoading() {
        super.onLoading();
        recyclerViewWrapper.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaded(boolean hasItems) {
        super.onLoaded(hasItems);
        // With no items, the error view is reused as the empty state: wallet-empty headline,
        // visible add button, bottom text hidden. With items these views are left as they are,
        // since the whole error view is hidden below.
        if (!hasItems) {
            errorTopText.setText(getString(R.string.account_wallet_empty_text_top));
            errorBottomButton.setVisibility(View.VISIBLE);
            errorBottomText.setVisibility(View.GONE);
        }
        // For example, hasItems false gives list GONE, empty view VISIBLE and progress GONE; true
        // gives the reverse for the first two.
        recyclerViewWrapper.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingError() {
        super.onLoadingError();
        errorTopText.setText(getString(R.string.account_wallet_offline));
        // onLoaded and onLoadingError each set the button and bottom-text visibility themselves,
        // because they share these views and a later call must undo what an earlier one showed.
        errorBottomButton.setVisibility(View.GONE);
        // When connected, the generic bottom message is shown; otherwise the same text that
        // onViewCreated set as the default.
        if (presenter.isConnected()) {
            errorBottomText.setText(getString(R.string.error_loading_data_bottom_generic));
        } else {
            errorBottomText.setText(getString(R.string.error_loading_data_bottom));
        }
        errorBottomText.setVisibility(View.VISIBLE);
        recyclerViewWrapper.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAddSuccess(String... optionalValues) {
        // optionalValues is ignored; the list switches to the progress state first so stale rows
        // stay hidden while presenter.getWallet() reloads.
        onLoading();
        presenter.getWallet();
        ApplicationUtils.showSnackbar(getView(), getString(R.string.account_card_created));
    }

    @Override
    public void onUpdateSuccess(String... optionalValues) {
        onLoading();
        presenter.getWallet();
        ApplicationUtils.showSnackbar(getView(), getString(R.string.account_card_updated));
    }

    @Override
    public void onUpdateError() {
        // Only a snackbar is shown; the list and visibility state stay as they were.
        ApplicationUtils.showSnackbar(getView(), getString(R.string.account_error));
    }

    @Override
    public void connectionError() {
        ViewUtils.showToast(getContext(), R.string.error_check_connection, 0);
    }
}
