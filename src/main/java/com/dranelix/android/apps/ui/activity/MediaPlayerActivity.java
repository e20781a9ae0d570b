/*
 * Hosts a full-screen media player whose one fragment plays the URI carried as the launching
 * intent's data. Creation goes through the one-argument onCreate, which records a start-up time
 * and then hands off to the two-argument overload; onStart and onResume each record their own time
 * before calling up to the base class.
 */
package com.dranelix.android.apps.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.content.ContextCompat;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.ui.activity.base.BaseFullScreenActivity;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.apps.ui.fragment.player.MediaPlayerFragment;
import com.dranelix.android.apps.utils.ViewUtils;

public class MediaPlayerActivity extends BaseFullScreenActivity {
    /**
     * Calls the one-argument super.onCreate and then injects dependencies. On API 23 and above the
     * status bar gets light styling and a transparent colour; on older versions the toolbar is
     * shown instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState);
        NapApplication.getComponent().inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewUtils.setLightStatusBar(getWindow().getDecorView());
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        } else {
            setToolbarVisible(true);
        }
    }

    @Override
    public AbstractBaseFragment getMainFragment() {
        // The URI is passed along unchanged; if the intent carries no data, getData returns null
        // and the fragment receives null.
        final Intent intent = getIntent();
        final Uri videoUrl = intent.getData();

        return MediaPlayerFragment.newInstance(videoUrl);
    }

@Override
protected void onCreate(Bundle savedInstanceState) {
    // The start time is recorded under this class name before super.onCreate. A normal launch
    // calls only this overload, so it goes on to the two-argument one, which sets up the screen.
    AppStartTrace.setLauncherActivityOnCreateTime("com.dranelix.android.apps.ui.activity.MediaPlayerActivity");
    onCreate(savedInstanceState, null);
}

@Override
protected void onStart() {
    // The time is recorded before the base class runs its own onStart, the same as in onResume.
    AppStartTrace.setLauncherActivityOnStartTime("com.dranelix.android.apps.ui.activity.MediaPlayerActivity");
    super.onStart();
}

@Override
protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.dranelix.android.apps.ui.activity.MediaPlayerActivity");
    super.onResume();
}
}
