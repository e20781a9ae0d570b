/*
 * Hosts a MediaPlayerFragment full screen, built from the data Uri of the launching Intent.
 */
package com.dranelix.android.base.ui.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.ui.activity.base.BaseFullScreenActivity;
import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment;
import com.dranelix.android.base.ui.fragment.player.MediaPlayerFragment;

public class MediaPlayerActivity extends BaseFullScreenActivity {


    @Override
    public AbstractBaseFragment getMainFragment() {
        // getData() is null when the Intent carries no Uri, and that null goes to newInstance
        // unchanged.
        return MediaPlayerFragment.newInstance(getIntent().getData());
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistableBundle) {
        super.onCreate(savedInstanceState, persistableBundle);
        // Runs after super.onCreate, so injected members are still unset during the base class's
        // own onCreate work.
        NapApplication.getComponent().inject(this);
    }
}
