package com.dranelix.android.base.ui.accountdetails.model

/** Which account details update is in progress; NONE when there is none. */
enum class UpdateType {
    UPDATE_EMAIL_PREFERENCE,
    UPDATE_DETAILS,
    UPDATE_EMAIL,
    UPDATE_PASSWORD,
    UPDATE_PREFERRED_LANGUAGE,
    NONE,
}
