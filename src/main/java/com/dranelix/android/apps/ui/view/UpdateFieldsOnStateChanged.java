package com.dranelix.android.apps.ui.view;

public interface UpdateFieldsOnStateChanged {
    void onStateChanged();
}
