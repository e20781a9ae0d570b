package com.dranelix.android.base.ui.viewmodel.feedback

import android.content.Context
import com.dranelix.android.base.ui.adapter.feedback.FeedbackOption
import javax.inject.Inject

/** A feedback topic as the list shows it: its name, and whether it opens the store rating. */
class FeedbackOptionsModelMapper @Inject constructor() {

    fun map(context: Context, type: FeedbackOptionType): FeedbackOption =
        FeedbackOption(context.getString(type.resId), type == FeedbackOptionType.RATE_APP)
}
