package com.pushio.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for Push IO's launcher activity, which a tapped notification opens: it starts
 * the app's launcher activity with the push's data and extras and closes. A push without data opens
 * the deep link the app's receiver put under "p_dl".
 */
public class PushIOActivityLauncher extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            String deepLink = getIntent().getStringExtra("p_dl");
            launch.setData(getIntent().getData() != null || deepLink == null ? getIntent().getData() : Uri.parse(deepLink));
            if (getIntent().getExtras() != null) {
                launch.putExtras(getIntent().getExtras());
            }
            startActivity(launch);
        }
        finish();
    }
}
