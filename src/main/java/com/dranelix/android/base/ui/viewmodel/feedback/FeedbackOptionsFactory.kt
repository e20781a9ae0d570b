/*
 * Maps each FeedbackOptionType constant, in declaration order, through the mapper. The mapper
 * resolves the constant's string resource with the given Context.
 */
package com.dranelix.android.base.ui.viewmodel.feedback

import android.content.Context
import com.dranelix.android.base.ui.adapter.feedback.FeedbackOption
import javax.inject.Inject

/** Every feedback topic, in the order of FeedbackOptionType. */
class FeedbackOptionsFactory @Inject constructor(
    private val feedbackOptionsModelMapper: FeedbackOptionsModelMapper
) {

    fun create(context: Context): List<FeedbackOption> =
        FeedbackOptionType.values().map { feedbackOptionsModelMapper.map(context, it) }
}
