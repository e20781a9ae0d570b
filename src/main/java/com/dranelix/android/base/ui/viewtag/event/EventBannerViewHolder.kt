/*
 * Binds a featured-event teaser into a banner row of a grid-based RecyclerView, or gives the row a
 * placeholder shape before data arrives. bindViewHolder sends taps, and long-presses in debug
 * builds, to the listener and adjusts the row's bottom margin. It then fades the label wrapper out
 * and back in. The title, text and promo-code icons are filled in at the animation's repeat point,
 * while the wrapper is fully transparent. Each holder keeps one AlphaAnimation and reconfigures it
 * on every bind.
 */
package com.dranelix.android.base.ui.viewtag.event

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagEventBannerBinding
import com.dranelix.android.base.ui.adapter.event.FeaturedEvents
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.gdpr.coremedia.LayoutVariantTarget
import com.obrario.sdk.coremedia.model.PlaceholderTarget
import com.obrario.sdk.coremedia.model.YNAPTeaser

class EventBannerViewHolder(
        private val binding: ViewtagEventBannerBinding,
        private val clickCallbacks: ViewHolderListener<FeaturedEvents>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Goes from fully opaque (1.0) to fully transparent (0.0). Reversing the animation brings the
     * wrapper back to opaque.
     */
    private val animation: AlphaAnimation = AlphaAnimation(TRANSITION_ALPHA_INITIAL, TRANSITION_ALPHA_FINAL)

    fun bindPlaceholderViewHolder() {
        // The placeholder uses the small banner height and keeps the labels wrapper visible so the
        // row has its final shape.
        setIsRecyclable(false)
        itemView.layoutParams.height = itemView.resources.getDimension(R.dimen.event_banner_height_small).toInt()
        binding.eventTitle.visibility = View.VISIBLE
        binding.eventText.visibility = View.GONE
        binding.eventLabelsWrapper.visibility = View.VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindViewHolder(teaser: YNAPTeaser?, isOnly: Boolean? = null) {
        // The holder is marked non-recyclable even when the teaser is null, and a null teaser
        // leaves all earlier bound state as it was.
        setIsRecyclable(false)

        if (teaser == null) {
            return
        }

        binding.eventRootView.isEnabled = !teaser.nonTappableEvent
        binding.eventRootView.isClickable = !teaser.nonTappableEvent

        binding.eventRootView.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, not at bind time, so it gives
            // the row's current position.
            clickCallbacks.handle(FeaturedEvents.EventClick(teaser, bindingAdapterPosition, null))
        }

        if(ApplicationUtils.isDebug()) {
            binding.eventRootView.setOnLongClickListener {
                clickCallbacks.handle(FeaturedEvents.EventLongClick(teaser, bindingAdapterPosition))
                true
            }
        }

        // A null isOnly leaves the margin unchanged, true applies standard_double_margin and false
        // clears it. The cast to GridLayoutManager.LayoutParams requires the row to be laid out by
        // a GridLayoutManager.
        isOnly?.let {
            if (it) {
                val bottomMargin: Int = itemView.resources.getDimensionPixelSize(R.dimen.standard_double_margin)

                binding.eventRootView.updateLayoutParams<GridLayoutManager.LayoutParams> {
                    this.bottomMargin = bottomMargin
                }
            } else {
                binding.eventRootView.updateLayoutParams<GridLayoutManager.LayoutParams> {
                    this.bottomMargin = 0
                }
            }
        }

        val eventShortName: String? = teaser.teaserText
        val eventDescription: String? = teaser.subTitle

        // With 200 ms, one repeat and REVERSE mode, the wrapper fades out for 200 ms and fades
        // back in for 200 ms. onAnimationRepeat fires once, at alpha 0.
        animation.duration = TRANSITION_DURATION
        animation.repeatCount = TRANSITION_REPEAT_COUNT
        animation.repeatMode = Animation.REVERSE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // The listener removes itself when the animation ends, so it runs only for the
                // current start.
                animation?.setAnimationListener(null)
            }

            override fun onAnimationStart(animation: Animation?) {
            }

            // Labels are swapped while the wrapper is fully faded out
            override fun onAnimationRepeat(animation: Animation?) {
                if (eventShortName.isNotNullOrBlank()) {
                    binding.eventTitle.text = StringUtils.fromCoreMedia(eventShortName)
                    binding.eventTitle.visibility = View.VISIBLE
                } else {
                    binding.eventTitle.visibility = View.GONE
                }

                if (eventDescription.isNotNullOrBlank()) {
                    binding.eventText.text = StringUtils.fromCoreMedia(eventDescription)
                    binding.eventText.visibility = View.VISIBLE
                } else {
                    binding.eventText.visibility = View.GONE
                }

                // The teaser must have at least one target, because first() throws on an empty
                // list.
                val target = teaser.targets.first()

                // The real copy icon shows only for a tappable teaser whose first target is a
                // native-copy placeholder with a non-blank id. The fake icon is made INVISIBLE
                // rather than GONE so it still takes up layout space.
                if (!teaser.nonTappableEvent && target is PlaceholderTarget && target.layoutVariant == LayoutVariantTarget.TARGET_NATIVE_COPY.value && target.id.isNotNullOrBlank()) {
                    binding.copyPromoCodeIcon.visibility = View.VISIBLE
                    binding.copyFakePromoCodeIcon.visibility = View.INVISIBLE
                } else {
                    binding.copyPromoCodeIcon.visibility = View.GONE
                    binding.copyFakePromoCodeIcon.visibility = View.GONE
                }
            }
        })

        // The animation runs only if at least one label is non-blank. If both are blank, the
        // wrapper stays invisible and keeps its space, and clearAnimation cancels any animation in
        // progress. post() delays the start until after the view has been laid out.
        if (eventShortName.isNotNullOrBlank() || eventDescription.isNotNullOrBlank()) {
            binding.eventLabelsWrapper.visibility = View.VISIBLE
            itemView.post {
                binding.eventLabelsWrapper.startAnimation(animation)
            }
        } else {
            binding.eventLabelsWrapper.visibility = View.INVISIBLE
            binding.eventLabelsWrapper.clearAnimation()
        }
    }

    companion object {
        private const val TRANSITION_DURATION = 200L
        private const val TRANSITION_REPEAT_COUNT = 1
        private const val TRANSITION_ALPHA_INITIAL = 1.0f
        private const val TRANSITION_ALPHA_FINAL = 0.0f
    }
}
