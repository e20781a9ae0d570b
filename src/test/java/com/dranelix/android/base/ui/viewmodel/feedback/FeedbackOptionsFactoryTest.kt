/*
 * Checks that FeedbackOptionsFactory, given a FeedbackOptionsModelMapper, lists six feedback
 * topics in a fixed order with names resolved from the application's resources. Only the first
 * topic, rating the app, is flagged as isRateApp.
 */
package com.dranelix.android.base.ui.viewmodel.feedback

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedbackOptionsFactoryTest {

    @Test
    fun everyTopicIsListedInOrderAndOnlyTheRatingOpensTheStore() {
        val options = FeedbackOptionsFactory(FeedbackOptionsModelMapper()).create(RuntimeEnvironment.getApplication())

        assertEquals(
            listOf(
                "Rate the app", "Product information", "Returns and refunds",
                "Delivery and orders", "A problem with the app", "General feedback"
            ),
            options.map { it.displayName }
        )
        assertEquals(listOf(true, false, false, false, false, false), options.map { it.isRateApp })
    }
}
