/*
 * Shows a vertical list of porter categories and reports the user's choice, or a cancel, to the
 * hosting activity as an activity result. The constructor builds the view-model delegate from
 * three producers that share one lazily resolved store owner, and that owner is this fragment.
 * getBinding reads the view binding through a delegate keyed by the descriptor held in
 * delegatedProperties. onViewCreated builds the list from the activity intent's SELECTED_CATEGORY
 * extra and hooks up the cancel button. applySelectedCategory turns a chosen category into a
 * result and then closes through close, which prefers the PorterFilterActivity host.
 */
package com.dranelix.android.apps.ui.fragment.porter.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.databinding.FragmentPorterFiltersBinding;
import com.dranelix.android.apps.ui.activity.PorterFilterActivity;
import com.dranelix.android.apps.ui.adapter.porter.PorterCategory;
import com.dranelix.android.apps.ui.adapter.porter.PorterCategoryAdapter;
import com.dranelix.android.apps.ui.view.PorterFabDecoration;
import com.dranelix.android.apps.ui.viewmodel.porterFilter.PorterFilterViewModel;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.lifecycle.FragmentViewBindingDelegate;
import com.dranelix.android.apps.utils.lifecycle.FragmentViewBindingDelegateKt;

import dagger.hilt.android.AndroidEntryPoint;

import unnamed.CategorySelectAction;
import unnamed.CategorySelectHandler;
import unnamed.ClickDispatcher;
import unnamed.b07;
import unnamed.bn4;
import unnamed.hg4;
import unnamed.jp4;
import unnamed.mm4;
import unnamed.n59;
import unnamed.rg9;
import unnamed.rs6;
import unnamed.w12;
import unnamed.y01;
import unnamed.ya4;

@AndroidEntryPoint
public final class PorterFilterFragment extends Hilt_PorterFilterFragment<PorterFilterViewModel> {
    /**
     * Holds one descriptor, created in the static block. getBinding passes index 0 to the binding
     * delegate.
     */
    static final hg4[] delegatedProperties;
    public static final Companion Companion;
    public static final int stable;

    /**
     * Built with FragmentBindingFunction.INSTANCE, which calls FragmentPorterFiltersBinding.bind
     * on the fragment's view.
     */
    private final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingDelegateKt.viewBinding(this, FragmentBindingFunction.INSTANCE);
    /**
     * Assigned once in the constructor. getViewModel casts its value to PorterFilterViewModel.
     */
    private final mm4 viewModelDelegate;

    /**
     * A PorterFilterActivity host closes itself. Any other host is finished. With no activity
     * attached, only the button call runs.
     */
    private void close() {
        getBinding().buttonCancel.d(true);
        FragmentActivity activity = getActivity();
        PorterFilterActivity porterActivity;
        if (activity instanceof PorterFilterActivity) {
            porterActivity = (PorterFilterActivity) activity;
        } else {
            porterActivity = null;
        }
        // Returns here so a PorterFilterActivity host is closed but not also finished.
        if (porterActivity != null) {
            porterActivity.close();
            return;
        }
        // A null activity means the fragment is detached, so finish is skipped.
        Activity hostActivity = getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    private final FragmentPorterFiltersBinding getBinding() {
        return (FragmentPorterFiltersBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public String getTitle() {
        String string = getString(R.string.porter_digital_tab_title);
        return string;
    }

    @Override
    public ViewType getViewType() {
        return null;
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    /**
     * Sets result code 0 (Activity.RESULT_CANCELED) before closing. A detached fragment skips the
     * result but still runs close.
     */
    private void onCancel() {
        getBinding().buttonCancel.d(true);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(0);
        }
        close();
    }

    private final void prepareFilterList() {
        RecyclerView filterRecyclerView = getBinding().filterRecyclerView;
        // Orientation 1 is vertical, and the list is not reversed.
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        Intent intent = requireActivity().getIntent();
        // A missing intent or extra leaves the key null. The adapter then gets an empty string,
        // while the click handler keeps the null.
        String selectedCategoryKey = intent != null ? intent.getStringExtra("SELECTED_CATEGORY") : null;
        filterRecyclerView.setAdapter(new PorterCategoryAdapter(selectedCategoryKey == null ? "" : selectedCategoryKey, getViewModel().getLanguageIso(), new CategorySelectHandler(0, this, selectedCategoryKey)));
        // getDrawable can return null, so the divider decoration is added only when the drawable
        // resolves.
        Drawable bottomAppBarDivider = filterRecyclerView.getContext().getDrawable(R.drawable.divider_small);
        if (bottomAppBarDivider != null) {
            filterRecyclerView.addItemDecoration(new PorterFabDecoration(bottomAppBarDivider));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPorterFiltersBinding binding = getBinding();
        // prepareFilterList calls requireContext and requireActivity, which throw
        // IllegalStateException if the fragment is not attached. onViewCreated runs while it is
        // attached.
        prepareFilterList();
        binding.buttonCancel.g(true);
        binding.buttonCancel.setOnClickListener(new ClickDispatcher(24, binding, this));
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    static {
        // Describes the binding property. It becomes index 0 of delegatedProperties, which
        // getBinding reads.
        rs6 bindingProperty = new rs6(PorterFilterFragment.class, "binding", "getBinding()Lcom/dranelix/android/apps/databinding/FragmentPorterFiltersBinding;", 0);
        b07.a.getClass();
        delegatedProperties = new hg4[]{bindingProperty};
        Companion = new Companion(null);
        stable = 8;
    }

    public PorterFilterFragment() {
        super(R.layout.fragment_porter_filters);
        // The fragment is its own store owner. FragmentOwnerProducer returns this,
        // StoreOwnerProducer casts it, and bn4.a wraps the result in the Lazy that all three
        // producers below share.
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        mm4 ownerDelegate = bn4.a(jp4.NONE, new StoreOwnerProducer(ownerProducer));
        y01 viewModelClass = b07.a(PorterFilterViewModel.class);
        StoreProducer storeProducer = new StoreProducer(ownerDelegate);
        // Passing null explicit extras makes CreationExtrasProducer fall back to the owner's
        // default extras.
        CreationExtrasProducer extrasProducer = new CreationExtrasProducer(null, ownerDelegate);
        FactoryProducer factoryProducer = new FactoryProducer(this, ownerDelegate);
        // rg9 receives the view-model class token plus the store, factory and extras producers.
        this.viewModelDelegate = new rg9(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public PorterFilterViewModel getViewModel() {
        return (PorterFilterViewModel) viewModelDelegate.getValue();
    }

    public static final class Companion {
        public Companion(w12 marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Takes no arguments. The preselected category is read from the host activity's intent,
         * not from fragment arguments.
         */
        public final PorterFilterFragment newInstance() {
            return new PorterFilterFragment();
        }
    }

    private static final void onCancelButtonClick(FragmentPorterFiltersBinding $this_with, PorterFilterFragment this$0, View it) {
        $this_with.buttonCancel.performHapticFeedback(17);
        this$0.onCancel();
    }

    private static final n59 onCategoryClick$lambda$2(PorterFilterFragment this$0, String selectedCategoryKey, PorterCategory category) {
        // Routes the click through doAction instead of applying it here. The action carries the
        // clicked category, the originally selected key and this fragment.
        this$0.doAction(new CategorySelectAction(category, selectedCategoryKey, this$0, 19));
        return n59.a;
    }

    /**
     * Example with SELECTED_CATEGORY = k. Picking the category whose key is k gives onCancel and
     * result 0. Picking another category gives -1 (RESULT_OK) with that category as the extra.
     * Picking LATEST with another key gives result code 4 with no data. In every case the screen
     * then closes.
     */
    private static final n59 applySelectedCategory(PorterCategory category, String selectedCategoryKey, PorterFilterFragment this$0) {
        Intent intent = new Intent();
        // This check comes first, so re-picking the current category cancels even when that
        // category is LATEST.
        if (ya4.b(category.getKey(), selectedCategoryKey)) {
            // Returns early because onCancel already calls close.
            this$0.onCancel();
            return n59.a;
        } else if (category != PorterCategory.LATEST) {
            // Stores the PorterCategory object itself under SELECTED_CATEGORY, whereas the
            // incoming extra was read as a String.
            intent.putExtra("SELECTED_CATEGORY", category);
            this$0.requireActivity().setResult(-1, intent);
        } else {
            this$0.requireActivity().setResult(4);
        }
        this$0.close();
        return n59.a;
    }

    // Entry points used by the shared lambda classes to reach the private handlers.
    public static void dispatchCancelClick(FragmentPorterFiltersBinding binding, PorterFilterFragment fragment, View view) {
        onCancelButtonClick(binding, fragment, view);
    }

    public static n59 dispatchApplyCategory(PorterCategory category, String selectedCategoryKey, PorterFilterFragment fragment) {
        return applySelectedCategory(category, selectedCategoryKey, fragment);
    }

    public static n59 dispatchCategoryClick(PorterCategory category, String selectedCategoryKey, PorterFilterFragment fragment) {
        return onCategoryClick$lambda$2(fragment, selectedCategoryKey, category);
    }
}
