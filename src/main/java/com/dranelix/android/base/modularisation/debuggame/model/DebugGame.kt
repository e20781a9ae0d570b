package com.dranelix.android.base.modularisation.debuggame.model

import com.obrario.sdk.product.model.ProductSummary
import kotlin.random.Random

/** One question: a product and the designers offered for it, the right one among them. */
data class DebugGameRound(val product: ProductSummary, val options: List<String>)

/**
 * Guess the designer: each round shows one of the category's products with up to [OPTIONS]
 * designers of the same list to choose from. Products without a designer take no part.
 */
class DebugGame(products: List<ProductSummary>, private val random: Random = Random.Default) {

    private val products = products.filter { !it.designerName.isNullOrBlank() }
    private val designers = this.products.mapNotNull { it.designerName }.distinct()

    var score = 0
        private set
    var played = 0
        private set

    /** A guess needs at least two designers to choose between. */
    val isPlayable: Boolean get() = designers.size >= 2

    fun nextRound(): DebugGameRound {
        val product = products.random(random)
        val designer = product.designerName.orEmpty()
        val others = designers.filter { it != designer }.shuffled(random).take(OPTIONS - 1)
        return DebugGameRound(product, (others + designer).shuffled(random))
    }

    /** Counts the round and returns whether [designer] made the product. */
    fun answer(round: DebugGameRound, designer: String): Boolean {
        played++
        return (designer == round.product.designerName).also { if (it) score++ }
    }

    companion object {
        const val OPTIONS = 4
    }
}
