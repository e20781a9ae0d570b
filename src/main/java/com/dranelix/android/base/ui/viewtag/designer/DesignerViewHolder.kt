/*
 * Binds one designer row in one of two ways: a placeholder bar of random width, or the designer's
 * name, badge and favourite heart with click handlers. bind chooses the path from the badge value.
 * The content path works out the heart state from the preference list and hands it to
 * onBindUpdate, which the list can also call later for loading and settled states. The heart
 * icon's view tag carries the last settled state between those calls. The progress wrapper is
 * visible only while a state is loading.
 */
package com.dranelix.android.base.ui.viewtag.designer

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagDesignerItemBinding
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.android.base.utils.ViewUtils
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.extension.getCompatDrawable
import com.dranelix.android.ui.extension.gone
import com.dranelix.android.ui.extension.visible
import com.dranelix.core.extensions.containsIgnoreCase
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.domain.productdetails.extensions.designerIdentifier
import com.dranelix.persistence.database.room.entity.Designer
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlin.random.Random

/**
 * usesFavouriteAnimation chooses between a looping heart animation and a static icon flip while
 * loading. debugShowCategoryCount is read only in debug builds.
 */
class DesignerViewHolder(private val binding: ViewtagDesignerItemBinding,
                         private val usesFavouriteAnimation: Boolean,
                         private val debugShowCategoryCount: Boolean,
                         private val onItemClick: (Designer) -> Unit,
                         private val onItemLongClick: (Designer, Int) -> Unit,
                         private val onFavouriteClick: ((Designer, Int) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {

    /** A plain row of the legacy designer lists, which bind only the name and listen on the list. */
    constructor(itemView: View) : this(ViewtagDesignerItemBinding.bind(itemView), false, false, {}, { _, _ -> }, null)

    /** The name view, which the legacy lists fill in themselves. */
    val designerName: TextView
        get() = binding.designerName

    //region public functions
    fun bind(designer: Designer, designerPreferences: List<String>) {
        // A badge equal to this marker means the row has no real data yet, so every content view
        // is hidden instead of bound.
        if (designer.badge == "DESIGNER_PLACEHOLDER") {
            bindPlaceholder(binding)
        } else {
            bindContent(binding, designer, designerPreferences)
        }
    }

    /**
     * bindContent calls this with the state derived from the preferences, and the list can call it
     * on its own to refresh only the heart. Any other state leaves the views unchanged.
     */
    fun onBindUpdate(state: DesignerPreferenceState) {
        when (state) {
            DesignerPreferenceState.ADDED -> {
                // If the context is Hilt's fragment wrapper, it is unwrapped to its base context
                // before the drawable is loaded.
                val context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
                binding.designerFavouriteIcon.setImageDrawable(context.getCompatDrawable(R.drawable.ic_favourite_filled))
                if (usesFavouriteAnimation) {
                    binding.designerFavouriteProgress.stopAnimation()
                }
                // The tag records the settled state. LOADING never writes it, so during a switch
                // it still holds the state from before the switch.
                binding.designerFavouriteIcon.tag = DesignerPreferenceState.ADDED
                binding.designerFavouriteProgressWrapper.visibility = View.GONE
            }

            DesignerPreferenceState.DELETED -> {
                val context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
                binding.designerFavouriteIcon.setImageDrawable(context.getCompatDrawable(R.drawable.ic_favourite_outline))
                if (usesFavouriteAnimation) {
                    binding.designerFavouriteProgress.stopAnimation()
                }
                binding.designerFavouriteIcon.tag = DesignerPreferenceState.DELETED
                binding.designerFavouriteProgressWrapper.visibility = View.GONE
            }

            DesignerPreferenceState.LOADING -> {
                val context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
                if (usesFavouriteAnimation) {
                    // show loop-animation for the heart-icon
                    binding.designerFavouriteIcon.setImageDrawable(context.getCompatDrawable(R.drawable.ic_favourite_outline))
                    binding.designerFavouriteProgress.loopAnimation()
                } else {
                    // show the state the designer is being switched to
                    if (binding.designerFavouriteIcon.tag == DesignerPreferenceState.ADDED) {
                        // A tag of ADDED means removal is pending, so the outline heart is shown.
                        // A tag of DELETED or no tag at all shows the filled heart.
                        binding.designerFavouriteIcon.setImageDrawable(context.getCompatDrawable(R.drawable.ic_favourite_outline))
                    } else {
                        binding.designerFavouriteIcon.setImageDrawable(context.getCompatDrawable(R.drawable.ic_favourite_filled))
                    }
                }
                // The wrapper stays visible until ADDED or DELETED arrives and hides it again.
                binding.designerFavouriteProgressWrapper.visibility = View.VISIBLE
            }

            else -> {
            }
        }
    }
    //endregion

    //region private functions
    private fun bindClickListeners(binding: ViewtagDesignerItemBinding, designer: Designer) {
        // Listeners are replaced on every bind so that they capture the designer now shown by this
        // recycled holder.
        itemView.setOnClickListener { onItemClick(designer) }
        itemView.setOnLongClickListener {
            // The position is read at click time rather than at bind, so it reflects any moves
            // since binding. It is NO_POSITION (-1) while the row is being removed.
            onItemLongClick(designer, bindingAdapterPosition)
            true
        }

        // This block runs only when a favourite listener exists. In that case the heart is
        // disabled for designers whose designerIdentifier() is blank.
        onFavouriteClick?.let { listener ->
            binding.designerFavouriteIconWrapper.isEnabled = !designer.attributes.designerIdentifier().isBlank()
            binding.designerFavouriteIconWrapper.setOnClickListener {
                listener(designer, bindingAdapterPosition)
            }
        }
    }

    private fun bindContent(binding: ViewtagDesignerItemBinding, designer: Designer, designerPreferences: List<String>) {
        // The identifier is looked up in the preference list to decide whether the heart is
        // filled.
        val shortCode = designer.attributes.designerIdentifier()
        bindClickListeners(binding, designer)

        tryBindDebugSetting(binding, designer)
        // The whole row is enabled or disabled according to designer.hasPrice().
        ViewUtils.enableDisableView(itemView, designer.hasPrice())

        binding.designerName.visible()
        binding.designerName.text = designer.label

        // bindPlaceholder hides these views, so a holder recycled from a placeholder row must show
        // them again here.
        binding.designerFavouriteIconWrapper.visible()
        binding.designerFavouriteProgressWrapper.gone()
        binding.designerPlaceholder.gone()

        // The badge is shown only when its text is not empty.
        binding.designerBadge.visibility = if (designer.badge.isNotEmpty()) View.VISIBLE else View.GONE

        binding.designerBadge.text = designer.badge

        // The lookup ignores case, so a preference "abc" matches the identifier "ABC". The
        // resulting boolean is mapped to a DesignerPreferenceState.
        val state = DesignerPreferenceState.of(designerPreferences.containsIgnoreCase(shortCode))
        // Using onBindUpdate here means the first bind and later updates set the heart the same
        // way.
        onBindUpdate(state)

        // This must run after designerName.text is set, because the description includes that
        // text.
        bindContentDescriptions(binding, state)
    }

    /**
     * For LOADING and any other state, the previous description is kept.
     */
    private fun bindContentDescriptions(binding: ViewtagDesignerItemBinding, state: DesignerPreferenceState) {
        when (state) {
            DesignerPreferenceState.ADDED -> {
                val context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
                binding.designerFavouriteIconWrapper.contentDescription =
                    context.getString(R.string.designer_favourites_icon_filled_content_description, binding.designerName.text)
            }

            DesignerPreferenceState.DELETED -> {
                val context = itemView.context.let { if (it is ViewComponentManager.FragmentContextWrapper) it.baseContext else it }
                binding.designerFavouriteIconWrapper.contentDescription =
                    context.getString(R.string.designer_favourites_icon_empty_content_description, binding.designerName.text)
            }

            else -> {}
        }
    }

    private fun bindPlaceholder(binding: ViewtagDesignerItemBinding) {
        // This dimension is the base width of the placeholder bar, which is then scaled at random.
        val placeholderMaxWidth = itemView.context.resources.getDimension(R.dimen.change_country_placeholder_country_name)
        ViewUtils.enableDisableView(itemView, false)
        binding.designerName.gone()
        binding.designerBadge.gone()
        binding.designerFavouriteIconWrapper.gone()

        // With a base width of 200 px, the bar gets between 100 and just under 240 px, so
        // placeholder rows differ in length.
        binding.designerPlaceholder.layoutParams.width = (placeholderMaxWidth * Random.nextDouble(0.5, 1.2)).toInt()
        binding.designerPlaceholder.visible()
    }

    /**
     * Every call creates a new animated drawable. The callback closes over that drawable and
     * starts it again each time it ends.
     */
    private fun ImageView.loopAnimation() {
        val drawable = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_favourite)

        // restart the animation every time it ends so that it keeps looping
        val animationCallback = object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(endedDrawable: Drawable) {
                // post moves the restart onto the view's message queue instead of calling start
                // from inside the end callback.
                post { drawable?.start() }
            }
        }

        this.setImageDrawable(drawable)
        // create can return null, and in that case registration and start are both skipped.
        drawable?.run {
            registerAnimationCallback(animationCallback)
        }
        drawable?.start()
    }

    private fun ImageView.stopAnimation() {
        // Clearing the image removes the looping drawable. The next LOADING call creates a new
        // one.
        this.setImageDrawable(null)
    }

    private fun tryBindDebugSetting(binding: ViewtagDesignerItemBinding, designer: Designer) {
        // Release builds return at once and keep the name and badge from bindContent.
        if (!ApplicationUtils.isDebug) return

        if (debugShowCategoryCount) {
            // For example, with 12 full-price and 3 on-sale products the name reads "Label (12 /
            // 3)".
            binding.designerName.text = "${designer.label} (${designer.productCounts.fullPrice.orZero()} / ${designer.productCounts.onSale.orZero()})"
        } else {
            binding.designerName.text = designer.label
        }

        binding.designerName.visible()
        binding.designerBadge.visibility = if (designer.badge.isNotEmpty()) View.VISIBLE else View.GONE
        binding.designerBadge.text = designer.badge
    }
    //endregion
}
