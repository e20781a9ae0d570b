/*
 * Builds one page from its stage number. newInstance stores the number in the arguments, and
 * onViewCreated asks BlockingOnBoardingUtils for that stage's background, icon, title and
 * description resources. Any id equal to INVALID_RESOURCE hides its view instead of filling it.
 * Title and description go through bindText, which gives them the shared text colour and a
 * localised string.
 */
package com.dranelix.android.blocking.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dranelix.android.blocking.R
import com.dranelix.android.blocking.flavour.BlockingOnBoardingUtils
import com.dranelix.android.blocking.onboarding.BlockingOnBoardingResourcesProvider

/**
 * One stage of the on-boarding pager: its background, icon, title and description, the last three
 * each left out where the stage has none.
 */
class BlockingOnBoardingFragment : Fragment() {

    /**
     * Read from the arguments on each access. requireArguments throws when the fragment was built
     * without a bundle, and a bundle that lacks the key yields stage 0.
     */
    private val stage: Int
        get() = requireArguments().getInt(STAGE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_blocking_on_boarding_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The light flag is a boolean resource, so it can change with the configuration; it picks
        // the one text colour that both texts share.
        val light = resources.getBoolean(R.bool.on_boarding_light)
        val textColor = ContextCompat.getColor(requireContext(), BlockingOnBoardingUtils.onBoardingLight(light))
        // The background is set for every stage with no sentinel check, unlike the icon and the
        // texts.
        view.setBackgroundResource(BlockingOnBoardingUtils.getOnBoardingBackgroundDrawable(stage))

        val icon = BlockingOnBoardingUtils.getOnBoardingIconDrawable(stage)
        view.requireViewById<ImageView>(R.id.blocking_on_boarding_page_icon).apply {
            if (icon == BlockingOnBoardingUtils.INVALID_RESOURCE) visibility = View.GONE else setImageResource(icon)
        }
        bindText(view.requireViewById(R.id.blocking_on_boarding_page_title), BlockingOnBoardingUtils.getOnBoardingTitle(stage), textColor)
        bindText(view.requireViewById(R.id.blocking_on_boarding_page_description), BlockingOnBoardingUtils.getOnBoardingDescription(stage), textColor)
    }

    /**
     * The colour is applied only to texts that are shown; a hidden text keeps its old colour and
     * content.
     */
    private fun bindText(textView: TextView, text: Int, textColor: Int) {
        if (text == BlockingOnBoardingUtils.INVALID_RESOURCE) {
            textView.visibility = View.GONE
        } else {
            textView.setTextColor(textColor)
            textView.text = BlockingOnBoardingResourcesProvider.getLocalisedString(text) { resources }
        }
    }

    companion object {
        private const val STAGE = "STAGE"

        fun newInstance(stage: Int) = BlockingOnBoardingFragment().apply {
            arguments = Bundle().apply { putInt(STAGE, stage) }
        }
    }
}
