/*
 * Loads one page of products and runs a designer-guessing game on them. The load starts when the
 * view is created and runs in the view's lifecycle scope. On success, a game is kept only if it is
 * playable. Each round draws the score, product, image and one button per designer. An answer
 * disables the buttons, shows the verdict and posts the next round after a delay. The game field
 * is the state that loading, drawing and answering share.
 */
package com.dranelix.android.base.modularisation.debuggame.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dranelix.android.base.R
import com.dranelix.android.base.modularisation.debuggame.DebugGameEntryPoint
import com.dranelix.android.base.modularisation.debuggame.model.DebugGame
import com.dranelix.android.base.modularisation.debuggame.model.DebugGameRound
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.core.network.RequestManager
import com.obrario.sdk.product.model.ProductList
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Debug: guess the designer. Shows the products of a category (of the newest arrivals without
 * one), one at a time, with designers of the same list to choose from, and keeps the score.
 */
class DebugGameFragment : Fragment() {

    /**
     * Set only when a loaded game is playable; until then showRound and onAnswer return at once.
     */
    private var game: DebugGame? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_debug_game, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val status = view.findViewById<TextView>(R.id.debug_game_status)!!
        status.setText(R.string.debug_game_loading)
        // Cancelled when the view is destroyed, so the callbacks below never write to a view that
        // is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            loadProducts()
                .onSuccess { productList ->
                    val newGame = DebugGame(productList.productSummaries)
                    if (newGame.isPlayable) {
                        game = newGame
                        // The isPlayable check ensures at least two designers, so the product list
                        // nextRound picks from is not empty.
                        showRound(newGame.nextRound())
                    } else {
                        status.setText(R.string.debug_game_not_available)
                    }
                }
                .onFailure { status.text = it.message }
        }
    }

    /**
     * A missing or empty category key asks for the "JUST_IN" page type, and any other key asks for
     * that category. Either way, one page of at most 60 products is fetched on Dispatchers.IO
     * through RequestManager.
     */
    private suspend fun loadProducts(): Result<ProductList> {
        val factory = EntryPointAccessors.fromApplication(requireContext(), DebugGameEntryPoint::class.java)
            .productSummariesFactory()
        val categoryKey = arguments?.getString(CATEGORY_KEY)
        val request = if (categoryKey.isNullOrEmpty()) factory.createRequestByPageType(JUST_IN)
        else factory.createRequestByCategory(categoryKey)
        return RequestManager.executeCall(request.pageSize(PAGE_SIZE), Dispatchers.IO)
    }

    private fun showRound(round: DebugGameRound) {
        // Returns if the view is already gone when a delayed round arrives.
        val view = view ?: return
        val currentGame = game ?: return
        val image = view.findViewById<ImageView>(R.id.debug_game_image)!!
        view.findViewById<TextView>(R.id.debug_game_status)!!.text =
            getString(R.string.debug_game_score, currentGame.score, currentGame.played)
        view.findViewById<TextView>(R.id.debug_game_product_name)!!.text = round.product.name
        Glide.with(this)
            .load(ImageUtils.buildUrlFromImageTemplate(round.product.imageTemplate, image.width, round.product.imageViews.firstOrNull().orEmpty()))
            .into(image)

        val options = view.findViewById<LinearLayout>(R.id.debug_game_options)!!
        // Drops the previous round's disabled buttons before adding the new ones.
        options.removeAllViews()
        round.options.forEach { designer ->
            options.addView(Button(requireContext()).apply {
                text = designer
                // Each button holds its own round and designer, so an answer is checked against
                // the product it was shown with.
                setOnClickListener { onAnswer(round, designer) }
            })
        }
    }

    private fun onAnswer(round: DebugGameRound, designer: String) {
        val currentGame = game ?: return
        // One answer a round: the options stay disabled until the next round replaces them.
        view?.findViewById<LinearLayout>(R.id.debug_game_options)?.children?.forEach { it.isEnabled = false }
        // Counts the round as played and adds to the score only when the guess is right.
        val right = currentGame.answer(round, designer)
        view?.findViewById<TextView>(R.id.debug_game_product_name)?.text =
            if (right) getString(R.string.debug_game_right) else getString(R.string.debug_game_wrong, round.product.designerName)
        // The next round comes 1500 ms later, and only if the fragment is still added; showRound
        // also stops if the view is gone by then.
        view?.postDelayed({ if (isAdded) showRound(currentGame.nextRound()) }, NEXT_ROUND_DELAY_MS)
    }

    companion object {
        private const val CATEGORY_KEY = "CATEGORY_KEY"
        private const val JUST_IN = "JUST_IN"
        private const val PAGE_SIZE = 60
        private const val NEXT_ROUND_DELAY_MS = 1500L

        /**
         * With no arguments, loadProducts falls back to the "JUST_IN" page type.
         */
        fun newInstance() = DebugGameFragment()

        /**
         * The key is stored under CATEGORY_KEY, where loadProducts reads it.
         */
        fun newInstance(categoryKey: String) = DebugGameFragment().apply {
            arguments = bundleOf(CATEGORY_KEY to categoryKey)
        }
    }
}
