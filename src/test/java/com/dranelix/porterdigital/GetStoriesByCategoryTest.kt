package com.dranelix.porterdigital

import com.dranelix.porterdigital.Section.SectionType
import com.dranelix.porterdigital.getstories.GetStoriesByCategoryFactory
import com.obrario.sdk.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A category's stories as the editorial screens get them: the feed framed by title and footer, or an error. */
class GetStoriesByCategoryTest {

    private val standIn = StandIn()

    @After
    fun stop() = standIn.close()

    private val factory = GetStoriesByCategoryFactory(standIn.client<InternalPorterDigitalClient>(""), "NAP")

    @Test
    fun storiesOfTheCategoryComeFramedAndAnUnknownCategoryIsAnError() {
        val sections = factory.createRequest("how-to-wear", "en").execute().body()!!

        // Each story a row of the category's story type, which the category page's rows open.
        assertTrue(sections.first() is Title)
        assertEquals(listOf("501", "503"), sections.filterIsInstance<Story>().map { it.item.articleId })
        assertEquals(listOf(SectionType.STORIES, SectionType.STORIES), sections.filterIsInstance<Story>().map { it.type })
        assertTrue(sections.filterIsInstance<Story>().all { it.item.feature == null })
        assertEquals(4, sections.size)
        assertTrue(sections.last() is Footer)

        val missing = factory.createRequest("no-such-series", "en").execute()
        assertFalse(missing.isSuccessful)
        assertEquals(404, missing.code())
    }
}
