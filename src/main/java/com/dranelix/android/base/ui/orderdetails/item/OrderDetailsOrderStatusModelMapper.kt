package com.dranelix.android.base.ui.orderdetails.item

import com.dranelix.persistence.settings.LanguageNewAppSetting
import javax.inject.Inject

/** Maps the order's status and dates to the status section's model. */
class OrderDetailsOrderStatusModelMapper @Inject constructor(
    private val languageNewAppSetting: LanguageNewAppSetting,
)
