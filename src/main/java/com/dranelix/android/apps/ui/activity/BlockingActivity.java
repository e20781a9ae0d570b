/*
 * Full-screen activity that shows a BlockingFragment chosen by an integer type read from the
 * BLOCKING_TYPE extra, falling back to force update. It records lifecycle times with AppStartTrace
 * before each super call, locks the orientation on resume, and through finishOnBoarding hands off
 * to BootstrapActivity in a new task.
 */
package com.dranelix.android.apps.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.IntDef;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dranelix.android.base.ui.activity.base.BaseFullScreenActivity;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.update.BlockingFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BlockingActivity extends BaseFullScreenActivity {

    public static final String BLOCKING_TYPE = "BLOCKING_TYPE";

    /**
     * SOURCE retention means the annotation only guides lint and the compiler. At runtime any int
     * can still arrive through the extra.
     */
    @IntDef({BLOCKING_FORCE_UPDATE, BLOCKING_MIGRATION, BLOCKING_MIGRATION_DEFAULT, BLOCKING_MIGRATION_DEBUG,
            BLOCKING_ON_BOARDING, BLOCKING_APP_SETUP, BLOCKING_APP_SETUP_LEGACY, BLOCKING_DOWNTIME})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BlockingType {
    }

    public static final int BLOCKING_FORCE_UPDATE = 0;
    public static final int BLOCKING_MIGRATION = 1;
    public static final int BLOCKING_MIGRATION_DEFAULT = 2;
    public static final int BLOCKING_MIGRATION_DEBUG = 3;
    public static final int BLOCKING_ON_BOARDING = 4;
    public static final int BLOCKING_APP_SETUP = 5;
    public static final int BLOCKING_APP_SETUP_LEGACY = 6;
    public static final int BLOCKING_DOWNTIME = 7;

    private int blockingType;

    @Override
    public AbstractBaseFragment getMainFragment() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields BLOCKING_FORCE_UPDATE. With a null intent the field keeps its
            // current value, which is 0 (force update) on a fresh instance.
            blockingType = intent.getIntExtra(BLOCKING_TYPE, BLOCKING_FORCE_UPDATE);
        }
        return BlockingFragment.newInstance(blockingType);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dranelix.android.apps.ui.activity.BlockingActivity");
        super.onResume();
        // Lock the screen orientation to the current one
        setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    public void finishOnBoarding() {

        Intent intent = new Intent(this, BootstrapActivity.class);
        // NEW_TASK with CLEAR_TASK discards the existing task, so pressing back from
        // BootstrapActivity cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dranelix.android.apps.ui.activity.BlockingActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dranelix.android.apps.ui.activity.BlockingActivity");
        super.onStart();
    }
}
