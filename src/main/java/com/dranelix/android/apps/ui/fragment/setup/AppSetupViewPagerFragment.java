/*
 * One page of an onboarding pager, chosen by an integer position that is fixed at creation and
 * carried across restarts. `onCreate` reads the position from the arguments or the saved state,
 * and `onViewCreated` makes only that page's wrapper visible. Page 4 also wires the sign-in and
 * register buttons, whose success callbacks finish onboarding on the host `BlockingActivity`.
 * `onSelected` plays the entry animation, which exists only for page 0. The views are bound in
 * `onCreateView` and released in `onDetach`.
 */
package com.dranelix.android.apps.ui.fragment.setup;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.apps.ui.activity.BlockingActivity;
import com.dranelix.android.base.ui.fragment.ViewFactory;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.base.ui.view.BrandButton;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.core.exception.ApiException;

public class AppSetupViewPagerFragment extends Fragment {

    @BindView(R.id.app_setup_page_0_wrapper)
    View page0Wrapper;

    @BindView(R.id.app_setup_page_1_wrapper)
    View page1Wrapper;

    @BindView(R.id.app_setup_page_2_wrapper)
    View page2Wrapper;

    @BindView(R.id.app_setup_page_3_wrapper)
    View page3Wrapper;

    @BindView(R.id.app_setup_page_4_wrapper)
    View page4Wrapper;

    @BindView(R.id.app_setup_sign_in)
    BrandButton signInButton;

    @BindView(R.id.app_setup_register)
    BrandButton registerButton;

    /**
     * The key is used both in the creation arguments and in the saved state, so `onCreate` reads
     * it the same way from either bundle.
     */
    public static final String PAGER_POSITION = "PAGER_POSITION";
    private int position;
    private Unbinder unbinder;

    /**
     * Instances must be created here: `onCreate` reads the arguments without a null check on a
     * first creation.
     */
    public static AppSetupViewPagerFragment newInstance(int position) {
        AppSetupViewPagerFragment appSetupViewPagerFragment = new AppSetupViewPagerFragment();
        Bundle args = new Bundle();
        args.putInt(PAGER_POSITION, position);
        appSetupViewPagerFragment.setArguments(args);
        return appSetupViewPagerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NapApplication.getComponent().inject(this);
        setUserVisibleHint(false);

        // With no saved state, the position comes from the arguments. For example,
        // `newInstance(2)` gives 2, and after a restart `onSaveInstanceState` has stored 2 under
        // the same key.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        position = bundle.getInt(PAGER_POSITION);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root params are not resolved against
        // `container`, and the view is not attached here; the fragment manager adds the returned
        // view.
        View rootView = inflater.inflate(R.layout.fragment_app_setup_view_pager_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Positions 0 to 4 each reveal one wrapper. Any other value is only logged, and no wrapper
        // is made visible here.
        switch (position) {
            case 0:
                page0Wrapper.setVisibility(View.VISIBLE);
                break;
            case 1:
                page1Wrapper.setVisibility(View.VISIBLE);
                break;
            case 2:
                page2Wrapper.setVisibility(View.VISIBLE);
                break;
            case 3:
                page3Wrapper.setVisibility(View.VISIBLE);
                break;
            // Only the last page has the sign-in and register buttons wired, so on other pages
            // tapping them does nothing.
            case 4:
                page4Wrapper.setVisibility(View.VISIBLE);
                signInButton.setOnClickListener(view -> signIn());
                registerButton.setOnClickListener(view -> register());
                break;
            default:
                L.d(this, "Invalid position - " + position);
                break;
        }
    }

    /**
     * Only position 0 has an animation, a 2000 ms fade-in of its wrapper; every other position
     * does nothing.
     */
    private void startAnimations() {
        switch (position) {
            case 0:
                ViewUtils.fadeInView(page0Wrapper, null, 2000);
                break;
        }
    }

    /**
     * Both the old and the new result listener types finish onboarding on success, and both ignore
     * errors, so a failure leaves the user on this page. The host must be a `BlockingActivity`, or
     * the cast in the success path throws.
     */
    private void signIn() {
        ViewFactory.LoginReactiveUi.react(this, new BaseDialogFragment.OnResultOldListener() {
            @Override
            public void onSuccess() {
                ((BlockingActivity) getActivity()).finishOnBoarding();
            }

            @Override
            public void onError(ApiException exception) {

            }
        }, new BaseDialogFragment.OnResultNewListener() {
            @Override
            public void onSuccess() {
                ((BlockingActivity) getActivity()).finishOnBoarding();
            }

            @Override
            public void onError(ApiNewException exception) {

            }
        });
    }

    /**
     * Follows the same pattern as `signIn`, but starts registration instead of login.
     */
    private void register() {
        ViewFactory.RegisterReactiveUi.react(this, new BaseDialogFragment.OnResultOldListener() {
            @Override
            public void onSuccess() {
                ((BlockingActivity) getActivity()).finishOnBoarding();
            }

            @Override
            public void onError(ApiException exception) {

            }
        }, new BaseDialogFragment.OnResultNewListener() {
            @Override
            public void onSuccess() {
                ((BlockingActivity) getActivity()).finishOnBoarding();
            }

            @Override
            public void onError(ApiNewException exception) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the position under the key `onCreate` reads, so a recreated page shows the same
        // content.
        outState.putInt(PAGER_POSITION, position);
    }

    @Override
    public void onDetach() {
        // The null check covers a detach that happens with no view ever created, in which case
        // `bind` never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDetach();
    }

    /**
     * Called from outside when this page becomes the selected one; it only has a visible effect
     * for position 0.
     */
    public void onSelected() {
        startAnimations();
    }
}
