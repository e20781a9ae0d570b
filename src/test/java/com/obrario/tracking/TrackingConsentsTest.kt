/*
 * Checks how consent items turn into a saved answer and back. The mapper builds responses and
 * accepted states from the item list. The prompt's view model saves the user's choice in the
 * context's storage. The factory reads that choice back as accepted ids, and updateConsentsState
 * lays it over a fresh list. The second test relies on that order: init, then a choice, then
 * reading back.
 */
package com.obrario.tracking

import com.obrario.tracking.sdk.factory.TrackingConsentsFactory
import com.obrario.tracking.sdk.factory.TrackingConsentsFactory.isConsentAlreadyGiven
import com.obrario.tracking.sdk.model.TrackingConsentListMapper
import com.obrario.tracking.sdk.model.objects.TrackingConsentItem
import com.obrario.tracking.sdk.view.banner.TrackingConsentPromptViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackingConsentsTest {

    /**
     * Ids are out of order (4, 2, 1), and the flags are the reverse of an essential-only answer,
     * so the results below must come from the mapper and view model rather than from these flags.
     */
    private val consents = listOf(
        TrackingConsentItem(4, "Technical", "Needed to run the app", isEssential = true, isAccepted = false),
        TrackingConsentItem(2, "Analytical", "Usage statistics", isEssential = false, isAccepted = true),
        TrackingConsentItem(1, "Profiling", "Relevant content", isEssential = false, isAccepted = true)
    )

    @Test
    fun consentResponseMarksEachCategoryByKey() {
        val essentialOnly = TrackingConsentListMapper.acceptEssentialConsents(consents)
        // Each key is "PRIVACY_CAT_" plus the item id, with "1" for accepted and "0" otherwise:
        // only id 4 is essential, so only its key gets "1".
        assertEquals(
            mapOf("PRIVACY_CAT_4" to "1", "PRIVACY_CAT_2" to "0", "PRIVACY_CAT_1" to "0"),
            TrackingConsentListMapper.convertToConsentResponse(essentialOnly)
        )
        assertFalse(TrackingConsentListMapper.isAllConsentsAccepted(essentialOnly))
        // Accepting all turns on every item, including the essential one that started unaccepted.
        assertTrue(TrackingConsentListMapper.isAllConsentsAccepted(TrackingConsentListMapper.acceptAllConsents(consents)))
    }

    @Test
    fun savedAnswerIsWhatTheBannerShowsNextTime() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = TrackingConsentPromptViewModel()

        viewModel.init(context, consents)
        // The initial-state check runs only while no answer is stored, since an earlier answer
        // would change what init shows.
        if (!context.isConsentAlreadyGiven()) {
            // Before any answer only the essential category is on, whatever the items say.
            assertEquals(listOf(true, false, false), viewModel.consents.map { it.isAccepted })
        }

        viewModel.acceptOnlyEssential()
        assertTrue(context.isConsentAlreadyGiven())
        // After the essential-only choice, exactly the one essential id (4) is stored.
        assertEquals(listOf(4), TrackingConsentsFactory.getListAcceptedConsentIds(context))

        viewModel.acceptAll()
        // The later accept-all answer replaces the earlier one, and the ids come back ascending
        // (1, 2, 4), not in the list's 4, 2, 1 order.
        assertEquals(listOf(1, 2, 4), TrackingConsentsFactory.getListAcceptedConsentIds(context))
        // Starting from an essential-only list, the stored accept-all answer switches every item
        // back on, so the saved state wins over the items' own flags.
        val shownAgain = TrackingConsentListMapper.updateConsentsState(TrackingConsentListMapper.acceptEssentialConsents(consents), context)
        assertTrue(shownAgain.all { it.isAccepted })
    }
}
