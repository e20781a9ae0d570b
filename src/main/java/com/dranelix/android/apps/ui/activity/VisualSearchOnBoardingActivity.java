/*
 * Opens the visual search onboarding fragment and tells it whether the launching intent held a
 * nonzero FIRST_TIME_USER_REQUEST_CODE.
 */
package com.dranelix.android.apps.ui.activity;

import android.content.Intent;

import com.dranelix.android.base.ui.activity.base.BaseActivity;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.visualsearch.VisualSearchOnBoardingFragment;

import com.dranelix.core.L;

public final class VisualSearchOnBoardingActivity extends BaseActivity {
    @Override
    public AbstractBaseFragment getMainFragment() {
        Intent intent = getIntent();

        if (intent != null) {
            // A missing extra reads as 0 and gives false; any other value, negatives included,
            // gives true.
            int requestCode = intent.getIntExtra("FIRST_TIME_USER_REQUEST_CODE", 0);
            return VisualSearchOnBoardingFragment.Companion.newInstance(requestCode != 0);
        } else {
            // Without an intent it logs the problem and returns no fragment.
            L.e(this, "Unable able to launch visual search onboarding");
            return null;
        }
    }
}
