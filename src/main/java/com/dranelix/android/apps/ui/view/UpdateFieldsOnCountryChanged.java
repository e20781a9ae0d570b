package com.dranelix.android.apps.ui.view;

public interface UpdateFieldsOnCountryChanged {
    void onCountryChanged(String newCode);
}
