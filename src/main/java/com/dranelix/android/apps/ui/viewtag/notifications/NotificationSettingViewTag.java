/*
 * Shows one notification setting as a labelled switch and writes the user's toggles back into that
 * setting object.
 */
package com.dranelix.android.apps.ui.viewtag.notifications;

import android.content.Context;
import androidx.appcompat.widget.SwitchCompat;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.adapter.notifications.NotificationSetting;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;

public class NotificationSettingViewTag extends PojoViewTag<NotificationSetting> {

    private SwitchCompat toggleSwitch;

    public NotificationSettingViewTag(Context context) {
        super(context);
        toggleSwitch = getView(R.id.notification_setting_switch);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_notification_setting;
    }

    @Override
    public void populate(NotificationSetting pojo) {
        toggleSwitch.setText(pojo.getDisplayName());
        toggleSwitch.setChecked(pojo.getValue());

        // The listener is replaced on each populate, so a reused row updates the setting it now
        // shows. The switch has already toggled when this runs, so isChecked is the new value.
        toggleSwitch.setOnClickListener(v ->
                pojo.setValue(toggleSwitch.isChecked())
        );
    }
}
