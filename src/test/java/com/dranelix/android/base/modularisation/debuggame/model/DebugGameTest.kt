/*
 * Drives DebugGame over ProductSummary lists made by a helper, with fixed Random seeds so rounds
 * repeat. It checks that rounds hold the answer among distinct options, that play needs at least
 * two distinct designer names, and that answer both returns whether it was right and updates score
 * and played.
 */
package com.dranelix.android.base.modularisation.debuggame.model

import com.obrario.sdk.product.model.ProductSummary
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Guess the designer: what a round offers and how answers are scored. */
class DebugGameTest {

    private fun product(partNumber: String, designer: String?) = ProductSummary(partNumber = partNumber, designerName = designer)

    @Test
    fun everyRoundOffersTheRightDesignerAmongDistinctOthers() {
        // Twenty products spread over seven names, because it % 7 gives Designer 0 to Designer 6,
        // plus one product with no designer.
        val products = (1..20).map { product("p$it", "Designer ${it % 7}") } + product("nameless", null)
        val game = DebugGame(products, Random(1))
        repeat(50) {
            val round = game.nextRound()
            // Products without a designer never come up.
            assertTrue(round.product.designerName != null)
            assertTrue(round.product.designerName in round.options)
            assertEquals(DebugGame.OPTIONS, round.options.size)
            assertEquals(round.options.size, round.options.toSet().size)
        }
    }

    @Test
    fun listsWithFewerThanTwoDesignersCannotBePlayed() {
        // A blank name does not count as a designer: "Solo" twice plus " " leaves one designer, so
        // the list is not playable.
        assertFalse(DebugGame(listOf(product("a", "Solo"), product("b", "Solo"), product("c", " "))).isPlayable)
        assertTrue(DebugGame(listOf(product("a", "One"), product("b", "Two"))).isPlayable)
    }

    @Test
    fun onlyRightAnswersScoreButEveryAnswerCounts() {
        val game = DebugGame(listOf(product("a", "One"), product("b", "Two")), Random(3))
        val round = game.nextRound()
        val wrong = round.options.first { it != round.product.designerName }

        assertTrue(game.answer(round, round.product.designerName!!))
        assertFalse(game.answer(round, wrong))
        // The same round is answered twice: both answers count toward played, only the right one
        // toward score.
        assertEquals(1, game.score)
        assertEquals(2, game.played)
    }
}
